// Stand-in for the Pangle SDK's Dispatcher2.
package com.bytedance.sdk.component.cache.dedup;

public interface Dispatcher2 {
    default boolean consume(int a0, boolean a1, String a2, com.bytedance.sdk.component.eventlog.api.CacheEntry a3) {
        return false;
    }

    default void dispatch(com.bytedance.sdk.component.eventlog.api.CacheEntry a0, int a1) {
    }

    default java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> fetchItems(int a0, com.bytedance.sdk.component.eventlog.api.CacheEntry a1, String a2) {
        return null;
    }

    default void handleEvent(com.bytedance.sdk.component.eventlog.api.CacheEntry a0, int a1) {
    }

    default java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> queryByKey(int a0, com.bytedance.sdk.component.eventlog.api.CacheEntry a1, String a2) {
        return null;
    }

    default java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> queryList(int a0, com.bytedance.sdk.component.eventlog.api.CacheEntry a1, Object a2) {
        return null;
    }

    default com.bytedance.sdk.component.cache.dedup.CleanupResult removeItems(int a0, java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> a1) {
        return null;
    }
}
