// Stand-in for the Pangle downloader's AdNotificationManager.
package com.ss.android.downloadlib.addownload.notification;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class AdNotificationManager {
    private static final AdNotificationManager INSTANCE = new AdNotificationManager();

    public static AdNotificationManager getInstance() {
        return INSTANCE;
    }

    public Object showDownloadNotification(int p0, long p1, long p2, String p3, String p4, String p5, String p6) {
        return null;
    }

    public Object showAdNotification(AdDownloadInfo p0) {
        return null;
    }

    public Object removeNotifications(String p0) {
        return null;
    }
}
