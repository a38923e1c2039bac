// Stand-in for the Pangle downloader's PersistentDownloadCache.
package com.ss.android.socialbase.downloader.downloader;

import android.util.SparseArray;
import com.ss.android.socialbase.downloader.db.CacheInitCallback;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.Segment;
import java.util.List;
import java.util.Map;

public class PersistentDownloadCache {
    public void updateDownloadInfo(DownloadInfo p0) {
    }

    public Object init(SparseArray<DownloadInfo> p0, SparseArray<List<DownloadChunk>> p1, CacheInitCallback p2) {
        return null;
    }

    public void removeSegments(int p0) {
    }

    public void clearData() {
    }

    public void removeDownloadTaskData(int p0) {
    }

    public void removeDownloadInfo(int p0) {
    }

    public void removeDownloadChunks(int p0) {
    }

    public Map<Long,Segment> getSegmentMap(int p0) {
        return null;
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

    public void updateSegments(int p0, Map<Long,Segment> p1) {
    }

    public Object getSegments(int p0) {
        return null;
    }
}
