// Stand-in for the Pangle downloader's NotificationClickCallback.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface NotificationClickCallback {
    boolean onOtherNotificationClick(DownloadInfo info);

    boolean onNotificationClick(DownloadInfo info);

    boolean onInstalledNotificationClick(DownloadInfo info);
}
