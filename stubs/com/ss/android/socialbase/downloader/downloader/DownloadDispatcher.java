// Stand-in for the Pangle downloader's DownloadDispatcher.
package com.ss.android.socialbase.downloader.downloader;

public class DownloadDispatcher {
    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    public Object processTask(int downloadId) {
        return null;
    }

    public Object dispatchTask(int downloadId) {
        return null;
    }
}
