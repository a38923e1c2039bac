// Stand-in for the Pangle ad SDK class VideoAdUtils (members from its callers).
package com.bytedance.sdk.openadsdk.adutil;

public class VideoAdUtils {
    public VideoAdUtils() {
    }
    public static boolean isVideoAd(com.bytedance.sdk.openadsdk.core.adconfig.Config config) { return false; }
}
