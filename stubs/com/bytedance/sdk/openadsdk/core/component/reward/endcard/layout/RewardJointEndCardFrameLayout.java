// Stand-in for the Pangle ad SDK class RewardJointEndCardFrameLayout: the frame of a joint end card.
package com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout;

public class RewardJointEndCardFrameLayout extends android.widget.FrameLayout {
    private final com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo;

    public RewardJointEndCardFrameLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {
        super(activity);
        this.adInfo = adInfo;
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAdInfo() { return adInfo; }
}
