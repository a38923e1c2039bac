// Stand-in for the Pangle downloader's NotificationEventListener.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface NotificationEventListener {
    Object getStatus();

    void onNotify(int p0, DownloadInfo p1, String p2, String p3);

    void onEvent(int eventType, DownloadInfo info, String param, String extra);

    boolean check(boolean isWifi);

    String getName();

    Object interceptInstall(boolean p0);

    void onNotificationEvent(int p0, DownloadInfo p1, String p2, String p3);
}
