// Stand-in for the Pangle downloader's DownloadCacheProxy.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class DownloadCacheProxy {
    public void updateDownloadInfo(DownloadInfo info) {
    }

    public void updateSubChunkOffset(int id, int chunkIndex, int subIndex, long offset) {
    }

    public void updateChunkOffset(int id, int chunkIndex, long offset) {
    }
}
