/*
 * Wraps a download listener so the caller is notified first and then, only on success, a timestamp
 * entry is stored under the file's name in the cache manager's metadata store.
 */
package com.valnezo;

import com.valnezo.mediationsdk.logger.IronLog;

public class DownloadCallbackWrapper implements DownloadListener2 {
    public final FileCacheManager cacheManager;
    public final DownloadListener2 listener;

    public DownloadCallbackWrapper(FileCacheManager fileCacheManager, DownloadListener2 listener) {
        this.cacheManager = fileCacheManager;
        this.listener = listener;
    }

    @Override
    public void onFileLoaded(CacheFile path) {
        this.listener.onFileLoaded(path);
        try {
            TimestampedMetadata timestampedMetadata = new TimestampedMetadata(this);
            FileCacheManager.getTracker(this.cacheManager).putKey(path.getName(), timestampedMetadata);
        } catch (Exception e) {
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
    }

    @Override
    public void onFileFailed(CacheFile path, ErrorInfo errorInfo) {
        this.listener.onFileFailed(path, errorInfo);
    }
}
