// Stand-in for the Pangle downloader's DownloadNotification.
package com.ss.android.socialbase.appdownloader.notification;

import android.content.Context;

public class DownloadNotification {
    public DownloadNotification(Context p0, int p1, Object p2, CharSequence p3, Object p4, Object p5) {
    }

    public DownloadNotification() {
    }
}
