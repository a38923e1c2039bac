// Stand-in for the Pangle downloader's DownloadHelper.
package com.ss.android.downloadlib.util;

public class DownloadHelper {
    public static boolean isPermissionGranted(String p0) {
        return false;
    }

    public static class PermissionCallback {
    }

    public static Object requestPermissions(String[] p0, PermissionCallback p1) {
        return null;
    }
}
