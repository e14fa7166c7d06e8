package com.zenbefen.android.statistics;

import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the statistics service, which can't be had here: it logs the reports it is handed.
 */
public class HGLNewsReport {

    public static void sendNewsReportWithDict(HashMap<String, Object> dict) {
        Log.i("HGLNewsReport", "report " + dict);
    }
}
