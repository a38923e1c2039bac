// Stand-in for the Pangle downloader's NotificationHelper.
package com.ss.android.socialbase.appdownloader.notification;

public class NotificationHelper {
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public Object getIcon(int downloadId) {
        return null;
    }

    public Object cacheIcon(int downloadId, String iconUrl) {
        return null;
    }
}
