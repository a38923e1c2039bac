// Stand-in for the Pangle ad SDK class RewardInfoProvider (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog.loading;

public interface RewardInfoProvider {
    default void closeDialog() {}
    default void fromStateJson(String p0) {}
    default String getEndCardUrl() { return null; }
    default String getPlayUrl() { return null; }
    default String getToken() { return null; }
    default boolean isDialogShowing() { return false; }
    default boolean isReady() { return false; }
    default boolean isVerified() { return false; }
    default void setEndCardUrl(String p0) {}
    default void setPlayUrl(String p0) {}
    default void setPlayable(boolean p0) {}
    default void setRequestCount(int p0) {}
    default void setRewardAmount(int p0) {}
    default void setVerified(boolean p0) {}
    default void syncLoadState() {}
    default String toStateJson() { return null; }
    default boolean tryLoad(int p0) { return false; }
}
