// Stand-in for the Pangle ad SDK class TemplateConfig (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class TemplateConfig {
    public TemplateConfig() {
    }
    // The reward count followed by the extra text.
    public static String buildDisplayText(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0, String extraData, String rewardNum) {
        return (rewardNum == null ? "" : rewardNum) + (extraData == null ? "" : extraData);
    }
    public static Object appendQuery(String p0) { return null; }
    public static java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem> getItems(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return null; }
    public static String toJsonString(Object p0) { return p0 == null ? null : String.valueOf(p0); }
    public static String getTagline(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return null; }
    public static String getLink(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return null; }
    public static boolean isDialogEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
    public static boolean isReloadEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
}
