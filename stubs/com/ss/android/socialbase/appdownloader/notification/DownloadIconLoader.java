// Stand-in for the Pangle downloader's DownloadIconLoader.
package com.ss.android.socialbase.appdownloader.notification;

public class DownloadIconLoader {
    private static final DownloadIconLoader INSTANCE = new DownloadIconLoader();

    public static DownloadIconLoader getInstance() {
        return INSTANCE;
    }

    public Object load(int p0, String p1) {
        return null;
    }
}
