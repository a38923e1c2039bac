// Stand-in for the Pangle ad SDK class RewardComponent (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

public class RewardComponent {
    public RewardComponent() {
    }
    public RewardComponent(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem p2) {
    }
    public RewardComponent(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.adconfig.Config p1) {
    }
    public RewardComponent(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.adconfig.Config p1, com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem p2) {
    }
    public RewardComponent(android.app.Activity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) {
    }
    public void bindDialog(com.bytedance.sdk.openadsdk.core.widget.RewardDialog p0) {}
    public String buildJson() { return null; }
    public float getRatio() { return 0f; }
    public String getTipText() { return null; }
    public int getType() { return 0; }
    public void grantReward(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback p0) {}
    public boolean isAvailable() { return false; }
    public void setMessage(String p0) { this.vMessage = p0; }
    public com.bytedance.sdk.openadsdk.core.component.reward.interact.PopupResult showAndGetResult(com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback p0) { return null; }
    private String vMessage;
}
