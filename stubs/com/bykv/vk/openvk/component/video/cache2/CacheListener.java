// Stand-in for the Pangle SDK's CacheListener.
package com.bykv.vk.openvk.component.video.cache2;

public class CacheListener {
    public void onError(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo a0, int a1, String a2) {
    }

    public void onProgress(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo a0, int a1) {
    }

    public void onSuccess(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo a0, int a1) {
    }
}
