// Stand-in for the Pangle downloader's DownloadContextHolder.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.depend.NotificationEventListener;

public class DownloadContextHolder {
    public static NotificationEventListener getAppContext() {
        return null;
    }
}
