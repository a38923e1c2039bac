// Stand-in for the Pangle downloader's NotificationDownloadListener.
package com.ss.android.socialbase.appdownloader.notification;

import android.content.Context;

public class NotificationDownloadListener {
    public NotificationDownloadListener(u p0) {
    }

    public NotificationDownloadListener() {
    }

    public NotificationDownloadListener(Context p0, int p1, String p2, String p3, String p4, String p5) {
    }

    public static class u {
    }
}
