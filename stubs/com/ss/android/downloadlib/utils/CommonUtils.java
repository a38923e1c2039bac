// Stand-in for the Pangle downloader's small UI helpers.
package com.ss.android.downloadlib.utils;

import android.content.Context;
import android.text.TextUtils;

public class CommonUtils {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /** The value, or the fallback when the value is empty. */
    public static String concatStrings(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
}
