// Stand-in for the Pangle downloader's BaseDownloadNotification.
package com.ss.android.socialbase.downloader.notification;

import android.content.Context;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class BaseDownloadNotification {
    public void refreshNotification(Object p0, boolean p1) {
    }

    public void updateInfo(DownloadInfo p0) {
    }

    public void setCurBytes(long p0) {
    }

    public void setTotalBytes(long p0) {
    }

    public void updateStatus(Context p0, Object p1, boolean p2, boolean p3) {
    }

    public void updateNotification(Context p0, Object p1, boolean p2, boolean p3) {
    }
}
