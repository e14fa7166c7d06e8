/*
 * Feeds a grid of service entries, one cell per ModuleBean, assuming four cells per row.
 * appendData stores the list. getView fills each cell with the module's name and a 40dp icon, and
 * shows the cell's divider line except on the last row. It also attaches a click handler. On
 * click, the handler saves the module as a recent service in the FinalDb, posts an event, sends
 * analytics and a news report, and navigates to the module's target. Any exception in those steps
 * is caught and shown as a toast. getItem and getItemId return fixed placeholders, so cell data
 * comes only from the stored list.
 */
package com.zenbefen.android.factory.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.ModuleBean;
import com.zenbefen.android.factory.constants.Constants;
import com.zenbefen.android.factory.listeners.OnClickEffectiveListener;
import com.zenbefen.android.factory.modappsstyle13.R;
import com.zenbefen.android.factory.util.Go2Util;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.statistics.NewsReportDataUtil;
import com.zenbefen.android.factory.util.ui.ImageLoaderUtil;
import com.zenbefen.android.factory.utils.Apps13ModuleUtil;
import com.zenbefen.android.library.EventUtil;
import com.zenbefen.android.statistics.HGLNewsReport;
import com.zenbefen.android.statistics.bean.StatsPageType;
import com.zenbefen.android.util.CustomToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.db.FinalDb;

/**
 * 适用样式
 *  ModAppsStyle13
 */
public class Apps13ServiceGridAdapter extends BaseAdapter {

    private Context mContext;
    private FinalDb fdb;
    private List<ModuleBean> modules;

    public Apps13ServiceGridAdapter(Context mContext, FinalDb fdb) {
        this.mContext = mContext;
        this.fdb = fdb;
    }

    /**
     * A null list is ignored and the previous list stays. Otherwise the given list object is kept
     * as is, and it must hold ModuleBean items because the raw type is cast on read.
     */
    public void appendData(List modules) {
        if (modules == null) {
            return;
        }
        this.modules = modules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until appendData receives a non-null list the grid has no cells, so getView never
        // touches a null list.
        return modules == null ? 0 : modules.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A cell is inflated only when no recycled view is offered. The ViewHolder stored as the
        // tag saves repeating the four findViewById lookups on reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the layout_* attributes on the cell layout's root
            // are not applied against the grid.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.apps13_item_item_layout, null);
            holder.apps13_item_item_view = (LinearLayout) convertView.findViewById(R.id.apps13_item_item_view);
            holder.apps13_item_item_img = (ImageView) convertView.findViewById(R.id.apps13_item_item_img);
            holder.apps13_item_item_title_tv = (TextView) convertView.findViewById(R.id.apps13_item_item_title_tv);
            holder.apps13_item_item_line = convertView.findViewById(R.id.apps13_item_item_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Hides the divider on the last row of a four-column grid. With 10 modules, rowNum is 2
        // and positions 0 to 7 show the line, while 8 and 9 hide it. With 8 modules, rowNum drops
        // to 1, so only positions 0 to 3 show it. With 4 or fewer modules there is a single row
        // and no line.
        int rowNum = (modules.size() / 4);
        if (modules.size() <= 4) {
            Util.setVisibility(holder.apps13_item_item_line, View.GONE);
        } else if (modules.size() % 4 == 0) {
            rowNum--;
            if (position + 1 > rowNum * 4) {
                Util.setVisibility(holder.apps13_item_item_line, View.GONE);
            } else {
                Util.setVisibility(holder.apps13_item_item_line, View.VISIBLE);
            }
        } else {
            if (position + 1 > rowNum * 4) {
                Util.setVisibility(holder.apps13_item_item_line, View.GONE);
            } else {
                Util.setVisibility(holder.apps13_item_item_line, View.VISIBLE);
            }
        }

        final ModuleBean moduleBean = modules.get(position);
        Util.setText(holder.apps13_item_item_title_tv, moduleBean.getName());
        ImageLoaderUtil.loadingImg(mContext, moduleBean.getIcon(), holder.apps13_item_item_img, Util.dip2px(40), Util.dip2px(40));

        // The bean is stored on the clickable view, so the handler reads the module for the cell
        // that was clicked. It is re-tagged on every getView because cells are recycled.
        holder.apps13_item_item_view.setTag(moduleBean);
        holder.apps13_item_item_view.setOnClickListener(new OnClickEffectiveListener() {

            @Override
            public void onClickEffective(View v) {
                ModuleBean bean = (ModuleBean) v.getTag();
                try {
                    // The module is saved as recent before the event is posted on the
                    // ModAppsStyle13 channel, so subscribers reacting to service_add_recently see
                    // the new entry.
                    Apps13ModuleUtil.addRecentlyService(fdb, bean);
                    EventUtil.getInstance().post("ModAppsStyle13", "service_add_recently", true);

                    MobclickAgent.onEvent(mContext, bean.getModule_id());
                    // The bundle passes the source page type, menu id and title to the page that
                    // Go2Util opens for the module id or its outlink.
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.H5_FROM_PAGE_FLAG, String.valueOf(StatsPageType.apps));
                    bundle.putString("menu_id", bean.getId());
                    bundle.putString("data_title", bean.getName());
                    Go2Util.goTo(mContext, Go2Util.join(moduleBean.getModule_id(), "", null), moduleBean.getOutlink(), "", bundle);
                    HashMap<String, Object> reportDict = NewsReportDataUtil.getMenuActionParams(mContext, moduleBean.getModule_id(), moduleBean.getName());
                    reportDict.put("menu_id", moduleBean.getId());
                    reportDict.put("come_from_which_pages", String.valueOf(StatsPageType.apps));
                    HGLNewsReport.sendNewsReportWithDict(reportDict);
                } catch (Exception e) {
                    e.printStackTrace();
                    CustomToast.showToast(mContext, "goWhich Error : " + e, 100);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the cell's clickable container, icon, title and divider line, looked up once per
     * inflated view.
     */
    public class ViewHolder {
        LinearLayout apps13_item_item_view;
        ImageView apps13_item_item_img;
        TextView apps13_item_item_title_tv;
        View apps13_item_item_line;
    }

}
