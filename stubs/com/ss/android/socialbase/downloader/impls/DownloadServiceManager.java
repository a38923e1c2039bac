// Stand-in for the Pangle downloader's service handler registry: the in-process or the independent-process handler.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadNotifier;

public class DownloadServiceManager {
    private static volatile DownloadNotifier local;
    private static volatile DownloadNotifier independent;

    public static DownloadNotifier getInstance(boolean independentProcess) {
        if (independentProcess) {
            if (independent == null) {
                synchronized (DownloadServiceManager.class) {
                    if (independent == null) {
                        independent = new DownloadServiceConnector();
                    }
                }
            }
            return independent;
        }
        if (local == null) {
            synchronized (DownloadServiceManager.class) {
                if (local == null) {
                    local = new DownloadServiceProxy();
                }
            }
        }
        return local;
    }
}
