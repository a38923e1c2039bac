// Stand-in for the Pangle downloader's DownloadDispatcher.
package com.ss.android.socialbase.downloader.downloader;

public class DownloadDispatcher {
    public static Object getInstance() {
        return null;
    }
}
