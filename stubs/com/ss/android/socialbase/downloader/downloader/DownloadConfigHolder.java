// Stand-in for the Pangle downloader's DownloadConfigHolder.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;

public class DownloadConfigHolder {
    private static final DownloadConfigHolder INSTANCE = new DownloadConfigHolder();

    public static DownloadConfigHolder getInstance() {
        return INSTANCE;
    }

    public boolean hasTask(int p0) {
        return false;
    }

    public int getServiceType(int p0) {
        return 0;
    }

    public DownloadManagerApi getService(int p0) {
        return null;
    }

    public Object setNotificationEnabled(int p0, boolean p1) {
        return null;
    }

    public int getTaskSequence(int p0) {
        return 0;
    }

    public Object getStatus(int p0) {
        return null;
    }

    public Object refresh() {
        return null;
    }

    public DownloadInfoHolder getInfoHolder(int p0) {
        return null;
    }

    public boolean canResume(int p0) {
        return false;
    }
}
