// Stand-in for the Pangle SDK's VideoPreloader.
package com.bykv.vk.openvk.component.video.api.preload;

public interface VideoPreloader {
    void preload(android.content.Context a0, com.bykv.vk.openvk.component.video.api.model.VideoAdInfo a1, com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadCallback a2);

    public static class PreloadCallback<T> {

    }
}
