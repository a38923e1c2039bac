// Stand-in for the Pangle ad SDK class RewardCache (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.cache2;

public interface RewardCache {
    default com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 get(String p0) { return null; }
    default com.bytedance.sdk.openadsdk.model.api.slot.AdSlot getSlot(String p0) { return null; }
    default boolean isMissing(String p0) { return false; }
    default void putReference(String p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, Object p2) {}
    default void refresh(String p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) {}
    default void remove(String p0) {}
    default void store(com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) {}
    default void storeAd(com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1) {}
}
