// Stand-in for the Pangle ad SDK class AdCache (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache2;

public class AdCache {
    public AdCache() {
    }
    public static class AdCacheQuery {
        public AdCacheQuery() {
        }
        public boolean filterByVersion() { return false; }
        public boolean getMaxCount() { return false; }
        public String getName() { return null; }
        public Object getOrderType() { return null; }
        public Object getSortType() { return null; }
        public boolean isDefaultTypeOnly() { return false; }
    }
    public static class AdCacheResult {
        public AdCacheResult() {
        }
        public AdCacheResult(String p0, long p1, long p2, String p3) {
        }
        public Object adKey;
        public Object count;
        public Object createTime;
        public long expireTime;
        public String id;
        public String slot;
        public long time;
        public Object value;
    }
}
