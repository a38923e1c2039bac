// Stand-in for the Pangle downloader's NotificationHelper.
package com.ss.android.socialbase.appdownloader.notification;

public class NotificationHelper {
    public static Object getInstance() {
        return null;
    }
}
