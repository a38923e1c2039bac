// Stand-in for the Pangle ad SDK class AdSwitchConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdSwitchConfig {
    public AdSwitchConfig() {
    }
    public AdSwitchConfig(org.json.JSONObject p0) {
    }
    public Object fillJson(org.json.JSONObject p0) { return null; }
    public static String getIdentifier(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return null; }
    public static boolean isEligible(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    // The reward trigger settings the ad carries.
    public static boolean isAutoPlay(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return p0 != null && p0.isRewardAutoPlay(); }
    public static int getStartDelay(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return p0 == null ? 0 : p0.getRewardStartDelay(); }
    public static int getEndDelay(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return p0 == null ? 0 : p0.getRewardEndDelay(); }
    public static boolean isEligible(com.bytedance.sdk.openadsdk.core.adconfig.Config p0) { return false; }
}
