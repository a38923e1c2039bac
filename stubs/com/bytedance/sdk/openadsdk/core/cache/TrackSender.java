// Stand-in for the Pangle ad SDK class TrackSender (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class TrackSender {
    public TrackSender() {
    }
    public static void trackSafely(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, Double price) {}
    public static void trackWithSafely(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, Double price, String campaign, String renderer) {}
}
