// Stand-in for the Pangle downloader's AdNotificationManager.
package com.ss.android.downloadlib.addownload.notification;

import com.ss.android.downloadad.api.model.AdDownloadInfo;

public class AdNotificationManager {
    private static final AdNotificationManager INSTANCE = new AdNotificationManager();

    public static AdNotificationManager getInstance() {
        return INSTANCE;
    }

    public Object showDownloadNotification(int downloadId, long adId, long extraValue, String packageName, String title, String logExtra, String filePath) {
        return null;
    }

    public Object showAdNotification(AdDownloadInfo adDownloadInfo) {
        return null;
    }

    public Object removeNotifications(String packageName) {
        return null;
    }
}
