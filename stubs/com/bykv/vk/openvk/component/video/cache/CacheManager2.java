// Stand-in for the Pangle video cache's file lookup: files of the disk cache set in VideoSettings, held while in use.
package com.bykv.vk.openvk.component.video.cache;

import com.bykv.vk.openvk.component.video.proxy.cache.LruDiskCache;

import java.io.File;

public class CacheManager2 {
    public static File getCacheFile(String key) {
        LruDiskCache cache = VideoSettings.getConfig();
        return cache == null ? null : cache.obtainFile(key);
    }

    public static void startTracking(String key) {
        LruDiskCache cache = VideoSettings.getConfig();
        if (cache != null) cache.acquire(key);
    }

    public static void stopTracking(String key) {
        LruDiskCache cache = VideoSettings.getConfig();
        if (cache != null) cache.release(key);
    }
}
