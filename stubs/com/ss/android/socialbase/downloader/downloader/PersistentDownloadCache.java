// Stand-in for the Pangle downloader's persistent download store, loaded into the memory cache at start.
package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.db.CacheInitCallback;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.ProgressRange;

import java.util.List;
import java.util.Map;

public interface PersistentDownloadCache {
    void init(SparseArray<DownloadInfo> infos, SparseArray<List<DownloadChunk>> chunks, CacheInitCallback callback);

    void updateDownloadInfo(DownloadInfo info);

    void removeSegments(int id);

    void clearData();

    void removeDownloadTaskData(int id);

    void removeDownloadInfo(int id);

    void removeDownloadChunks(int id);

    Map<Long, ProgressRange> getSegmentMap(int id);

    void updateSubChunkOffset(int id, int chunkIndex, int subIndex, long offset);

    void updateChunkHostIndex(int id, int chunkIndex, int subIndex, int hostIndex);

    void syncDownloadChunks(int id, List<DownloadChunk> chunks);

    void addDownloadChunk(DownloadChunk chunk);

    void updateChunkOffset(int id, int chunkIndex, long offset);

    void updateSegments(int id, Map<Long, ProgressRange> segments);

    List<ProgressRange> getSegments(int id);
}
