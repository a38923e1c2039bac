// Stand-in for the Pangle ad SDK class RenderViewCallback (members from its callers).
package com.bykv.vk.openvk.component.video.api.view;

public interface RenderViewCallback {
    default long getCurrentPosition() { return 0L; }
    default long getDuration() { return 0L; }
    default com.bytedance.sdk.openadsdk.core.multipro.f.MultiProcessData getMultiProcessData() { return null; }
    default com.bykv.vk.openvk.component.video.api.VideoCacheInfo getPlayer() { return null; }
    default long getPlayerPosition() { return 0L; }
    default com.bykv.vk.openvk.component.video.api.view.RenderView getRenderView() { return null; }
    default void handleMsg(android.os.Message message) {}
    default boolean isBuffering() { return false; }
    default boolean isCompleted() { return false; }
    default boolean isEnabled() { return false; }
    default boolean isMuted() { return false; }
    default boolean isReleased() { return false; }
    default boolean isVideoPlaying() { return false; }
    default void onSurfaceChanged(com.bykv.vk.openvk.component.video.api.view.RenderView renderView, android.view.SurfaceHolder surfaceHolder, int format, int width, int height) {}
    default void onSurfaceCreated(com.bykv.vk.openvk.component.video.api.view.RenderView renderView, android.view.SurfaceHolder surfaceHolder) {}
    default void onSurfaceDestroyed(com.bykv.vk.openvk.component.video.api.view.RenderView renderView, android.view.SurfaceHolder surfaceHolder) {}
    default void onSurfaceTextureAvailable(com.bykv.vk.openvk.component.video.api.view.RenderView renderView, android.graphics.SurfaceTexture surfaceTexture) {}
    default void onSurfaceTextureDestroyed(com.bykv.vk.openvk.component.video.api.view.RenderView renderView, android.graphics.SurfaceTexture surfaceTexture) {}
    default void setCurrentPosition(long position) {}
    default void setEnabled(boolean enabled) {}
    default void setMuted(boolean muted) {}
    default void setSoundEnabled(boolean soundEnabled) {}
    default void setTotalPlayTime(long totalPlayTime) {}
    default void setVideoDuration(long videoDuration) {}
}
