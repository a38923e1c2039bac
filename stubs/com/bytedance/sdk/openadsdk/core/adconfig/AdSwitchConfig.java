// Stand-in for the Pangle ad SDK class AdSwitchConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdSwitchConfig {
    public AdSwitchConfig() {
    }
    public AdSwitchConfig(org.json.JSONObject switchJson) {
    }
    public Object fillJson(org.json.JSONObject json) { return null; }
    public static String getIdentifier(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public static boolean isEligible(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    // The reward trigger settings the ad carries.
    public static boolean isAutoPlay(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return adInfo != null && adInfo.isRewardAutoPlay(); }
    public static int getStartDelay(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return adInfo == null ? 0 : adInfo.getRewardStartDelay(); }
    public static int getEndDelay(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return adInfo == null ? 0 : adInfo.getRewardEndDelay(); }
    public static boolean isEligible(com.bytedance.sdk.openadsdk.core.adconfig.Config config) { return false; }
}
