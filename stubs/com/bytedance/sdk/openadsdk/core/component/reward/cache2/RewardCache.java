// Stand-in for the Pangle ad SDK class RewardCache (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.cache2;

public interface RewardCache {
    default com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 get(String key) { return null; }
    default com.bytedance.sdk.openadsdk.model.api.slot.AdSlot getSlot(String key) { return null; }
    default boolean isMissing(String rewardKey) { return false; }
    default void putReference(String rewardKey, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, Object adObj) {}
    default void refresh(String rewardKey, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {}
    default void remove(String key) {}
    default void store(com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot adSlot, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {}
    default void storeAd(com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot adSlot, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) {}
}
