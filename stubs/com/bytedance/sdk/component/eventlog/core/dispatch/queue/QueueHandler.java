// Stand-in for the Pangle SDK's QueueHandler.
package com.bytedance.sdk.component.eventlog.core.dispatch.queue;

public class QueueHandler {
    public com.bytedance.sdk.component.cache.dedup.CleanupResult buildDeleteResult(int a0, java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> a1) {
        return null;
    }

    public boolean consume(int a0, String a1, com.bytedance.sdk.component.eventlog.api.CacheEntry a2) {
        return false;
    }

    public void enqueue(com.bytedance.sdk.component.eventlog.api.CacheEntry a0) {
    }

    public java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> takeExpired(int a0, com.bytedance.sdk.component.eventlog.api.CacheEntry a1, java.util.List<String> a2, String a3) {
        return null;
    }
}
