// Stand-in for the Pangle SDK's AbstractStore.
package com.bytedance.sdk.component.cache.dedup;

public class AbstractStore {
    public boolean hasPending(String prefix) {
        return false;
    }

    public boolean isFull(int source, String prefix, com.bytedance.sdk.component.eventlog.api.CacheEntry entry) {
        return false;
    }

    public java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> takeExpired(int sourceId, com.bytedance.sdk.component.eventlog.api.CacheEntry entry, java.util.List<String> keys, String prefix) {
        return null;
    }
}
