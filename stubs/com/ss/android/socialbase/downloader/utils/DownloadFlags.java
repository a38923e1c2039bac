// Stand-in for the Pangle downloader's DownloadFlags.
package com.ss.android.socialbase.downloader.utils;

public class DownloadFlags {
    public static boolean isEnabled(int flag) {
        return false;
    }
}
