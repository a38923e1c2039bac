// Stand-in for the Pangle downloader's NotificationItem.
package com.ss.android.socialbase.downloader.notification;

public class NotificationItem {
    public int getId() {
        return 0;
    }

    public boolean isActive() {
        return false;
    }

    public void refresh(Object p0, boolean p1) {
    }
}
