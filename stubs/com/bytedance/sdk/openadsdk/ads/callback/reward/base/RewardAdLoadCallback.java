// Stand-in for the Pangle ad SDK class RewardAdLoadCallback (members from its callers).
package com.bytedance.sdk.openadsdk.ads.callback.reward.base;

public class RewardAdLoadCallback {
    public RewardAdLoadCallback() {
    }
    public RewardAdLoadCallback(Object p0) {
    }
}
