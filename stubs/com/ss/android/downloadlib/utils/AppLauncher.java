// Stand-in for the Pangle downloader's AppLauncher.
package com.ss.android.downloadlib.utils;

import android.content.Context;

public class AppLauncher {
    public static boolean launchPackage(Context context, String packageName) {
        return false;
    }
}
