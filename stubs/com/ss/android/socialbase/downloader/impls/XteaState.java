// Stand-in for the Pangle downloader's XteaState.
package com.ss.android.socialbase.downloader.impls;

import android.util.SparseArray;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.Segment;
import java.util.List;
import java.util.Map;

public class XteaState {
    public SparseArray<DownloadInfo> getDownloadInfoMap() {
        return null;
    }

    public SparseArray<DownloadInfo> getDownloadInfos() {
        return null;
    }

    public SparseArray<List<DownloadChunk>> getChunks() {
        return null;
    }

    public void removeSegments(int p0) {
    }

    public void clearData() {
    }

    public boolean removeDownloadTaskData(int p0) {
        return false;
    }

    public boolean removeDownloadInfo(int p0) {
        return false;
    }

    public void removeDownloadChunks(int p0) {
    }

    public DownloadInfo markPrepare(int p0) {
        return null;
    }

    public Map<Long, Segment> getSegmentMap(int p0) {
        return null;
    }

    public void updateSegments(int p0, Map<Long,Segment> p1) {
    }

    public DownloadInfo getDownloadInfo(int p0) {
        return null;
    }

    public void updateDownloadInfo(DownloadInfo p0) {
    }

    public List<DownloadInfo> getUnfinishedInfos(String p0) {
        return null;
    }

    public List<DownloadInfo> getSucceededInfos(String p0) {
        return null;
    }

    public List<DownloadInfo> getAllDownloadInfos() {
        return null;
    }

    public List<DownloadInfo> getFailedInfos(String p0) {
        return null;
    }

    public List<DownloadInfo> getInfosByUrl(String p0) {
        return null;
    }

    public DownloadInfo updateProgress(int p0, long p1) {
        return null;
    }

    public DownloadInfo markPaused(int p0, long p1) {
        return null;
    }

    public DownloadInfo markFailed(int p0, long p1) {
        return null;
    }

    public DownloadInfo markCompleted(int p0, long p1) {
        return null;
    }

    public DownloadInfo updateConnectionInfo(int p0, long p1, String p2, String p3) {
        return null;
    }

    public DownloadInfo markIntercepted(int p0) {
        return null;
    }

    public DownloadInfo markCanceled(int p0) {
        return null;
    }

    public DownloadInfo markRetryDelay(int p0) {
        return null;
    }

    public List<DownloadChunk> getDownloadChunks(int p0) {
        return null;
    }

    public void cacheDownloadChunks(int p0, List<DownloadChunk> p1) {
    }

    public void addDownloadChunk(DownloadChunk p0) {
    }

    public void updateChunkOffset(int p0, int p1, long p2) {
    }

    public DownloadInfo updateChunkCount(int p0, int p1) {
        return null;
    }

    public List<Segment> getSegments(int p0) {
        return null;
    }
}
