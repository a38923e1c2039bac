// Stand-in for the Pangle ad SDK class AdTypeUtils (members from its callers).
package com.bytedance.sdk.openadsdk.utils;

public class AdTypeUtils {
    public AdTypeUtils() {
    }
    public static boolean isLoopPlay(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
}
