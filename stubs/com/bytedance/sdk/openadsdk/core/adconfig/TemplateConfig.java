// Stand-in for the Pangle ad SDK class TemplateConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class TemplateConfig {
    public TemplateConfig() {
    }
    // The reward count followed by the extra text.
    public static String buildDisplayText(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String extraData, String rewardNum) {
        return (rewardNum == null ? "" : rewardNum) + (extraData == null ? "" : extraData);
    }
    public static Object appendQuery(String key) { return null; }
    public static java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem> getItems(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public static String toJsonString(Object extra) { return extra == null ? null : String.valueOf(extra); }
    public static String getTagline(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public static String getLink(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
    public static boolean isDialogEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static boolean isReloadEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
}
