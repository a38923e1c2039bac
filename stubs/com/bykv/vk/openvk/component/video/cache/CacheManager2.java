// Stand-in for the Pangle SDK's CacheManager2.
package com.bykv.vk.openvk.component.video.cache;

public class CacheManager2 {
    public static java.io.File getCacheFile(String a0) {
        return null;
    }

    public static void startTracking(String a0) {
    }

    public static void stopTracking(String a0) {
    }
}
