// Stand-in for the Pangle ad SDK class AdCache (members from its callers): the query and result types of the ad cache.
package com.bytedance.sdk.openadsdk.core.cache2;

public class AdCache {
    public AdCache() {
    }
    public enum SortType { LATEST, HIGHEST_SCORE, FIRST }
    public enum OrderType { ORDER_BY_EXPIRE, ORDER_BY_CREATE }

    public static class AdCacheQuery {
        private final String name;
        private final int maxCount;
        private final SortType sortType;
        private final OrderType orderType;
        private final boolean filterByVersion;
        private final boolean defaultTypeOnly;

        public AdCacheQuery() {
            this(null, 0, SortType.LATEST, OrderType.ORDER_BY_EXPIRE, false, false);
        }
        public AdCacheQuery(String name, int maxCount, SortType sortType, OrderType orderType, boolean filterByVersion, boolean defaultTypeOnly) {
            this.name = name;
            this.maxCount = maxCount;
            this.sortType = sortType;
            this.orderType = orderType;
            this.filterByVersion = filterByVersion;
            this.defaultTypeOnly = defaultTypeOnly;
        }
        public boolean filterByVersion() { return filterByVersion; }
        public int getMaxCount() { return maxCount; }
        public String getName() { return name; }
        public OrderType getOrderType() { return orderType; }
        public SortType getSortType() { return sortType; }
        public boolean isDefaultTypeOnly() { return defaultTypeOnly; }
    }
    public static class AdCacheResult {
        public AdCacheResult() {
        }
        public AdCacheResult(String id, long time, long expireTime, String slot) {
            this.id = id;
            this.time = time;
            this.expireTime = expireTime;
            this.slot = slot;
        }
        public String adKey;
        public int count;
        public long createTime;
        public long expireTime;
        public String id;
        public String slot;
        public long time;
        public String value;
    }
}
