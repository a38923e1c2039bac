// Stand-in for the Pangle downloader's AppDownloadHelper.
package com.ss.android.socialbase.appdownloader.helper;

public class AppDownloadHelper {
    public static Object getManufacturer() {
        return null;
    }

    public static Object getDeviceModel() {
        return null;
    }

    public static boolean isDebugMode() {
        return false;
    }
}
