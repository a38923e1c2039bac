// Stand-in for the Pangle ad SDK class AdConfigUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdConfigUtils {
    public AdConfigUtils() {
    }
    public AdConfigUtils(org.json.JSONObject config) {
    }
    public static int getAppStatus(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public static Object getDetailValue(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public static int getDownloadMode(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public static Object getDownloadSettingFlag(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public static Object getExtraValue(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public static int getInteractionType(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public static int getLandingType(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public static int getLinkMode(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public static int getOptimizeSwitch(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public static int getPreloadMode(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 1; }
    public int getRewardCount() { return 0; }
    public static int getRewardCountFor(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public static int getSizeThreshold(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return 0; }
    public boolean isCacheEnabled() { return false; }
    public static boolean isCacheEnabledFor(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static boolean isDownloadEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
}
