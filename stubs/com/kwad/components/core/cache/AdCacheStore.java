// Stand-in for the Kuaishou ad SDK class AdCacheStore (members from its callers).
package com.kwad.components.core.cache;

public class AdCacheStore {
    public AdCacheStore() {
    }
    public void clearExpired() {}
    public static com.kwad.components.core.cache.AdCacheStore getInstance() { return null; }
    public void insertRecords(java.util.List<com.kwad.components.core.cache.AdCacheRecord> p0) {}
    public com.kwad.components.core.cache.ServerTimeSource queryConfig(java.lang.String p0) { return null; }
    public java.util.List<com.kwad.components.core.cache.AdCacheRecord> queryRecords(java.lang.String p0, long p1, int p2) { return null; }
    public void saveConfig(com.kwad.components.core.cache.ServerTimeSource p0) {}
}
