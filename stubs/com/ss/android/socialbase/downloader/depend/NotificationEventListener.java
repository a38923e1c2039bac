// Stand-in for the Pangle downloader's NotificationEventListener.
package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public interface NotificationEventListener {
    default Object getStatus() {
        return null;
    }

    void onEvent(int eventType, DownloadInfo info, String param, String extra);

    boolean check(boolean isWifi);

    String getName();

    default boolean interceptInstall(boolean silent) {
        return false;
    }

}
