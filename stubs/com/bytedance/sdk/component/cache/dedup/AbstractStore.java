// Stand-in for the Pangle SDK's AbstractStore.
package com.bytedance.sdk.component.cache.dedup;

public class AbstractStore {
    public boolean hasPending(String a0) {
        return false;
    }

    public boolean isFull(int a0, String a1, com.bytedance.sdk.component.eventlog.api.CacheEntry a2) {
        return false;
    }

    public java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> takeExpired(int a0, com.bytedance.sdk.component.eventlog.api.CacheEntry a1, java.util.List<String> a2, String a3) {
        return null;
    }
}
