// Stand-in for the Pangle downloader's DownloadStateTracker.
package com.ss.android.downloadlib.handler;

public class DownloadStateTracker {
    public static Object getInstance() {
        return null;
    }
}
