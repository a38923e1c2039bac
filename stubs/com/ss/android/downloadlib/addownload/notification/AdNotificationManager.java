// Stand-in for the Pangle downloader's AdNotificationManager.
package com.ss.android.downloadlib.addownload.notification;

public class AdNotificationManager {
    public static Object getInstance() {
        return null;
    }
}
