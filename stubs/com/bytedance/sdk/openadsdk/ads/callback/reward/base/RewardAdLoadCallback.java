// Stand-in for the Pangle ad SDK class RewardAdLoadCallback (members from its callers).
package com.bytedance.sdk.openadsdk.ads.callback.reward.base;

public class RewardAdLoadCallback {
    public RewardAdLoadCallback() {
    }
    public RewardAdLoadCallback(Object object) {
    }
    public void onAdLoaded(com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd loadedAd) {}
    public void onAdCacheFinished(com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd loadedAd) {}
    public void onCacheFinished() {}
    public void onError(int code, String message) {}
}
