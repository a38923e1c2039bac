// Stand-in for the Pangle ad SDK class RewardStrategy (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.strategy;

public class RewardStrategy {
    public RewardStrategy() {
    }
    public RewardStrategy(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) {
    }
    public RewardStrategy(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem p2) {
    }
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup.PopupResult execute(com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardCallback p0) { return null; }
    public void forwardMessage(String p0) {}
    public String getName() { return null; }
    public int getType() { return 0; }
    public float getWeight() { return 0f; }
    public boolean isValid() { return false; }
}
