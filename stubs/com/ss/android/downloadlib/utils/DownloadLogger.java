// Stand-in for the Pangle downloader's DownloadLogger.
package com.ss.android.downloadlib.utils;

public class DownloadLogger {
    private static final DownloadLogger INSTANCE = new DownloadLogger();

    public static DownloadLogger getInstance() {
        return INSTANCE;
    }

    public Object logDebug(String tag, String event, String message) {
        return null;
    }

    public Object logError(String tag, String event, String message) {
        return null;
    }

    public Object log(String tag, String event, String message) {
        return null;
    }
}
