package com.zenbefen.android.statistics.bean;

/**
 * Stand-in for the statistics service's page types: the pages a report can come from.
 */
public enum StatsPageType {
    apps
}
