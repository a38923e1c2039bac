// Stand-in for the Pangle downloader's DownloadConfigHolder.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;

public class DownloadConfigHolder {
    private static final DownloadConfigHolder INSTANCE = new DownloadConfigHolder();

    public static DownloadConfigHolder getInstance() {
        return INSTANCE;
    }

    public boolean hasTask(int downloadId) {
        return false;
    }

    public int getServiceType(int downloadId) {
        return 0;
    }

    public DownloadManagerApi getService(int downloadId) {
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

    public Object setNotificationEnabled(int downloadId, boolean enabled) {
        return null;
    }

    public int getTaskSequence(int downloadId) {
        return 0;
    }

    public Object getStatus(int downloadId) {
        return null;
    }

    public Object refresh() {
        return null;
    }

    public DownloadInfoHolder getInfoHolder(int downloadId) {
        return null;
    }

    public boolean canResume(int downloadId) {
        return false;
    }
}
