// Stand-in for the Pangle downloader's DownloadCacheService.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.ProgressRange;
import java.util.List;
import java.util.Map;

public interface DownloadCacheService {
    boolean waitForInit();

    boolean isInitialized();

    void removeSegments(int id);

    void clearData();

    boolean removeDownloadTaskData(int id);

    boolean removeDownloadInfo(int id);

    void removeDownloadChunks(int id);

    DownloadInfo markPrepare(int id);

    Map<Long, ProgressRange> getSegmentMap(int id);

    DownloadInfo getDownloadInfo(int id);

    void cacheDownloadInfo(DownloadInfo info);

    List<DownloadInfo> getUnfinishedInfos(String key);

    List<DownloadInfo> getSucceededInfos(String key);

    List<DownloadInfo> getAllDownloadInfos();

    List<DownloadInfo> getFailedInfos(String key);

    List<DownloadInfo> getInfosByUrl(String url);

    boolean updateDownloadInfo(DownloadInfo info);

    DownloadInfo updateProgress(int id, long bytes);

    DownloadInfo markPaused(int id, long bytes);

    DownloadInfo markFailed(int id, long bytes);

    DownloadInfo markCompleted(int id, long bytes);

    DownloadInfo updateConnectionInfo(int id, long totalBytes, String eTag, String tempName);

    DownloadInfo markIntercepted(int id);

    DownloadInfo markCanceled(int id);

    DownloadInfo markRetryDelay(int id);

    void updateSubChunkOffset(int id, int chunkIndex, int subIndex, long offset);

    void updateChunkHostIndex(int id, int chunkIndex, int subIndex, int hostIndex);

    List<DownloadChunk> getDownloadChunks(int id);

    void cacheDownloadChunks(int id, List<DownloadChunk> chunks);

    void syncDownloadChunks(int id, List<DownloadChunk> chunks);

    void syncDownloadChunk(DownloadChunk chunk);

    void addDownloadChunk(DownloadChunk chunk);

    void updateChunkOffset(int id, int chunkIndex, long offset);

    DownloadInfo updateChunkCount(int id, int chunkCount);

    boolean updateSegments(int id, Map<Long, ProgressRange> segments);

    List<ProgressRange> getSegments(int id);
}
