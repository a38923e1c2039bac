// Stand-in for the Pangle downloader's CacheUpdater.
package com.ss.android.downloadlib;

import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;

public class CacheUpdater {
    private static final CacheUpdater INSTANCE = new CacheUpdater();

    public static CacheUpdater getInstance() {
        return INSTANCE;
    }

    public Object scheduleDelayed(Runnable task, long delayMillis) {
        return null;
    }

    public DownloadActionListener getEventHandler() {
        return null;
    }
}
