// Stand-in for the Pangle downloader's RemoteDownloadHandler.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public class RemoteDownloadHandler {
    public void updateDownloadInfo(DownloadInfo p0) {
    }

    public void clearData() {
    }

    public void removeDownloadTaskData(int p0) {
    }

    public void removeDownloadInfo(int p0) {
    }

    public void removeDownloadChunks(int p0) {
    }

    public void updateSubChunkOffset(int p0, int p1, int p2, long p3) {
    }

    public void updateChunkHostIndex(int p0, int p1, int p2, int p3) {
    }

    public void syncDownloadChunks(int p0, List<DownloadChunk> p1) {
    }

    public void addDownloadChunk(DownloadChunk p0) {
    }

    public void updateChunkOffset(int p0, int p1, long p2) {
    }
}
