package com.dravator.basic.dao.model.response.main;

/**
 * The site JSON. A result that was never loaded has every field null.
 */
public class RequestSiteInfoResult {
    private String siteId;
    private String siteName;

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }
}
