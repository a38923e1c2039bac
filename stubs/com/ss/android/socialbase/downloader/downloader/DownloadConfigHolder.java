// Stand-in for the Pangle downloader's DownloadConfigHolder.
package com.ss.android.socialbase.downloader.downloader;

public class DownloadConfigHolder {
    public static Object getInstance() {
        return null;
    }
}
