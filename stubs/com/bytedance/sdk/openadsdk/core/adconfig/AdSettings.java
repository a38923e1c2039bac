// Stand-in for the Pangle ad SDK class AdSettings (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdSettings {
    public AdSettings() {
    }
    public static boolean isVideoEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo) { return false; }
    public static boolean isVideoEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
}
