/*
 * Holds process-wide video cache settings in static volatile fields so every thread sees updates.
 * The first successful init stores the disk cache, obtains the cache store, registers a listener
 * that passes keys evicted from disk to the store, and gives both objects to the VideoUrlResolver
 * and CacheUpdater singletons. Later init calls only refresh the application context and return
 * early.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.bykv.vk.openvk.component.video.database.VideoCacheStore;
import com.bykv.vk.openvk.component.video.proxy.cache.DirectoryCache;
import com.bykv.vk.openvk.component.video.proxy.cache.LruDiskCache;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.Set;

public class VideoSettings {
    public static volatile boolean enabled = false;
    public static volatile boolean debug = false;
    public static volatile boolean canCache = true;
    /**
     * Only the application context is stored, so no Activity is kept alive through this static
     * field.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Context appContext;
    public static volatile Integer customSetting;
    /**
     * Returned by getCacheConfig; getConfig returns cacheConfig instead.
     */
    public static volatile DirectoryCache cacheServer;
    public static volatile LruDiskCache cacheConfig;
    private static volatile VideoCacheStore cacheManager;
    public static volatile int maxConnections = 0;
    public static volatile int retryCount = 3;

    /**
     * Read once at class load, so later changes to the logging switch are not seen here.
     */
    public static final boolean logEnabled = LogUtils.isLogEnabled();

    public static void setDebug(boolean debug) {
        VideoSettings.debug = debug;
    }

    /**
     * Null until init has been called.
     */
    public static Context getContext() {
        return appContext;
    }

    public static void setCanCache(boolean canCache) {
        VideoSettings.canCache = canCache;
    }

    /**
     * Null until the first init that gets past the early return.
     */
    public static VideoCacheStore getCacheManager() {
        return cacheManager;
    }

    public static DirectoryCache getCacheConfig() {
        return cacheServer;
    }

    public static void setMaxConnections(int maxConnections) {
        VideoSettings.maxConnections = maxConnections;
    }

    public static void init(LruDiskCache config, Context context) {

        // Validates before touching any static state, so a bad call leaves settings unchanged.
        if (config == null || context == null) {
            throw new IllegalArgumentException(
                    decrypt_string.decrypt(new int[]{6117, 161, 140, 150, 142, 169, 151, 144,
                            166, 132, 134, 141, 128, 197, 132, 139, 129, 197, 166, 138, 139, 145,
                            128, 157, 145, 197, 134, 132, 139, 194, 145, 197, 135, 128, 197, 139,
                            144, 137, 137, 197, 196, 196, 196}));
        }

        // Updated on every call, including calls that then return early.
        appContext = context.getApplicationContext();

        // Makes init effective once: a second config is ignored rather than replacing the first.
        if (cacheConfig != null) {
            return;
        }

        // Rejects a disk cache whose directory has the same absolute path as the directory cache,
        // but only when a directory cache has already been set.
        if (cacheServer != null &&
                cacheServer.cacheDir.getAbsolutePath().equals(config.directory.getAbsolutePath())) {
            throw new IllegalArgumentException(
                    decrypt_string.decrypt(new int[]{63669, 241, 220, 198, 222, 249, 199, 192,
                            246, 212, 214, 221, 208, 149, 212, 219, 209, 149, 241, 220, 198, 222,
                            246, 212, 214, 221, 208, 149, 214, 212, 219, 146, 193, 149, 192, 198,
                            208, 149, 193, 221, 208, 149, 198, 212, 216, 208, 149, 209, 220, 199}));
        }

        cacheConfig = config;

        cacheManager = VideoCacheStore.getInstance(context);

        cacheConfig.addListener(new LruDiskCache.EvictionListener() {
            @Override
            public void onFileAdded(String key) {
                if (logEnabled) {
                    Log.i(decrypt_string.decrypt(new int[]{40414, 138, 159, 153, 129, 142, 140,
                                    145, 134, 135, 129, 154, 183, 173, 181, 146, 172, 171, 157, 191, 189, 182, 187}),
                            decrypt_string.decrypt(new int[]{25563, 181, 190, 172, 251, 184, 186,
                                    184, 179, 190, 251, 184, 169, 190, 186, 175, 190, 191, 225,
                                    251}) + key);
                }
            }

            @Override
            public void onFilesEvicted(Set<String> evicted) {
                // Hands the evicted key set to the cache store so its records follow what the disk
                // cache removed.
                getCacheManager().deleteByKeys(evicted, 0);
                if (logEnabled) {
                    Log.i(decrypt_string.decrypt(new int[]{27144, 92, 73, 79, 87, 88, 90, 71,
                                    80, 81, 87, 76, 97, 123, 99, 68, 122, 125, 75, 105, 107, 96,
                                    109}),
                            decrypt_string.decrypt(new int[]{46575, 140, 142, 140, 135, 138, 207,
                                    137, 134, 131, 138, 207, 157, 138, 130, 128, 153, 138, 139, 195,
                                    207}) + evicted);
                }
            }
        });

        // The resolver and the updater below receive the same disk cache and store instances set
        // up above.
        VideoUrlResolver cacheLoader = VideoUrlResolver.getInstance();

        cacheLoader.setDiskCache(cacheConfig);

        cacheLoader.setCache(cacheManager);

        CacheUpdater videoReporter = CacheUpdater.getInstance();

        videoReporter.setLruCache(cacheConfig);
        videoReporter.setCacheStore(cacheManager);
    }

    public static LruDiskCache getConfig() {
        return cacheConfig;
    }
}
