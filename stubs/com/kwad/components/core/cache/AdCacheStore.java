// Stand-in for the Kuaishou ad SDK class AdCacheStore (members from its callers).
package com.kwad.components.core.cache;

public class AdCacheStore {
    public AdCacheStore() {
    }
    public void clearExpired() {}
    public static com.kwad.components.core.cache.AdCacheStore getInstance() { return null; }
    public void insertRecords(java.util.List<com.kwad.components.core.cache.AdCacheRecord> records) {}
    public com.kwad.components.core.cache.ServerTimeSource queryConfig(java.lang.String posId) { return null; }
    public java.util.List<com.kwad.components.core.cache.AdCacheRecord> queryRecords(java.lang.String posId, long nowSeconds, int cacheSize) { return null; }
    public void saveConfig(com.kwad.components.core.cache.ServerTimeSource config) {}
}
