/*
 * Keeps a process-wide site id, "0" by default, and broadcasts each reset through EventBus as a
 * SiteIdEvent. getSiteId returns the stored id only for builds matching isVariant71 or
 * isVariant02, and returns "0" otherwise.
 */
package com.dravator.basic.dao.utils;

import org.greenrobot.eventbus.EventBus;

public class SiteIdHolder {
    public static String siteId = "0";

    public static void resetSiteId() {
        siteId = "0";
        // The event is posted after the field is reset, so subscribers reading siteId see "0".
        EventBus.getDefault().post(new SiteIdHolder.SiteIdEvent(siteId));
    }

    public static String getSiteId() {
        if (SiteConfig.isVariant71() || SiteConfig.isVariant02()) {
            return siteId;
        }
        return "0";
    }

    public static class SiteIdEvent {
        public String siteId;

        public SiteIdEvent(String siteId) {
            this.siteId = siteId;
        }

        public String getSiteId() {
            return siteId;
        }
    }
}
