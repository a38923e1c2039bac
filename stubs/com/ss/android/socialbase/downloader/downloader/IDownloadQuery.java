// Stand-in for the Pangle downloader's IDownloadQuery.
package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;
import com.ss.android.socialbase.downloader.ipc.DownloadCallback;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.ProgressRange;
import java.util.List;
import java.util.Map;

public interface IDownloadQuery {
    boolean saveRecords(int downloadId, Map<Long, ProgressRange> rangeMap);

    Map<Long, ProgressRange> getRecordMap(int downloadId);

    void clearRecords(int downloadId);

    DownloadInfo getDownloadInfo(int downloadId);

    DownloadInfo getDownloadInfoByGroup(int downloadId);

    DownloadInfo getDownloadInfoById(int downloadId);

    List<DownloadInfo> getAllDownloadInfos();

    List<DownloadChunk> getChunks(int downloadId);

    boolean hasPausedTasks();

    void pauseTask(int downloadId);

    boolean hasActiveTasks();

    void updateProgress(int downloadId, int chunkIndex, int subIndex, int value);

    void updateChunkProgress(int downloadId, int chunkIndex, int subIndex, long offset);

    void updateChunkSize(int downloadId, int chunkIndex, long offset);

    void updateChunks(int downloadId, List<DownloadChunk> downloadChunks);

    List<DownloadInfo> getDownloadInfosByUrl(String str);

    List<DownloadInfo> getDownloadInfosByName(String str);

    List<DownloadInfo> getDownloadInfosByPath(String str);

    List<DownloadInfo> getDownloadInfosByKey(String str);

    DownloadInfo getDownloadInfoByTypes(int downloadId, int endOffset);

    DownloadInfo getDownloadInfoByTime(int downloadId, long startOffset);

    DownloadInfo getDownloadInfoByRange(int downloadId, long startOffset);

    DownloadInfo queryDownloadInfo(int downloadId, long endOffset, String str, String str2);

    DownloadInfo getDownloadInfoBySize(int downloadId, long curSize);

    DownloadInfo getDownloadInfoByPosition(int downloadId, long position);

    boolean isRunning(int downloadId);

    List getDownloadRecordList(int downloadId);

    boolean hasCompleted(int downloadId);

    void clearCompleted();

    boolean saveDownloadInfo(DownloadInfo downloadInfo);

    void updateDownloadInfo(DownloadInfo downloadInfo);

    void updateChunk(DownloadChunk downloadChunk);

    void saveChunks(int downloadId, List<DownloadChunk> downloadChunks);

    void saveChunk(DownloadChunk downloadChunk);

    DownloadInfo getRecentDownloadInfo(int downloadId);

    DownloadInfo getCompletedInfo(int downloadId);

    void restoreState(SparseArray<DownloadInfo> actives, SparseArray<List<DownloadChunk>> chunks, DownloadCallback callback);
}
