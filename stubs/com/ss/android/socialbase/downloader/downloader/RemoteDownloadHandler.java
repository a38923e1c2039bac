// Stand-in for the Pangle downloader's RemoteDownloadHandler.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public class RemoteDownloadHandler {
    public void updateDownloadInfo(DownloadInfo info) {
    }

    public void clearData() {
    }

    public void removeDownloadTaskData(int id) {
    }

    public void removeDownloadInfo(int id) {
    }

    public void removeDownloadChunks(int id) {
    }

    public void updateSubChunkOffset(int id, int chunkIndex, int subIndex, long offset) {
    }

    public void updateChunkHostIndex(int id, int chunkIndex, int subIndex, int hostIndex) {
    }

    public void syncDownloadChunks(int id, List<DownloadChunk> chunks) {
    }

    public void addDownloadChunk(DownloadChunk chunk) {
    }

    public void updateChunkOffset(int id, int chunkIndex, long offset) {
    }
}
