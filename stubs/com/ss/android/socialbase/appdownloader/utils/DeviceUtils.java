// Stand-in for the Pangle downloader's DeviceUtils.
package com.ss.android.socialbase.appdownloader.utils;

public class DeviceUtils {
    public static void check(String key) {
    }

    public static boolean isSupported() {
        return false;
    }
}
