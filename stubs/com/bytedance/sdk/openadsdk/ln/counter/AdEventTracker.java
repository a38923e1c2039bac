// Stand-in for the Pangle ad SDK class AdEventTracker (members from its callers).
package com.bytedance.sdk.openadsdk.ln.counter;

public class AdEventTracker {
    public AdEventTracker() {
    }
    public static com.bykv.vk.openvk.component.video.api.model.VideoAdInfo getTrackedAd(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView videoView) { return null; }
    public static void reportAdStart(com.bytedance.sdk.openadsdk.core.adconfig.Config config, com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView videoView, com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo) {}
    public static void reportVideoClose(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView videoView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder) {}
    public static void reportVideoComplete(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView videoView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder) {}
    public static void reportVideoFailure(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView videoView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder, String msg) {}
    public static void reportVideoPause(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView videoView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder) {}
    public static void reportVideoProgress(com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView videoView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder) {}
    public static void sendProgressEvent(com.bykv.vk.openvk.component.video.api.player.VideoPlayerInfo playerInfo, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder, Object eventExtras) {}
    public static void sendStateEvent(com.bykv.vk.openvk.component.video.api.player.VideoPlayerInfo playerInfo, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder) {}
}
