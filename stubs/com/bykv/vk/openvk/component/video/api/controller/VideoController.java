// Stand-in for the Pangle ad SDK class VideoController (members from its callers).
package com.bykv.vk.openvk.component.video.api.controller;

public interface VideoController {
    default Object getPlayedOffset() { return null; }
    default Object isEventSent() { return null; }
    default Object isPlaybackEnabled() { return null; }
    public static interface VideoAdInteractionListener {
    }
    public static interface VideoAdListener {
        default com.bytedance.sdk.openadsdk.core.multipro.f.MultiProcessData getState() { return null; }
        default boolean isReady() { return false; }
        default void onAdClicked() {}
        default void onAdShowing() {}
        default void onAdSkipped() {}
        default void onCountdownFinished() {}
        default void onCountdownStopped() {}
        default void onSkipClicked() {}
        default void onVideoComplete() {}
        default void onVideoPause() {}
        default void onVideoProgress(long current, long duration) {}
        default void onVideoResume() {}
        default void onVideoSizeChanged(int width, int height) {}
        default void onVideoStart() {}
    }
}
