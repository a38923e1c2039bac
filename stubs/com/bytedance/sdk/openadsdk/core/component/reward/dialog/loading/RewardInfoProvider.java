// Stand-in for the Pangle ad SDK class RewardInfoProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog.loading;

public interface RewardInfoProvider {
    default void closeDialog() {}
    default void fromStateJson(String serializedState) {}
    default String getEndCardUrl() { return null; }
    default String getPlayUrl() { return null; }
    default String getToken() { return null; }
    default boolean isDialogShowing() { return false; }
    default boolean isReady() { return false; }
    default boolean isVerified() { return false; }
    default void setEndCardUrl(String endCardUrl) {}
    default void setPlayUrl(String playUrl) {}
    default void setPlayable(boolean playable) {}
    default void setRequestCount(int requestCount) {}
    default void setRewardAmount(int rewardAmount) {}
    default void setVerified(boolean verified) {}
    default void syncLoadState() {}
    default String toStateJson() { return null; }
    default boolean tryLoad(int event) { return false; }
}
