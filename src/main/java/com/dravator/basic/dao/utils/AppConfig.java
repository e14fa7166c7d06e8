package com.dravator.basic.dao.utils;

/**
 * Build settings that are not tied to a customer id. The fields are public and mutable.
 */
public class AppConfig {
    public static boolean variant54Enabled = false;
    public static boolean variant78Enabled = false;
    /**
     * 1 opens video on demand in the detail page with comments.
     */
    public static int vodDetailType = 0;
    /**
     * 1 opens radio on demand in the radio detail page.
     */
    public static int radioVodDetailType = 0;

    public static boolean isVariant54Enabled() {
        return variant54Enabled;
    }

    public static boolean isVariant78Enabled() {
        return variant78Enabled;
    }

    public static int getVodDetailType() {
        return vodDetailType;
    }

    public static int getRadioVodDetailType() {
        return radioVodDetailType;
    }
}
