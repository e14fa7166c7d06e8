/*
 * Helpers that tolerate null: view setters that do nothing on a null view, an emptiness check and
 * a dip-to-pixel conversion.
 */
package com.zenbefen.android.factory.util;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class Util {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Uses the system display density and rounds to the nearest pixel, e.g. 10 dip at density 2.75
     * gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
