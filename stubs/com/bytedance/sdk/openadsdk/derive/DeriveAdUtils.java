// Stand-in for the Pangle ad SDK class DeriveAdUtils (members from its callers).
package com.bytedance.sdk.openadsdk.derive;

public class DeriveAdUtils {
    public DeriveAdUtils() {
    }
    public static boolean isLottieVideo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
    public static com.bytedance.adsdk.ugeno.animation.LottieConfig getLottieConfig(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return null; }
}
