// Stand-in for the Pangle SDK's CacheApi.
package com.bykv.vk.openvk.component.video.api.cache;

public interface CacheApi {
    default void start(android.content.Context a0, com.bykv.vk.openvk.component.video.api.model.VideoAdInfo a1, com.bykv.vk.openvk.component.video.cache2.CacheListener a2) {
    }

    public static class CacheListener {

    }
}
