// Stand-in for the Pangle ad SDK class RewardConfigUtils: reads an ad's reward countdown settings.
package com.bytedance.sdk.openadsdk.core.adconfig;

public class RewardConfigUtils {
    public RewardConfigUtils() {
    }
    public static boolean hasCountdown(AdInfo2 ad) {
        return ad != null && ad.getCountdownInfo() != null && ad.getCountdownInfo().isEnabled();
    }
    public static int getCountdownType(AdInfo2 ad) {
        return hasCountdown(ad) ? ad.getCountdownInfo().getType() : 0;
    }
    public static int getCountdownSeconds(AdInfo2 ad) {
        return hasCountdown(ad) ? ad.getCountdownInfo().getCount() : 0;
    }
    public static boolean isRewardBlocked(AdInfo2 ad) {
        return com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker.isBlocked(ad);
    }
}
