// Stand-in for the Kuaishou ad SDK class CacheStorage (members from its callers).
package com.kwad.sdk.core.videocache.db;

public interface CacheStorage {
    default com.kwad.sdk.core.videocache.CacheItem findByUrl(java.lang.String url) { return null; }
    default void save(java.lang.String url, com.kwad.sdk.core.videocache.CacheItem item) {}
}
