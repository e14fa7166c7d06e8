/*
 * Holds the services screen's data: one background image address and the ordered list of service
 * groups, each holding its own modules.
 */
package com.zenbefen.android.factory.bean;

import java.util.List;

/**
 * The services screen of ModAppsStyle13: a background image and the groups.
 */
public class Apps13LifeModuleBean {
    private String back_img;
    private List<LifeModuleBean> lifeModuleBeans;

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    /**
     * Null until set; the activity passes it to appendData, which ignores null.
     */
    public List<LifeModuleBean> getLifeModuleBeans() {
        return lifeModuleBeans;
    }

    public void setLifeModuleBeans(List<LifeModuleBean> lifeModuleBeans) {
        this.lifeModuleBeans = lifeModuleBeans;
    }
}
