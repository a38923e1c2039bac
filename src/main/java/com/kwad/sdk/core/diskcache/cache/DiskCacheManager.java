/*
 * Keeps one lazily opened LRU disk cache and maps a URL, or a caller-chosen key, to a cache entry
 * through CacheKeyGenerator. Every public method first calls isCacheUnavailable, which retries
 * opening the cache with the context from ServiceProvider, so the cache opens on first use and
 * reopens after delete. Downloads go through DiskCacheUtils: the prefetch methods write
 * synchronously and then check that the file is on disk, cacheUrl writes on a background task, and
 * getCachedFile reads back by the same derived key. Failures come back as false, null or a silent
 * return, not as exceptions.
 */
package com.kwad.sdk.core.diskcache.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.diskcache.io.DiskLruCache;
import com.kwad.sdk.core.network.http.AdHttpDownloader;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.ArgumentChecker;
import com.kwad.sdk.utils.StorageUtils;

import java.io.File;
import java.io.IOException;

public final class DiskCacheManager {

    /**
     * The holder class is loaded on the first getInstance call, so class initialization creates
     * the single instance lazily without explicit locking.
     */
    private static final class SingletonHolder {
        private static final DiskCacheManager INSTANCE = new DiskCacheManager();
    }

    public static DiskCacheManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DiskLruCache diskCache;

    /**
     * Each call runs init again, so a cache that failed to open or was deleted is retried on the
     * next use.
     */
    private boolean isCacheUnavailable() {
        init(ServiceProvider.get(ContextService.class).getContext());
        return diskCache == null;
    }

    @Nullable
    private File getCacheFile(String key) {
        return (isCacheUnavailable() || TextUtils.isEmpty(key)) ? null : DiskCacheUtils.getFileFromCache(diskCache, key);
    }

    /**
     * Synchronized so concurrent first callers open only one cache; any Throwable from open leaves
     * diskCache null, which the callers treat as unavailable.
     */
    private synchronized void init(Context context) {
        if (diskCache == null && context != null) {
            try {
                // 200 MB cache
                diskCache = DiskLruCache.open(StorageUtils.getDiskCacheDir(context), 1, 1, 209715200L);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Returns true only when the download was committed and the entry's file is then found on
     * disk. The key comes from url, so getCachedFile(url) finds the entry.
     */
    public final boolean prefetch(String url, AdHttpDownloader.DownloadResult downloadResult) {
        if (isCacheUnavailable() || TextUtils.isEmpty(url)) {
            return false;
        }
        String key = CacheKeyGenerator.generateKey(url);
        if (DiskCacheUtils.writeToCache(diskCache, url, key, downloadResult)) {
            File cacheFile = getCacheFile(key);
            return (cacheFile != null && cacheFile.exists());
        }
        return false;
    }

    /**
     * The download comes from url, but the entry is keyed by cacheKey, so getCachedFile(cacheKey) finds
     * it.
     */
    public final boolean prefetchWithKey(String url, @NonNull String cacheKey, AdHttpDownloader.DownloadResult downloadResult) {
        if (isCacheUnavailable() || TextUtils.isEmpty(url)) {
            return false;
        }
        String key = CacheKeyGenerator.generateKey(cacheKey);
        if (DiskCacheUtils.writeToCache(diskCache, url, key, downloadResult)) {
            File cacheFile = getCacheFile(key);
            return (cacheFile != null && cacheFile.exists());
        }
        return false;
    }

    @Nullable
    public final File getCachedFile(String url) {
        return (isCacheUnavailable() || TextUtils.isEmpty(url)) ? null : getCacheFile(CacheKeyGenerator.generateKey(url));
    }

    /**
     * Returns before the download finishes, so getCachedFile(url) called right after may still
     * return null.
     */
    public final void cacheUrl(String url) {
        if (isCacheUnavailable() || TextUtils.isEmpty(url)) {
            return;
        }
        String key = CacheKeyGenerator.generateKey(url);
        DiskCacheUtils.writeToCacheAsync(diskCache, url, key);
    }

    public final void delete() {
        if (isCacheUnavailable()) {
            return;
        }
        try {
            diskCache.delete();
        } catch (IOException e) {
        }
        // The IOException from delete is ignored, and the field is reset anyway so the next call
        // opens a new cache in the same directory.
        diskCache = null;
    }

    public final boolean remove(String str) {
        if (isCacheUnavailable()) {
            return false;
        }

        try {
            ArgumentChecker.requireNotEmpty(str, decrypt_string.decrypt(new int[]{24285, 190, 188, 190, 181, 184, 150, 184, 164, 253, 180, 174, 253, 179, 178, 169, 253, 188, 177, 177, 178, 170, 184, 185, 253, 184, 176, 173, 169, 164}));
            // The key is derived the same way as in prefetch and getCachedFile, so remove(url)
            // drops the entry cached for that url.
            return diskCache.remove(CacheKeyGenerator.generateKey(str));
        } catch (IOException e) {
            return false;
        }
    }

    private DiskCacheManager() {
    }

}
