// Stand-in for the Pangle downloader's DownloadCacheProxy.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadCacheProxy {
    public void updateDownloadInfo(DownloadInfo p0) {
    }

    public void updateSubChunkOffset(int p0, int p1, int p2, long p3) {
    }

    public void updateChunkOffset(int p0, int p1, long p2) {
    }
}
