// Stand-in for the Pangle ad SDK class AdPlayerCheck (members from its callers).
package com.bytedance.sdk.openadsdk.storage;

public class AdPlayerCheck {
    public AdPlayerCheck() {
    }
    public static boolean canPlay(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static boolean isCacheEnabled(com.bytedance.sdk.openadsdk.core.adconfig.Config config) { return false; }
    public static boolean isSupported(com.bytedance.sdk.openadsdk.core.adconfig.Config config) { return false; }
    public static boolean usesVideoMeta(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
}
