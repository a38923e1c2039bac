// Stand-in for the Pangle ad SDK class AdFeatureChecker: reads feature switches of an ad.
package com.bytedance.sdk.openadsdk.tools;

public class AdFeatureChecker {
    public AdFeatureChecker() {
    }
    // Feedback is offered together with dislike.
    public static boolean isFeedbackEnabled(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {
        return adInfo != null && adInfo.isDislikeEnabled();
    }
}
