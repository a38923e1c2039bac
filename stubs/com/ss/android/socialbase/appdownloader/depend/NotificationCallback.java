// Stand-in for the Pangle downloader's NotificationCallback.
package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class NotificationCallback {
    public void onContextEvent(Context p0, String p1) {
    }

    public void onDownloadInfoEvent(DownloadInfo p0) {
    }

    public boolean check(boolean p0) {
        return false;
    }

    public String getName() {
        return null;
    }

    public void onEventWithPackage(int p0, Object p1, String p2, String p3) {
    }

    public void onStatusEvent(int p0, String p1, int p2, long p3) {
    }
}
