// Stand-in for the Pangle downloader's DownloadLogger.
package com.ss.android.downloadlib.utils;

public class DownloadLogger {
    public static Object getInstance() {
        return null;
    }
}
