// Stand-in for the Pangle downloader's DownloadLogger.
package com.ss.android.downloadlib.utils;

public class DownloadLogger {
    private static final DownloadLogger INSTANCE = new DownloadLogger();

    public static DownloadLogger getInstance() {
        return INSTANCE;
    }

    public Object logDebug(String p0, String p1, String p2) {
        return null;
    }

    public Object logError(String p0, String p1, String p2) {
        return null;
    }

    public Object log(String p0, String p1, String p2) {
        return null;
    }
}
