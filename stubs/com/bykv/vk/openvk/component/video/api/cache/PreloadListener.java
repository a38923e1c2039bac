// Stand-in for the Pangle ad SDK class PreloadListener (members from its callers).
package com.bykv.vk.openvk.component.video.api.cache;

import com.bykv.vk.openvk.component.video.api.engine.VideoEngine;

public class PreloadListener implements VideoEngine.LoadCallback {
    public PreloadListener() {
    }
    public void onFailed(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, int code, String message) {}
    public void onSuccess(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, int code) {}
    @Override
    public void onComplete(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, int code) { onSuccess(videoAdInfo, code); }
    @Override
    public void onError(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo, int code, String message) { onFailed(videoAdInfo, code, message); }
}
