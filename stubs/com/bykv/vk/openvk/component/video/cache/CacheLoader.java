// Stand-in for the Pangle ad SDK class CacheLoader (members from its callers).
package com.bykv.vk.openvk.component.video.cache;

public class CacheLoader {
    public CacheLoader() {
    }
}
