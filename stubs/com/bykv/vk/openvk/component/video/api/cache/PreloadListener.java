// Stand-in for the Pangle ad SDK class PreloadListener (members from its callers).
package com.bykv.vk.openvk.component.video.api.cache;

import com.bykv.vk.openvk.component.video.api.engine.VideoEngine;

public class PreloadListener implements VideoEngine.LoadCallback {
    public PreloadListener() {
    }
    public void onFailed(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, int p1, String p2) {}
    public void onSuccess(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, int p1) {}
    @Override
    public void onComplete(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, int p1) { onSuccess(p0, p1); }
    @Override
    public void onError(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, int p1, String p2) { onFailed(p0, p1, p2); }
}
