package com.dravator.basic.dao.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

/**
 * Keeps the last site JSON and the last parsed site info in SharedPreferences.
 */
public class SiteInfoManager {
    private final SharedPreferences preferences;

    public SiteInfoManager(Context context) {
        preferences = context.getSharedPreferences("site_info", Context.MODE_PRIVATE);
    }

    public void saveSiteJson(String json) {
        preferences.edit().putString("site_json", json).apply();
    }

    public void saveSiteInfo(RequestSiteInfoResult result) {
        preferences.edit().putString("site_info", new Gson().toJson(result)).apply();
    }

    /**
     * An empty result until some info was saved.
     */
    public RequestSiteInfoResult getCachedSiteInfo() {
        return new Gson().fromJson(preferences.getString("site_info", "{}"), RequestSiteInfoResult.class);
    }
}
