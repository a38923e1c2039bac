// Stand-in for the Pangle ad SDK class PlayableUtils (members from its callers).
package com.bytedance.sdk.openadsdk.util;

public class PlayableUtils {
    public PlayableUtils() {
    }
    public static boolean shouldPreloadVideo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo adInfo) { return false; }
    public static boolean shouldPreloadVideo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { return false; }
}
