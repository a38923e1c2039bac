// Stand-in for the Pangle SDK's EventRepository.
package com.bytedance.sdk.component.net.exec.dedup;

public class EventRepository {
    public com.bytedance.sdk.component.cache.dedup.CleanupResult cleanup(int a0, java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> a1) {
        return null;
    }

    public java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEntry> fetch(int a0, com.bytedance.sdk.component.eventlog.api.CacheEntry a1, String a2) {
        return null;
    }

    public void record(com.bytedance.sdk.component.eventlog.api.CacheEntry a0, int a1) {
    }

    public boolean send(int a0, boolean a1, String a2, com.bytedance.sdk.component.eventlog.api.CacheEntry a3) {
        return false;
    }
}
