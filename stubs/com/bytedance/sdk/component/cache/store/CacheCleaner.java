// Stand-in for the Pangle SDK's CacheCleaner.
package com.bytedance.sdk.component.cache.store;

public interface CacheCleaner {
    boolean hasPending(String prefix);

    boolean isFull(int source, String prefix, com.bytedance.sdk.component.eventlog.api.CacheEntry entry);

    java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> takeExpired(int sourceId, com.bytedance.sdk.component.eventlog.api.CacheEntry entry, java.util.List<String> keys, String prefix);
}
