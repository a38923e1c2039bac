// Stand-in for the Pangle ad SDK class IVideoPlayer (members from its callers).
package com.bykv.vk.openvk.component.video.api;

public class IVideoPlayer {
    public IVideoPlayer() {
    }
    public void stopPlayback() {}
    public static interface Listener {
        default void onBufferEnd(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0, int p1) {}
        default void onBufferStart(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0, int p1, int p2, int p3) {}
        default void onBufferingUpdate(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0, int p1) {}
        default void onCompletion(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0) {}
        default void onError(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0, com.bykv.vk.openvk.component.video.api.model.VideoError p1) {}
        default void onLogEvent(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0, org.json.JSONObject p1, String p2) {}
        default void onPause(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0) {}
        default void onPrepared(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0) {}
        default void onProgressUpdate(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0, long p1, long p2) {}
        default void onRenderStart(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0, long p1) {}
        default void onResume(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0) {}
        default void onSeekComplete(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0, boolean p1) {}
        default void onSeekStart(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0) {}
        default void onVideoSizeChanged(com.bykv.vk.openvk.component.video.api.IVideoPlayer p0, int p1, int p2) {}
    }
}
