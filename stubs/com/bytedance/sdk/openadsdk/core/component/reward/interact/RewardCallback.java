// Stand-in for the Pangle ad SDK class RewardCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class RewardCallback {
    public RewardCallback() {
    }
    public void closeAd() {}
    public void continueWatching() {}
    public Object getSource() { return null; }
    public void onCancel() {}
    public void onClose() {}
    public void onConfirm() {}
    public void onDismiss() {}
    public void onNegative() {}
    public void onPositive() {}
    public void onRewardGranted(int rewardCount) {}
    public void onShown() {}
}
