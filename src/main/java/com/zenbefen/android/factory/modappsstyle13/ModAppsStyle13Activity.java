/*
 * Shows the services screen as a single vertical list built in code. It reads a services JSON file
 * from the assets, parses it into groups and hands them to an adapter that is given a FinalDb
 * database. It extends RxAppCompatActivity, which emits lifecycle events, and implements IBaseView
 * so subscriptions can be bound to it.
 */
package com.zenbefen.android.factory.modappsstyle13;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.dao.wrapper.IBaseView;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.zenbefen.android.factory.adapter.Apps13ServiceAdapter;
import com.zenbefen.android.factory.bean.Apps13LifeModuleBean;
import com.zenbefen.android.factory.utils.Apps13JsonParse;

import java.io.IOException;

import net.tsz.afinal.db.FinalDb;
import okio.Okio;

/**
 * 适用样式
 *  ModAppsStyle13
 * The services screen: the groups of the services JSON in the assets.
 */
public class ModAppsStyle13Activity extends RxAppCompatActivity implements IBaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Apps13ServiceAdapter adapter = new Apps13ServiceAdapter(this, FinalDb.create(this));
        try {
            // Reads the whole asset as UTF-8 on the main thread before the list is shown.
            Apps13LifeModuleBean bean = Apps13JsonParse.getWXLifeModuleBean(
                    Okio.buffer(Okio.source(getAssets().open("apps13_services.json"))).readUtf8());
            // A null parse result or a null group list leaves the list empty.
            if (bean != null) {
                adapter.appendData(bean.getLifeModuleBeans());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }
}
