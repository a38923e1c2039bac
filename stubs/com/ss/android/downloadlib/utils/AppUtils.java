// Stand-in for the Pangle downloader's AppUtils.
package com.ss.android.downloadlib.utils;

import android.content.Context;

public class AppUtils {
    public static void openApp(Context context, Object packageName) {
    }
}
