// Stand-in for the Pangle ad SDK class DefaultTopListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class DefaultTopListener {
    public DefaultTopListener() {
    }
    public DefaultTopListener(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardEndCardController p2, BottomBarController p3, boolean p4) {
    }
}
