// Stand-in for the Pangle ad SDK class AdConfigs (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdConfigs {
    public AdConfigs() {
    }
    public static java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem> getMaterials(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    // The played time of the ad, from the controller's play progress.
    public static int getPlayDuration(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, long progress) { return (int) progress; }
    public static boolean hasCountdown(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return adInfo != null && adInfo.getCountdownInfo() != null; }
    public static boolean isEnabledForMode(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return adInfo != null && adInfo.getOrientationModeFlag() != 0; }
    // The longest end-card countdown, in ms.
    public static long getTimeout() { return 30000L; }
    public static boolean getVertical(com.bytedance.sdk.openadsdk.core.adconfig.Config config) { return false; }
    public static boolean hidesCountdown(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static boolean isLegacyMode() { return false; }
    public static boolean isCacheEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static boolean isVideoCompleted(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static boolean isProgressRewardEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adModel) { return false; }
}
