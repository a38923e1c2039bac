// Stand-in for the Pangle ad SDK class RewardLoadListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.loader;

public class RewardLoadListener {
    public RewardLoadListener() {
    }
    public RewardLoadListener(com.bytedance.sdk.openadsdk.ads.callback.reward.base.RewardAdLoadCallback p0) {
    }
    public Object getUpdateTime() { return null; }
    public void onAdCacheFinished(com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd p0) {}
    public void onAdLoaded(com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd p0) {}
    public void onCacheFinished() {}
    public Object onCached(com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest p0) { return null; }
    public Object onCached(com.bytedance.sdk.openadsdk.core.component.reward.RewardVideoLoadRequest p0) { return null; }
    public void onError(int p0, String p1) {}
    public Object onLoaded(com.bytedance.sdk.openadsdk.core.component.reward.RewardAdRequest p0) { return null; }
    public Object onLoaded(com.bytedance.sdk.openadsdk.core.component.reward.RewardVideoLoadRequest p0) { return null; }
}
