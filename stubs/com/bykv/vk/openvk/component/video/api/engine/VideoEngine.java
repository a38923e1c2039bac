// Stand-in for the Pangle ad SDK class VideoEngine (members from its callers).
package com.bykv.vk.openvk.component.video.api.engine;

public class VideoEngine {
    public VideoEngine() {
    }
    public void load(android.content.Context p0, com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p1, com.bytedance.sdk.openadsdk.core.video.track.LoadCallback p2) {}
    public static interface LoadCallback {
        default void onComplete(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, int p1) {}
        default void onError(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, int p1, String p2) {}
        default void onStart(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p0, int p1) {}
    }
}
