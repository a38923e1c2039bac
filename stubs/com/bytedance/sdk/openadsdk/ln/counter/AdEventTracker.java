// Stand-in for the Pangle ad SDK class AdEventTracker (members from its callers).
package com.bytedance.sdk.openadsdk.ln.counter;

public class AdEventTracker {
    public AdEventTracker() {
    }
    public static com.bykv.vk.openvk.component.video.api.model.VideoAdInfo getTrackedAd(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView p0) { return null; }
    public static void reportAdStart(com.bytedance.sdk.openadsdk.core.adconfig.Config p0, com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView p1, com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p2) {}
    public static void reportVideoClose(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1) {}
    public static void reportVideoComplete(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1) {}
    public static void reportVideoFailure(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1, String p2) {}
    public static void reportVideoPause(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1) {}
    public static void reportVideoProgress(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1) {}
    public static void sendProgressEvent(com.bykv.vk.openvk.component.video.api.player.VideoPlayerInfo p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1, Object p2) {}
    public static void sendStateEvent(com.bykv.vk.openvk.component.video.api.player.VideoPlayerInfo p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1) {}
}
