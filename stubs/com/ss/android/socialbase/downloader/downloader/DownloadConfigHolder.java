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

    private DownloadManagerApi localManager;
    private DownloadManagerApi independentManager;

    public synchronized DownloadManagerApi getDownloadManager(boolean independent) {
        if (independent) {
            if (independentManager == null) {
                independentManager = new com.ss.android.socialbase.downloader.impls.IndependentProcessDownloaderProxy();
            }
            return independentManager;
        }
        if (localManager == null) {
            localManager = new com.ss.android.socialbase.downloader.impls.DownloadManagerImpl2();
        }
        return localManager;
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
