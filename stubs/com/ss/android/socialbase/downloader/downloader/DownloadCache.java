// Stand-in for the Pangle downloader's DownloadCache.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.segment.ProgressRange;
import java.util.Map;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public class DownloadCache {
    public void syncDownloadInfos(List<DownloadInfo> p0, int p1) {
    }

    public void updateDownloadInfo(DownloadInfo p0) {
    }

    public DownloadInfo getDownloadInfo(int p0) {
        return null;
    }

    public void clearDownloadData(int p0) {
    }

    public void removeDownloadInfo(int p0) {
    }

    public List getDownloadInfoList(String p0) {
        return null;
    }

    public List<DownloadInfo> getCachedInfosByUrl(String p0) {
        return null;
    }

    public List<DownloadInfo> getAllCachedInfos() {
        return null;
    }

    public List<DownloadInfo> getCachedInfosByName(String p0) {
        return null;
    }

    public void clear() {
    }

    public List<DownloadInfo> getCachedInfosByTag(String p0) {
        return null;
    }

    public boolean containsInfo(DownloadInfo p0) {
        return false;
    }

    public boolean hasActive() {
        return false;
    }

    public void removeInfo(int p0) {
    }

    public void updateInfo(DownloadInfo p0) {
    }

    public boolean isRecordCompleted(int p0) {
        return false;
    }

    public void updateChunks(int p0, List<DownloadChunk> p1) {
    }

    public void replaceChunks(int p0, List<DownloadChunk> p1) {
    }

    public void insertChunk(DownloadChunk p0) {
    }

    public void updateProgress(int p0, int p1, long p2) {
    }

    public void updateSegmentProgress(int p0, int p1, int p2, long p3) {
    }

    public void updateSegmentStatus(int p0, int p1, int p2, int p3) {
    }

    public DownloadInfo getCachedInfo(int p0) {
        return null;
    }

    public List<DownloadChunk> getCachedChunks(int p0) {
        return null;
    }

    public boolean isRecordSaved(int p0) {
        return false;
    }

    public void onDownloadPrepare(int p0) {
    }

    public void onDownloadSuccess(int p0, long p1) {
    }

    public void removeAllChunks(int p0) {
    }

    public void onDownloadFinished(int p0) {
    }

    public void onDownloadSuspended(int p0) {
    }

    public void onDownloadPaused(int p0, long p1) {
    }

    public void onDownloadStart(int p0) {
    }

    public void updateFileInfo(int p0, long p1, String p2, String p3) {
    }

    public void onDownloadFailed(int p0, long p1) {
    }

    public void onDownloadRetry(int p0) {
    }

    public void updateCurBytes(int p0, long p1) {
    }

    public Map<Long, ProgressRange> getProgressRanges(int p0) {
        return null;
    }

    public void updateProgressRanges(int p0, Map<Long,ProgressRange> p1) {
    }

    public void updateSubChunkOffset(int p0, int p1, int p2, long p3) {
    }

    public void updateChunkOffset(int p0, int p1, long p2) {
    }
}
