// Stand-in for the Pangle ad SDK class PlayAgainTopListener: a top bar listener bound to the screen's controllers.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

public class PlayAgainTopListener extends TopListener {
    public PlayAgainTopListener(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adModel, com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardEndCardController endCardController, com.bytedance.sdk.openadsdk.core.component.reward.controller.BottomBarController bottomBarController, boolean flag) {
        super(activity, adModel, endCardController, bottomBarController, flag);
    }
}
