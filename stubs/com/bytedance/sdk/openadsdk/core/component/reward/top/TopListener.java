// Stand-in for the Pangle ad SDK class TopListener: handles the top bar's buttons for a reward video screen.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.BottomBarController;
import com.bytedance.sdk.openadsdk.core.component.reward.controller.RewardEndCardController;

public class TopListener {
    protected TTBaseVideoActivity activity;
    protected AdInfo2 adInfo;
    protected RewardEndCardController endCardController;
    protected BottomBarController barController;
    protected boolean flag;

    public TopListener() {
    }
    public TopListener(TTBaseVideoActivity activity, AdInfo2 adInfo, RewardEndCardController endCardController, BottomBarController barController, boolean flag) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.endCardController = endCardController;
        this.barController = barController;
        this.flag = flag;
    }
}
