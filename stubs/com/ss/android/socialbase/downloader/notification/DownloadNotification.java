// Stand-in for the Pangle downloader's DownloadNotification.
package com.ss.android.socialbase.downloader.notification;

public class DownloadNotification {
    public void refreshContent(Object p0, boolean p1) {
    }

    public void reset() {
    }

    public void updateNotification(int p0, Object p1, boolean p2, boolean p3) {
    }
}
