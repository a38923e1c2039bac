// Stand-in for the Pangle downloader's AppLauncher.
package com.ss.android.downloadlib.utils;

import android.content.Context;

public class AppLauncher {
    public static boolean launchPackage(Context p0, String p1) {
        return false;
    }
}
