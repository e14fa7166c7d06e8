package com.zenbefen.android.factory.constants;

public class Constants {
    /**
     * Bundle key of the page a module was opened from.
     */
    public static final String H5_FROM_PAGE_FLAG = "h5_from_page_flag";
}
