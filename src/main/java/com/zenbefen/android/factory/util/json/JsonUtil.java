package com.zenbefen.android.factory.util.json;

import org.json.JSONObject;

public class JsonUtil {

    /**
     * The key's value as text, "" when the key is absent.
     */
    public static String parseJsonBykey(JSONObject object, String key) {
        return object.optString(key);
    }
}
