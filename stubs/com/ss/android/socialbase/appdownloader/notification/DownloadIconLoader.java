// Stand-in for the Pangle downloader's DownloadIconLoader.
package com.ss.android.socialbase.appdownloader.notification;

public class DownloadIconLoader {
    public static Object getInstance() {
        return null;
    }
}
