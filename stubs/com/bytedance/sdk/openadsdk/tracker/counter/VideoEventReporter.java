// Stand-in for the Pangle ad SDK class VideoEventReporter (members from its callers).
package com.bytedance.sdk.openadsdk.tracker.counter;

import com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView;

public class VideoEventReporter {
    public VideoEventReporter() {
    }
    public static void reportPlayLoad(Object p0, NativeVideoAdView p1, com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p2) {}
    public static void reportPlayStart(NativeVideoAdView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1) {}
    public static void reportPlayComplete(NativeVideoAdView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1) {}
    public static void reportPlayContinue(NativeVideoAdView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1) {}
    public static void reportPlayBreak(NativeVideoAdView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1, Object p2) {}
    public static void reportPlayPause(NativeVideoAdView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1) {}
    public static void reportPlayError(NativeVideoAdView p0, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder p1, String p2) {}
}
