// Stand-in for the Pangle ad SDK class CardTopListener: a top bar listener bound to the screen's controllers.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class CardTopListener extends TopListener {
    public CardTopListener(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardEndCardController p2, com.bytedance.sdk.openadsdk.core.component.reward.controller.BottomBarController p3, boolean p4) {
        super(p0, p1, p2, p3, p4);
    }
}
