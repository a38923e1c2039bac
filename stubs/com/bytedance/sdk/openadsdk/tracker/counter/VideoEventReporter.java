// Stand-in for the Pangle ad SDK class VideoEventReporter (members from its callers).
package com.bytedance.sdk.openadsdk.tracker.counter;

import com.bytedance.sdk.openadsdk.core.component.video.NativeVideoAdView;

public class VideoEventReporter {
    public VideoEventReporter() {
    }
    public static void reportPlayLoad(Object adInfo, NativeVideoAdView nativeVideoAdView, com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo) {}
    public static void reportPlayStart(NativeVideoAdView nativeVideoAdView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder) {}
    public static void reportPlayComplete(NativeVideoAdView nativeVideoAdView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder) {}
    public static void reportPlayContinue(NativeVideoAdView nativeVideoAdView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder) {}
    public static void reportPlayBreak(NativeVideoAdView nativeVideoAdView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder, Object object) {}
    public static void reportPlayPause(NativeVideoAdView nativeVideoAdView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder) {}
    public static void reportPlayError(NativeVideoAdView nativeVideoAdView, com.bytedance.sdk.openadsdk.ln.event.PlayEventParams.Builder builder, String jobKey) {}
}
