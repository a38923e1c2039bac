// Stand-in for the Pangle ad SDK class RewardLayoutImpl: the reward video layout with a countdown label.
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

public class RewardLayoutImpl extends BaseRewardLayout {
    private int countdownVisibility;
    private int countdownSeconds;

    public RewardLayoutImpl(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity activity, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, boolean landingPage) {
        super(activity, adInfo, false);
    }
    public void updateCountdown(int visibility, int seconds) {
        this.countdownVisibility = visibility;
        this.countdownSeconds = seconds;
    }
    public int getCountdownVisibility() { return countdownVisibility; }
    public int getCountdownSeconds() { return countdownSeconds; }
}
