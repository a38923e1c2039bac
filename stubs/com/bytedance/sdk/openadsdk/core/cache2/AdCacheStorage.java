// Stand-in for the Pangle ad SDK class AdCacheStorage (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache2;

public interface AdCacheStorage {
    default void add(String p0, com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheResult p1, boolean p2, long p3, com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheQuery p4) {}
    default void clear(String p0) {}
    default void clearAll(com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheQuery p0) {}
    default com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheResult getBest(String p0, com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheQuery p1) { return null; }
    default boolean hasAvailable(String p0, com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheQuery p1) { return false; }
    default void remove(String p0, String p1) {}
    default void removeExpired(String p0, com.bytedance.sdk.openadsdk.core.cache2.AdCache.AdCacheQuery p1) {}
    default void resetAll(String p0) {}
    default void setEnabled(String p0, String p1, boolean p2) {}
}
