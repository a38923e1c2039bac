// Stand-in for the Pangle ad SDK class RewardLoadListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.loader;

public class RewardLoadListener {
    public RewardLoadListener() {
    }
    public RewardLoadListener(com.bytedance.sdk.openadsdk.ads.callback.reward.base.RewardAdLoadCallback callback) {
    }
    public Object getUpdateTime() { return null; }
    public void onAdCacheFinished(com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd loadedAd) {}
    public void onAdLoaded(com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd loadedAd) {}
    public void onCacheFinished() {}
    public Object onCached(com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest request) { return null; }
    public Object onCached(com.bytedance.sdk.openadsdk.core.component.reward.RewardVideoLoadRequest request) { return null; }
    public void onError(int code, String message) {}
    public Object onLoaded(com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest request) { return null; }
    public Object onLoaded(com.bytedance.sdk.openadsdk.core.component.reward.RewardVideoLoadRequest request) { return null; }
}
