package com.zenbefen.android.factory.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;

/**
 * Opens a module or an outlink.
 */
public class Go2Util {

    /**
     * The route of a module screen: module://sign/className?key=value...
     */
    public static String join(String sign, String className, Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder().scheme("module").authority(sign);
        if (!Util.isEmpty(className)) {
            builder.appendPath(className);
        }
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.build().toString();
    }

    /**
     * Opens the outlink when there is one, else the route, with the bundle as extras.
     */
    public static void goTo(Context context, String route, String outlink, String title, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Util.isEmpty(outlink) ? route : outlink));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
