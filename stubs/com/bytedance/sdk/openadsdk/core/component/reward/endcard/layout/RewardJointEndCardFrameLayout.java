// Stand-in for the Pangle ad SDK class RewardJointEndCardFrameLayout (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout;

public class RewardJointEndCardFrameLayout {
    public RewardJointEndCardFrameLayout() {
    }
}
