// Stand-in for the Pangle SDK's CacheCleaner.
package com.bytedance.sdk.component.cache.store;

public interface CacheCleaner {
    boolean hasPending(String a0);

    boolean isFull(int a0, String a1, com.bytedance.sdk.component.eventlog.api.CacheEntry a2);

    java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> takeExpired(int a0, com.bytedance.sdk.component.eventlog.api.CacheEntry a1, java.util.List<String> a2, String a3);
}
