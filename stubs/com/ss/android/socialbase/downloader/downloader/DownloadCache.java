// Stand-in for the Pangle downloader's DownloadCache.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.segment.ProgressRange;
import java.util.Map;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public class DownloadCache {
    public void syncDownloadInfos(List<DownloadInfo> infos, int type) {
    }

    public void updateDownloadInfo(DownloadInfo info) {
    }

    public DownloadInfo getDownloadInfo(int id) {
        return null;
    }

    public void clearDownloadData(int id) {
    }

    public void removeDownloadInfo(int id) {
    }

    public List getDownloadInfoList(String key) {
        return null;
    }

    public List<DownloadInfo> getCachedInfosByUrl(String url) {
        return null;
    }

    public List<DownloadInfo> getAllCachedInfos() {
        return null;
    }

    public List<DownloadInfo> getCachedInfosByName(String name) {
        return null;
    }

    public void clear() {
    }

    public List<DownloadInfo> getCachedInfosByTag(String tag) {
        return null;
    }

    public boolean containsInfo(DownloadInfo info) {
        return false;
    }

    public boolean hasActive() {
        return false;
    }

    public void removeInfo(int id) {
    }

    public void updateInfo(DownloadInfo info) {
    }

    public boolean isRecordCompleted(int id) {
        return false;
    }

    public void updateChunks(int id, List<DownloadChunk> chunks) {
    }

    public void replaceChunks(int id, List<DownloadChunk> chunks) {
    }

    public void insertChunk(DownloadChunk chunk) {
    }

    public void updateProgress(int id, int chunkIndex, long offset) {
    }

    public void updateSegmentProgress(int id, int chunkIndex, int subIndex, long offset) {
    }

    public void updateSegmentStatus(int id, int chunkIndex, int subIndex, int status) {
    }

    public DownloadInfo getCachedInfo(int id) {
        return null;
    }

    public List<DownloadChunk> getCachedChunks(int id) {
        return null;
    }

    public boolean isRecordSaved(int id) {
        return false;
    }

    public void onDownloadPrepare(int id) {
    }

    public void onDownloadSuccess(int id, long bytes) {
    }

    public void removeAllChunks(int id) {
    }

    public void onDownloadFinished(int id) {
    }

    public void onDownloadSuspended(int id) {
    }

    public void onDownloadPaused(int id, long bytes) {
    }

    public void onDownloadStart(int id) {
    }

    public void updateFileInfo(int id, long totalBytes, String eTag, String tempName) {
    }

    public void onDownloadFailed(int id, long bytes) {
    }

    public void onDownloadRetry(int id) {
    }

    public void updateCurBytes(int id, long bytes) {
    }

    public Map<Long, ProgressRange> getProgressRanges(int id) {
        return null;
    }

    public void updateProgressRanges(int id, Map<Long,ProgressRange> segments) {
    }

    public void updateSubChunkOffset(int id, int chunkIndex, int subIndex, long offset) {
    }

    public void updateChunkOffset(int id, int chunkIndex, long offset) {
    }
}
