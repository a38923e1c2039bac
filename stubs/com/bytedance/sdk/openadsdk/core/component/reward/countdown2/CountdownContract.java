// Stand-in for the Pangle ad SDK class CountdownContract (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.countdown2;

public interface CountdownContract {
    default void attachView(android.widget.FrameLayout rewardView) {}
    default boolean canShow() { return false; }
    default int getAdLimit() { return 0; }
    default boolean hasAd() { return false; }
    default void setAdInfo(com.bytedance.sdk.openadsdk.core.component.reward.countdown2.RewardAdInfo adInfo) {}
    default void setEnabled(boolean enabled) {}
    default boolean tryShow(com.bytedance.sdk.openadsdk.core.component.reward.countdown2.RewardAdInfo info) { return false; }
    public static interface Callback<T0, T1> {
        default int getCountdownSeconds() { return 0; }
        default com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAdInfo() { return null; }
        default android.app.Activity getActivity() { return null; }
        default int getRewardType() { return 0; }
    }
}
