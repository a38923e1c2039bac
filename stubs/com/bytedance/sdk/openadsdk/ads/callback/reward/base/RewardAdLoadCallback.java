// Stand-in for the Pangle ad SDK class RewardAdLoadCallback (members from its callers).
package com.bytedance.sdk.openadsdk.ads.callback.reward.base;

public class RewardAdLoadCallback {
    public RewardAdLoadCallback() {
    }
    public RewardAdLoadCallback(Object p0) {
    }
    public void onAdLoaded(com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd p0) {}
    public void onAdCacheFinished(com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd p0) {}
    public void onCacheFinished() {}
    public void onError(int p0, String p1) {}
}
