// Stand-in for the Pangle downloader's in-memory download cache: download records, their chunks and segments by id.
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.downloader.DownloadCacheService;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.segment.ProgressRange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XteaState implements DownloadCacheService {
    private final SparseArray<DownloadInfo> infos = new SparseArray<>();
    private final SparseArray<List<DownloadChunk>> chunks = new SparseArray<>();
    private final SparseArray<Map<Long, ProgressRange>> segments = new SparseArray<>();

    public SparseArray<DownloadInfo> getDownloadInfoMap() {
        return infos;
    }

    public SparseArray<DownloadInfo> getDownloadInfos() {
        return infos;
    }

    public SparseArray<List<DownloadChunk>> getChunks() {
        return chunks;
    }

    @Override
    public boolean waitForInit() {
        return true;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public synchronized void removeSegments(int id) {
        segments.remove(id);
    }

    @Override
    public synchronized void clearData() {
        infos.clear();
        chunks.clear();
        segments.clear();
    }

    @Override
    public synchronized boolean removeDownloadTaskData(int id) {
        infos.remove(id);
        chunks.remove(id);
        segments.remove(id);
        return true;
    }

    @Override
    public synchronized boolean removeDownloadInfo(int id) {
        infos.remove(id);
        return true;
    }

    @Override
    public synchronized void removeDownloadChunks(int id) {
        chunks.remove(id);
    }

    @Override
    public synchronized Map<Long, ProgressRange> getSegmentMap(int id) {
        return segments.get(id);
    }

    @Override
    public synchronized DownloadInfo getDownloadInfo(int id) {
        return infos.get(id);
    }

    @Override
    public synchronized void cacheDownloadInfo(DownloadInfo info) {
        if (info != null) {
            infos.put(info.getId(), info);
        }
    }

    @Override
    public synchronized List<DownloadInfo> getUnfinishedInfos(String url) {
        List<DownloadInfo> out = new ArrayList<>();
        for (DownloadInfo info : byUrl(url)) {
            if (info.getStatus() != -3) {
                out.add(info);
            }
        }
        return out;
    }

    @Override
    public synchronized List<DownloadInfo> getSucceededInfos(String url) {
        List<DownloadInfo> out = new ArrayList<>();
        for (DownloadInfo info : byUrl(url)) {
            if (info.getStatus() == -3) {
                out.add(info);
            }
        }
        return out;
    }

    @Override
    public synchronized List<DownloadInfo> getAllDownloadInfos() {
        List<DownloadInfo> out = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            out.add(infos.valueAt(i));
        }
        return out;
    }

    @Override
    public synchronized List<DownloadInfo> getFailedInfos(String url) {
        List<DownloadInfo> out = new ArrayList<>();
        for (DownloadInfo info : byUrl(url)) {
            if (info.getStatus() == -1) {
                out.add(info);
            }
        }
        return out;
    }

    @Override
    public synchronized List<DownloadInfo> getInfosByUrl(String url) {
        return byUrl(url);
    }

    private List<DownloadInfo> byUrl(String url) {
        List<DownloadInfo> out = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            DownloadInfo info = infos.valueAt(i);
            if (info != null && (url == null || TextUtils.equals(url, info.getUrl()))) {
                out.add(info);
            }
        }
        return out;
    }

    @Override
    public synchronized boolean updateDownloadInfo(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        infos.put(info.getId(), info);
        return true;
    }

    private DownloadInfo mark(int id, int status, long bytes, boolean setBytes) {
        DownloadInfo info = infos.get(id);
        if (info != null) {
            info.setStatus(status);
            if (setBytes) {
                info.setCurBytes(bytes);
            }
        }
        return info;
    }

    @Override
    public synchronized DownloadInfo updateProgress(int id, long bytes) {
        DownloadInfo info = infos.get(id);
        if (info != null) {
            info.setCurBytes(bytes);
        }
        return info;
    }

    @Override
    public synchronized DownloadInfo markPrepare(int id) {
        return mark(id, 1, 0, false);
    }

    @Override
    public synchronized DownloadInfo markPaused(int id, long bytes) {
        return mark(id, -2, bytes, true);
    }

    @Override
    public synchronized DownloadInfo markFailed(int id, long bytes) {
        return mark(id, -1, bytes, true);
    }

    @Override
    public synchronized DownloadInfo markCompleted(int id, long bytes) {
        return mark(id, -3, bytes, true);
    }

    @Override
    public synchronized DownloadInfo updateConnectionInfo(int id, long totalBytes, String eTag, String tempName) {
        DownloadInfo info = infos.get(id);
        if (info != null) {
            info.setTotalBytes(totalBytes);
            info.seteTag(eTag);
            info.setStatus(3);
        }
        return info;
    }

    @Override
    public synchronized DownloadInfo markIntercepted(int id) {
        return mark(id, -7, 0, false);
    }

    @Override
    public synchronized DownloadInfo markCanceled(int id) {
        return mark(id, -4, 0, false);
    }

    @Override
    public synchronized DownloadInfo markRetryDelay(int id) {
        return mark(id, 5, 0, false);
    }

    @Override
    public synchronized void updateSubChunkOffset(int id, int chunkIndex, int subIndex, long offset) {
        DownloadChunk chunk = findChunk(id, chunkIndex);
        if (chunk != null && chunk.getChildren() != null && subIndex >= 0 && subIndex < chunk.getChildren().size()) {
            chunk.getChildren().get(subIndex).setDownloadedBytes(offset);
        }
    }

    @Override
    public synchronized void updateChunkHostIndex(int id, int chunkIndex, int subIndex, int hostIndex) {
        DownloadChunk chunk = findChunk(id, chunkIndex);
        if (chunk != null) {
            chunk.setChunkStatus(hostIndex);
        }
    }

    private DownloadChunk findChunk(int id, int chunkIndex) {
        List<DownloadChunk> list = chunks.get(id);
        if (list != null) {
            for (DownloadChunk c : list) {
                if (c != null && c.getStatus() == chunkIndex) {
                    return c;
                }
            }
        }
        return null;
    }

    @Override
    public synchronized List<DownloadChunk> getDownloadChunks(int id) {
        return chunks.get(id);
    }

    @Override
    public synchronized void cacheDownloadChunks(int id, List<DownloadChunk> list) {
        chunks.put(id, list == null ? null : new ArrayList<>(list));
    }

    @Override
    public synchronized void syncDownloadChunks(int id, List<DownloadChunk> list) {
        cacheDownloadChunks(id, list);
    }

    @Override
    public synchronized void syncDownloadChunk(DownloadChunk chunk) {
        addDownloadChunk(chunk);
    }

    @Override
    public synchronized void addDownloadChunk(DownloadChunk chunk) {
        if (chunk == null) {
            return;
        }
        List<DownloadChunk> list = chunks.get(chunk.getIndex());
        if (list == null) {
            list = new ArrayList<>();
            chunks.put(chunk.getIndex(), list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus() == chunk.getStatus()) {
                list.set(i, chunk);
                return;
            }
        }
        list.add(chunk);
    }

    @Override
    public synchronized void updateChunkOffset(int id, int chunkIndex, long offset) {
        DownloadChunk chunk = findChunk(id, chunkIndex);
        if (chunk != null) {
            chunk.setDownloadedBytes(offset);
        }
    }

    @Override
    public synchronized DownloadInfo updateChunkCount(int id, int chunkCount) {
        DownloadInfo info = infos.get(id);
        if (info != null) {
            info.setChunkCount(chunkCount);
        }
        return info;
    }

    @Override
    public synchronized boolean updateSegments(int id, Map<Long, ProgressRange> map) {
        segments.put(id, map == null ? null : new HashMap<>(map));
        return true;
    }

    @Override
    public synchronized List<ProgressRange> getSegments(int id) {
        Map<Long, ProgressRange> map = segments.get(id);
        return map == null ? null : new ArrayList<>(map.values());
    }
}
