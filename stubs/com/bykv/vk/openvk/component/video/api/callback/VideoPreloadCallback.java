// Stand-in for the Pangle ad SDK class VideoPreloadCallback (members from its callers).
package com.bykv.vk.openvk.component.video.api.callback;

public class VideoPreloadCallback {
    public VideoPreloadCallback() {
    }
    public void onFailure(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, int code, String message) {}
    public void onSuccess(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, int code) {}
}
