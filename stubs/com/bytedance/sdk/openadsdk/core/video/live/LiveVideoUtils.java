// Stand-in for the Pangle ad SDK class LiveVideoUtils (members from its callers).
package com.bytedance.sdk.openadsdk.core.video.live;

public class LiveVideoUtils {
    public LiveVideoUtils() {
    }
    public static boolean isLiveAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {
        return com.bytedance.sdk.openadsdk.core.live.LiveConfig.getInstance().isLiveAd(adInfo);
    }
    public static void logLiveDuration(String event, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, long uploadTime) {
        com.bytedance.sdk.openadsdk.core.log.AdLogger.logInfo(event, String.valueOf(uploadTime));
    }
}
