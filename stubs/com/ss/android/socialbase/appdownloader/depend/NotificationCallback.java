// Stand-in for the Pangle downloader's NotificationCallback.
package com.ss.android.socialbase.appdownloader.depend;

import android.content.Context;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class NotificationCallback {
    public void onContextEvent(Context context, String param) {
    }

    public void onDownloadInfoEvent(DownloadInfo downloadInfo) {
    }

    public boolean check(boolean wifi) {
        return false;
    }

    public String getName() {
        return null;
    }

    public void onEventWithPackage(int eventType, Object packageName, String param, String extra) {
    }

    public void onStatusEvent(int eventType, String param, int status, long downloadTime) {
    }
}
