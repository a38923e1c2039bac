// Stand-in for the Pangle downloader's CommonUtils.
package com.ss.android.downloadlib.utils;

import android.content.Context;

public class CommonUtils {
    public static Object dpToPx(Context p0, float p1) {
        return null;
    }

    public static Object concatStrings(Object p0, String p1) {
        return null;
    }
}
