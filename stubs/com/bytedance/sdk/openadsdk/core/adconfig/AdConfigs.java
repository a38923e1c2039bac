// Stand-in for the Pangle ad SDK class AdConfigs (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdConfigs {
    public AdConfigs() {
    }
    public static java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem> getMaterials(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return null; }
    public static Object getTimeout() { return null; }
    public static boolean getVertical(com.bytedance.sdk.openadsdk.core.adconfig.Config p0) { return false; }
    public static boolean hidesCountdown(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public static boolean isLegacyMode() { return false; }
    public static boolean isCacheEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public static boolean isVideoCompleted(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public static boolean isProgressRewardEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
}
