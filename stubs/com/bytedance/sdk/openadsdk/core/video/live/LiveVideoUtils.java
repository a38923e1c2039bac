// Stand-in for the Pangle ad SDK class LiveVideoUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.live;

public class LiveVideoUtils {
    public LiveVideoUtils() {
    }
    public static boolean isLiveAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) {
        return com.bytedance.sdk.openadsdk.core.live.LiveConfig.getInstance().isLiveAd(p0);
    }
    public static void logLiveDuration(String p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, long p2) {
        com.bytedance.sdk.openadsdk.core.log.AdLogger.logInfo(p0, String.valueOf(p2));
    }
}
