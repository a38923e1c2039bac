// Stand-in for the Pangle ad SDK class RenderViewCallback (members from its callers).
package com.bykv.vk.openvk.component.video.api.view;

public interface RenderViewCallback {
    default long getCurrentPosition() { return 0L; }
    default long getDuration() { return 0L; }
    default com.bytedance.sdk.openadsdk.core.multipro.f.MultiProcessData getMultiProcessData() { return null; }
    default com.bykv.vk.openvk.component.video.api.VideoCacheInfo getPlayer() { return null; }
    default long getPlayerPosition() { return 0L; }
    default com.bykv.vk.openvk.component.video.api.view.RenderView getRenderView() { return null; }
    default void handleMsg(android.os.Message p0) {}
    default boolean isBuffering() { return false; }
    default boolean isCompleted() { return false; }
    default boolean isEnabled() { return false; }
    default boolean isMuted() { return false; }
    default boolean isReleased() { return false; }
    default boolean isVideoPlaying() { return false; }
    default void onSurfaceChanged(com.bykv.vk.openvk.component.video.api.view.RenderView p0, android.view.SurfaceHolder p1, int p2, int p3, int p4) {}
    default void onSurfaceCreated(com.bykv.vk.openvk.component.video.api.view.RenderView p0, android.view.SurfaceHolder p1) {}
    default void onSurfaceDestroyed(com.bykv.vk.openvk.component.video.api.view.RenderView p0, android.view.SurfaceHolder p1) {}
    default void onSurfaceTextureAvailable(com.bykv.vk.openvk.component.video.api.view.RenderView p0, android.graphics.SurfaceTexture p1) {}
    default void onSurfaceTextureDestroyed(com.bykv.vk.openvk.component.video.api.view.RenderView p0, android.graphics.SurfaceTexture p1) {}
    default void setCurrentPosition(long p0) {}
    default void setEnabled(boolean p0) {}
    default void setMuted(boolean p0) {}
    default void setSoundEnabled(boolean p0) {}
    default void setTotalPlayTime(long p0) {}
    default void setVideoDuration(long p0) {}
}
