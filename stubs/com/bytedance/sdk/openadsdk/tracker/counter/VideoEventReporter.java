// Stand-in for the Pangle ad SDK class VideoEventReporter (members from its callers).
package com.bytedance.sdk.openadsdk.tracker.counter;

public class VideoEventReporter {
    public VideoEventReporter() {
    }
    public static void reportPlayLoad(Object p0, NativeVideoAdView p1, com.bykv.vk.openvk.component.video.api.model.VideoAdInfo p2) {}
}
