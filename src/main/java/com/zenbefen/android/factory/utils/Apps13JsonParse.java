/*
 * Turns server JSON text into beans for a screen of grouped service modules and for a weather
 * card. getWXLifeModuleBean reads an optional background image and a "module" array of groups, and
 * hands each group's "modules" value to getModuleData. getModuleData builds one ModuleBean per
 * entry and, as a side effect, stores each module_id to name pair in SharedPreferenceService under
 * an "m_" key. getWeatherInfo reads city, today's temperature range, current conditions and the UV
 * summary from a "basic" object. Parse failures are mostly caught, so callers must expect null,
 * partly filled beans or empty lists instead of exceptions.
 */
package com.zenbefen.android.factory.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenbefen.android.factory.base.BaseApplication;
import com.zenbefen.android.factory.bean.Apps13LifeModuleBean;
import com.zenbefen.android.factory.bean.Apps13WeatherBean;
import com.zenbefen.android.factory.bean.IndexPicBean;
import com.zenbefen.android.factory.bean.LifeModuleBean;
import com.zenbefen.android.factory.bean.ModuleBean;
import com.zenbefen.android.factory.util.Util;
import com.zenbefen.android.factory.util.json.JsonUtil;
import com.zenbefen.android.util.SharedPreferenceService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Apps13JsonParse {

    public static Apps13LifeModuleBean getWXLifeModuleBean(String str) {
        if (Util.isEmpty(str)) {
            return null;
        }
        Apps13LifeModuleBean apps13LifeModuleBean = null;
        try {
            JSONObject object = new JSONObject(str);
            apps13LifeModuleBean = new Apps13LifeModuleBean();
            // The image URL is the plain concatenation of host, dir, filepath and filename, so
            // parts "h/", "d/", "p/" and "f.png" give "h/d/p/f.png"; missing parts add nothing.
            if (!Util.isEmpty(JsonUtil.parseJsonBykey(object, "back_img"))) {
                JSONObject back_img = object.getJSONObject("back_img");
                apps13LifeModuleBean.setBack_img(JsonUtil.parseJsonBykey(back_img, "host") + JsonUtil.parseJsonBykey(back_img, "dir") + JsonUtil.parseJsonBykey(back_img, "filepath") + JsonUtil.parseJsonBykey(back_img, "filename"));
            }
            // A missing "module" key throws here and lands in the outer catch, so the caller still
            // gets a bean holding only the background image.
            JSONArray list = object.getJSONArray("module");
            if (list != null && list.length() > 0) {

                List<LifeModuleBean> lists = new ArrayList<LifeModuleBean>();
                int length = list.length();
                JSONObject obj;
                for (int i = 0; i < length; i++) {

                    obj = list.getJSONObject(i);
                    if (obj == null) continue;
                    LifeModuleBean lmb = new LifeModuleBean();
                    lmb.setName(JsonUtil.parseJsonBykey(obj, "name"));

                    // A group whose "modules" is missing or malformed is still added with its
                    // name, just without modules.
                    try {

                        // The value is taken as text and parsed again as a JSON array by
                        // getModuleData, using the application context for the preference writes.
                        lmb.setModules(getModuleData(obj.getString("modules"), BaseApplication.getInstance()));

                    } catch (Exception e) {
                    }
                    lists.add(lmb);
                }
                apps13LifeModuleBean.setLifeModuleBeans(lists);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return apps13LifeModuleBean;
    }

    /**
     * Returns null for an empty array or text that is not a JSON array, a list for a successful
     * parse, and an empty list if an entry fails after the list exists.
     */
    public static List<ModuleBean> getModuleData(String data, Context mContext) {
        SharedPreferenceService preferenceService=SharedPreferenceService.getInstance(mContext);
        List<ModuleBean> moduleBeans = null;
        try {
            JSONArray array = new JSONArray(data);
            if (array.length() > 0) {
                moduleBeans = new ArrayList<ModuleBean>();
                int length = array.length();
                JSONObject obj;
                for (int i = 0; i < length; i++) {

                    obj = array.getJSONObject(i);
                    if (obj == null) continue;

                    ModuleBean mb = new ModuleBean();
                    mb.setId(JsonUtil.parseJsonBykey(obj, "id"));
                    mb.setName(JsonUtil.parseJsonBykey(obj, "name"));
                    mb.setModule_id(JsonUtil.parseJsonBykey(obj, "module_id"));
                    mb.setType(JsonUtil.parseJsonBykey(obj, "type"));
                    mb.setOutlink(JsonUtil.parseJsonBykey(obj, "url"));
                    mb.setIs_new_module(JsonUtil.parseJsonBykey(obj, "is_new_module"));
                    mb.setIs_open(JsonUtil.parseJsonBykey(obj, "is_open"));
                    mb.setIs_space(JsonUtil.parseJsonBykey(obj, "is_space"));
                    try {

                        // Each of icon, icon1 and icon2 is optional, and each present one
                        // overwrites force, so icon force "1" with icon2 force "0" leaves "0".
                        JSONObject icon = obj.getJSONObject("icon");
                        mb.setForce(JsonUtil.parseJsonBykey(icon, "force"));
                        mb.setIcon(JsonUtil.parseJsonBykey(icon, "host") + JsonUtil.parseJsonBykey(icon, "dir") + JsonUtil.parseJsonBykey(icon, "filepath") + JsonUtil.parseJsonBykey(icon, "filename"));
                    } catch (Exception e) {
                    }
                    try {
                        JSONObject icon = obj.getJSONObject("icon1");
                        mb.setForce(JsonUtil.parseJsonBykey(icon, "force"));
                        mb.setIcon1(JsonUtil.parseJsonBykey(icon, "host") + JsonUtil.parseJsonBykey(icon, "dir") + JsonUtil.parseJsonBykey(icon, "filepath") + JsonUtil.parseJsonBykey(icon, "filename"));

                    } catch (Exception e) {
                    }
                    try {
                        JSONObject icon = obj.getJSONObject("icon2");
                        mb.setForce(JsonUtil.parseJsonBykey(icon, "force"));
                        mb.setIcon2(JsonUtil.parseJsonBykey(icon, "host") + JsonUtil.parseJsonBykey(icon, "dir") + JsonUtil.parseJsonBykey(icon, "filepath") + JsonUtil.parseJsonBykey(icon, "filename"));
                    } catch (Exception e) {
                    }

                    moduleBeans.add(mb);

                    // Written only when both id and name are non-empty; writes already made stay
                    // even if a later entry fails and the list is cleared.
                    if(!TextUtils.isEmpty(mb.getModule_id()) && !TextUtils.isEmpty(mb.getName())){
                        preferenceService.put("m_"+mb.getModule_id(),mb.getName());
                    }
                }
                return moduleBeans;
            }
        } catch (Exception e) {
            // A parse error mid-list yields an empty list rather than a partial one
            if (moduleBeans != null) {
                moduleBeans.clear();
            }
            return moduleBeans;
        }
        // Reached only for an empty array, which yields null rather than an empty list.
        return null;
    }

    /**
     * Only JSONException is caught, and the bean exists from the moment "basic" is found, so a
     * missing later key returns a bean filled up to that point.
     */
    public static Apps13WeatherBean getWeatherInfo(String data) {
        if (Util.isEmpty(data)) return null;

        Apps13WeatherBean bean = null;
        try {

            JSONObject object = new JSONObject(data);
            JSONObject basic = object.getJSONObject("basic");
            if (basic != null) {

                bean = new Apps13WeatherBean();
                String city_name = JsonUtil.parseJsonBykey(basic, "city_name");
                bean.setAreaCurrent(city_name);//城市名称
                JSONArray array = basic.getJSONArray("daily_forecast");
                if (array != null && array.length() > 0) {

                    // Only the first forecast day is used for the max and min temperatures.
                    object = array.getJSONObject(0);
                    if (object != null) {

                        JSONObject tmp = object.getJSONObject("tmp");
                        bean.setTmpMax(JsonUtil.parseJsonBykey(tmp, "max"));
                        bean.setTmpMin(JsonUtil.parseJsonBykey(tmp, "min"));
                    }
                }

                // If "now" is absent the exception skips both current conditions and the UV
                // summary below.
                JSONObject now = basic.getJSONObject("now");
                if (now != null) {
                    bean.setTmpCurrent(JsonUtil.parseJsonBykey(now, "tmp"));
                    bean.setHumidity(JsonUtil.parseJsonBykey(now, "hum"));
                    JSONObject cond = now.getJSONObject("cond");
                    if (cond != null) {
                        bean.setWeatherStatus(JsonUtil.parseJsonBykey(cond, "txt"));
                        // The icon is parsed only when its key holds a non-empty value.
                        if (!Util.isEmpty(JsonUtil.parseJsonBykey(cond, "icon"))) {
                            bean.setWeatherIcon(IndexPicBean.parse(cond.getJSONObject("icon")));
                        }
                    }
                }

                JSONObject suggestion = basic.getJSONObject("suggestion");
                if (suggestion != null) {
                    JSONObject uv = suggestion.getJSONObject("uv");
                    bean.setUltraviolet(JsonUtil.parseJsonBykey(uv, "brf"));
                }
            }

        } catch (JSONException e) {
        }
        return bean;
    }
}
