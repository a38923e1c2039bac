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
        default void onBufferEnd(com.bykv.vk.openvk.component.video.api.IVideoPlayer player, int what) {}
        default void onBufferStart(com.bykv.vk.openvk.component.video.api.IVideoPlayer player, int what, int extra, int percent) {}
        default void onBufferingUpdate(com.bykv.vk.openvk.component.video.api.IVideoPlayer player, int percent) {}
        default void onCompletion(com.bykv.vk.openvk.component.video.api.IVideoPlayer player) {}
        default void onError(com.bykv.vk.openvk.component.video.api.IVideoPlayer player, com.bykv.vk.openvk.component.video.api.model.VideoError error) {}
        default void onLogEvent(com.bykv.vk.openvk.component.video.api.IVideoPlayer player, org.json.JSONObject data, String event) {}
        default void onPause(com.bykv.vk.openvk.component.video.api.IVideoPlayer player) {}
        default void onPrepared(com.bykv.vk.openvk.component.video.api.IVideoPlayer player) {}
        default void onProgressUpdate(com.bykv.vk.openvk.component.video.api.IVideoPlayer player, long position, long total) {}
        default void onRenderStart(com.bykv.vk.openvk.component.video.api.IVideoPlayer player, long startPosition) {}
        default void onResume(com.bykv.vk.openvk.component.video.api.IVideoPlayer player) {}
        default void onSeekComplete(com.bykv.vk.openvk.component.video.api.IVideoPlayer player, boolean success) {}
        default void onSeekStart(com.bykv.vk.openvk.component.video.api.IVideoPlayer player) {}
        default void onVideoSizeChanged(com.bykv.vk.openvk.component.video.api.IVideoPlayer player, int width, int height) {}
    }
}
