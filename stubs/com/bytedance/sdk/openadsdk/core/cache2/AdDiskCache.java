// Stand-in for the Pangle ad SDK class AdDiskCache (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache2;

public class AdDiskCache {
    public AdDiskCache() {
    }
    public void clear() {}
    public boolean contains(String p0) { return false; }
    public void evict(String p0) {}
    public com.bytedance.sdk.openadsdk.core.cache2.AdDiskCache.Entry get(String p0) { return null; }
    public void invalidate(String p0) {}
    public void putEntry(String p0, com.bytedance.sdk.openadsdk.core.component.reward.cache.Entry p1, boolean p2, long p3) {}
    public void putJson(String p0, String p1) {}
    public void putJsonWithFlag(String p0, String p1, boolean p2) {}
    public void remove(String p0) {}
    public static class Config {
        public Config() {
        }
    }
    public static class Entry<T0, T1> {
        public Entry() {
        }
        public Entry(String p0, Object p1, long p2, String p3) {
        }
        public Object createTime;
        public String data;
        public Object requestId;
    }
}
