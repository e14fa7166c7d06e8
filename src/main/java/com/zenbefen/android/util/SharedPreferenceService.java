package com.zenbefen.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared key-value store.
 */
public class SharedPreferenceService {
    private final SharedPreferences preferences;

    private SharedPreferenceService(Context context) {
        preferences = context.getSharedPreferences("zenbefen", Context.MODE_PRIVATE);
    }

    /**
     * Android keeps one SharedPreferences per name, so each instance writes to the same store.
     */
    public static SharedPreferenceService getInstance(Context context) {
        return new SharedPreferenceService(context);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
