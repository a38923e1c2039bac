// Stand-in for the Pangle ad SDK class PreloadListener (members from its callers).
package com.bykv.vk.openvk.component.video.api.cache;

public class PreloadListener {
    public PreloadListener() {
    }
    public void onFailed(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, int p1, String p2) {}
    public void onSuccess(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, int p1) {}
}
