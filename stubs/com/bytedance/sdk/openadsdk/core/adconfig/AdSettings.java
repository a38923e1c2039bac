// Stand-in for the Pangle ad SDK class AdSettings (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdSettings {
    public AdSettings() {
    }
    public static boolean isVideoEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo p0) { return false; }
    public static boolean isVideoEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { return false; }
}
