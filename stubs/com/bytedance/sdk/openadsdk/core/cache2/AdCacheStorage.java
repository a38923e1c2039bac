// Stand-in for the Pangle ad SDK class AdCacheStorage (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache2;

public interface AdCacheStorage {
    default void add(String slot, com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheResult adCacheResult, boolean enabled, long score, com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheQuery query) {}
    default void clear(String slot) {}
    default void clearAll(com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheQuery query) {}
    default com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheResult getBest(String slot, com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheQuery query) { return null; }
    default boolean hasAvailable(String slot, com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheQuery query) { return false; }
    default void remove(String key, String value) {}
    default void removeExpired(String slot, com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheQuery query) {}
    default void resetAll(String slot) {}
    default void setEnabled(String slot, String target, boolean enabled) {}
}
