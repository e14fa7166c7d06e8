/*
 * Keeps a short list of recently used modules as Apps13ModuleBean rows in a FinalDb table.
 * addRecentlyService removes any row with the same module name, saves the new row, then drops the
 * row at the end of the descending-id order once more than four remain. getRecentlyService reads
 * the rows in that order, and getRecentlyList copies them into ModuleBean objects for display.
 */
package com.zenbefen.android.factory.utils;

import com.zenbefen.android.factory.bean.Apps13ModuleBean;
import com.zenbefen.android.factory.bean.ModuleBean;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.db.FinalDb;

public class Apps13ModuleUtil {

    public static List<ModuleBean> getRecentlyList(FinalDb fdb) {

        List<Apps13ModuleBean> list = getRecentlyService(fdb);

        // Callers get null, not an empty list, when there are no rows.
        if (list==null||list.size() <= 0) return null;

        List<ModuleBean> moduleBeans = new ArrayList<ModuleBean>();

        for (int i = 0; i < list.size(); i++) {
            Apps13ModuleBean apps13ModuleBean = list.get(i);
            if (apps13ModuleBean == null) continue;
            ModuleBean moduleBean = new ModuleBean();
            moduleBean.setModule_id(apps13ModuleBean.getModule_id());
            moduleBean.setName(apps13ModuleBean.getModule_name());
            moduleBean.setIcon(apps13ModuleBean.getModule_icon());
            moduleBean.setOutlink(apps13ModuleBean.getOutlink());
            moduleBean.setType(apps13ModuleBean.getType());
            moduleBeans.add(moduleBean);

        }
        return moduleBeans;
    }

    public static List<Apps13ModuleBean> getRecentlyService(FinalDb fdb) {

        return fdb.findAll(Apps13ModuleBean.class, "id", "desc");
    }

    /**
     * 添加最近使用的服务
     */
    public static void addRecentlyService(FinalDb fdb, ModuleBean bean) {

        try {
            Apps13ModuleBean moduleBean = new Apps13ModuleBean();
            moduleBean.setModule_id(bean.getModule_id());
            moduleBean.setModule_name(bean.getName());
            moduleBean.setModule_icon(bean.getIcon());
            moduleBean.setOutlink(bean.getOutlink());
            moduleBean.setType(bean.getType());
            String[] whereColumns = new String[]{"module_name"};
            String[] whereValues = new String[]{moduleBean.getModule_name()};
            // Duplicates are matched by module name, not module_id, so a module re-added moves to
            // a new row instead of appearing twice.
            fdb.deleteByWhere(Apps13ModuleBean.class, whereColumns, whereValues);

            fdb.save(moduleBean);
            List<Apps13ModuleBean> list = getRecentlyService(fdb);

            // With five rows after the save, the last one in descending-id order is deleted by
            // name, leaving four.
            if (list != null && list.size()>4) {
                String[] whereColumn = new String[]{"module_name"};
                String[] whereValue = new String[]{list.get(list.size() - 1).getModule_name()};
                fdb.deleteByWhere(Apps13ModuleBean.class, whereColumn, whereValue);
            }

        } catch (Exception e) {
            // Any database error is only printed, so a failed add leaves the list as it was or
            // partly changed.
            e.printStackTrace();
        }
    }

    public static void clear(FinalDb fdb){

        fdb.deleteByWhere(Apps13ModuleBean.class,null);
    }

}
