// Stand-in for the Pangle video cache's cache kinds: 1 for the directory cache, 0 for the LRU cache.
package com.bykv.vk.openvk.component.video.database;

public class CacheTypes {
    public static int typeOf(boolean directory) {
        return directory ? 1 : 0;
    }
}
