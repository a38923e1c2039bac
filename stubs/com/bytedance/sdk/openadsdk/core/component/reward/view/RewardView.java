// Stand-in for the Pangle ad SDK class RewardView (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.view;

public class RewardView {
    public RewardView() {
    }
    public RewardView(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity) {
    }
    public void bindAd(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {}
    public void bindAdSlot(com.bytedance.sdk.openadsdk.core.render.AdSlotInfo adSlot) {}
    public void onEndCardClose() {}
    public void show() {}
    public void showText(String text) {}
}
