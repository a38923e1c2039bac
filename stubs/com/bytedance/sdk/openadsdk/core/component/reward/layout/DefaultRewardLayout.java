// Stand-in for the Pangle ad SDK class DefaultRewardLayout: the standard layout of a reward video screen.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class DefaultRewardLayout extends BaseRewardLayout {
    public DefaultRewardLayout(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, boolean portrait) {
        super(activity, adInfo, !portrait);
    }
}
