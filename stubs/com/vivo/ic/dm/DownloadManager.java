// Stand-in for the vivo download manager (keeps the download rows and their status; transfers nothing).
package com.vivo.ic.dm;

import android.content.ContentValues;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Map<Long, DownloadInfo> downloads = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    private volatile DownloadConfig config;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void init(DownloadConfig config) {
        this.config = config;
    }

    public long start(ContentValues values) {
        long id = nextId.getAndIncrement();
        String dir = config != null ? config.getDownloadDir() : null;
        String fileName = new File(dir != null ? dir : "", String.valueOf(id)).getPath();
        DownloadInfo info = new DownloadInfo(id, values, fileName);
        if (config != null && !config.isAutoStartDownload()) {
            info.setStatus(Downloads.Impl.STATUS_PAUSED_BY_APP);
        }
        downloads.put(id, info);
        return id;
    }

    public void pause(long id) {
        DownloadInfo info = downloads.get(id);
        if (info != null) {
            info.setStatus(Downloads.Impl.STATUS_PAUSED_BY_APP);
        }
    }

    public void resume(long id) {
        DownloadInfo info = downloads.get(id);
        if (info != null) {
            info.setStatus(Downloads.Impl.STATUS_PENDING);
        }
    }

    public void cancel(long id) {
        downloads.remove(id);
    }

    public List<DownloadInfo> queryDownloads(String selection, String[] selectionArgs, String sortOrder) {
        List<DownloadInfo> result = new ArrayList<>();
        for (DownloadInfo info : downloads.values()) {
            if (selectionArgs == null || selectionArgs.length == 0 || info.matches(selectionArgs[0])) {
                result.add(info);
            }
        }
        return result;
    }
}
