// Stand-in for the Pangle downloader's DownloadStore.
package com.ss.android.socialbase.downloader.downloader;

public class DownloadStore {
    public void updateCurBytes(int p0, long p1) {
    }
}
