/*
 * Binds each LifeModuleBean group to a row showing its title above a non-scrolling grid of its
 * modules. onCreateViewHolder inflates the row layout. onBindViewHolder reads the bean at the
 * position and hides the grid when the group has no modules. Otherwise it builds a fresh
 * Apps13ServiceGridAdapter that shares this adapter's FinalDb and hands it the module list.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbefen.android.factory.bean.LifeModuleBean;
import com.zenbefen.android.factory.bean.ModuleBean;
import com.zenbefen.android.factory.modappsstyle13.R;
import com.zenbefen.android.factory.ui.views.NoScrollGridView;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.views.recyclerview.adapter.RVBaseViewHolder;
import com.zenbefen.android.factory.views.smartrefresh.adapter.BaseSimpleSmartRecyclerAdapter;

import java.util.List;

import net.tsz.afinal.db.FinalDb;

/**
 * 适用样式
 *  ModAppsStyle13
 */
public class Apps13ServiceAdapter extends BaseSimpleSmartRecyclerAdapter<LifeModuleBean, RVBaseViewHolder> {
    /**
     * Not used for binding here; it is only passed on to each grid adapter, which records clicked
     * modules as recently used services through it.
     */
    private FinalDb fdb;
    private Context mContext;

    public Apps13ServiceAdapter(Context context, FinalDb fdb) {
        super(context);
        this.mContext = context;
        this.fdb = fdb;
    }

    @Override
    public RVBaseViewHolder getViewHolder(View view) {
        return new RVBaseViewHolder(view);
    }

    @Override
    public RVBaseViewHolder onCreateViewHolder(ViewGroup parent, int type, boolean isItem) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.apps13_item_layout, parent, false);
        return new RVBaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RVBaseViewHolder holder, int position, boolean isItem) {
        super.onBindViewHolder(holder, position, isItem);
        final LifeModuleBean bean = items.get(position);
        // A null bean returns before the title and grid are set, so the row keeps whatever the
        // superclass bind left in it.
        if (bean == null) {
            return;
        }
        NoScrollGridView gridView = (NoScrollGridView) holder.retrieveView(R.id.apps13_item_gv);
        gridView.setFocusableInTouchMode(false);
        gridView.requestFocus();
        holder.setTextView(R.id.apps13_item_title_tv, bean.getName());

        List<ModuleBean> dataBeans = bean.getModules();
        // A missing or empty module list sets the grid to GONE, so the row takes up only the
        // height of its title.
        if (dataBeans == null || dataBeans.size() <= 0) {
            Util.setVisibility(gridView, View.GONE);
        } else {
            Util.setVisibility(gridView, View.VISIBLE);
            // A new grid adapter is created on every bind, so a recycled row never keeps the
            // previous group's modules or click handlers.
            final Apps13ServiceGridAdapter gridAdapter = new Apps13ServiceGridAdapter(mContext, fdb);
            gridAdapter.appendData(dataBeans);
            gridView.setAdapter(gridAdapter);
        }

    }

}
