// Stand-in for the Pangle downloader's NotificationHelper.
package com.ss.android.socialbase.appdownloader.notification;

public class NotificationHelper {
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public Object getIcon(int p0) {
        return null;
    }

    public Object cacheIcon(int p0, String p1) {
        return null;
    }
}
