// Stand-in for the Pangle video SDK's player interface IVideoPlayer (members from its callers).
package com.bykv.vk.openvk.component.video.api;

public interface IVideoPlayer {
    default void stopPlayback() {}
    default boolean isPlaying() { return false; }
    default boolean isPaused() { return false; }
    default boolean isCompleted() { return false; }
    default int getBufferingCount() { return 0; }
    default void start(boolean firstStart, long position, boolean hasAudio) {}
    default void pause() {}
    default void resume() {}
    default void restart() {}
    default void release() {}
    default void seekTo(long position) {}
    default void setListener(Listener listener) {}
    default void setDataSource(com.bykv.vk.openvk.component.video.api.model.VideoModel model) {}
    default void setRenderTarget(Object target) {}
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
