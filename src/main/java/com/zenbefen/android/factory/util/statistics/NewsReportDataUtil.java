package com.zenbefen.android.factory.util.statistics;

import android.content.Context;

import java.util.HashMap;

public class NewsReportDataUtil {

    /**
     * The statistics report of a tap on a menu entry.
     */
    public static HashMap<String, Object> getMenuActionParams(Context context, String moduleId, String name) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("module_id", moduleId);
        params.put("menu_name", name);
        return params;
    }
}
