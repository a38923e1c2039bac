// Stand-in for the Kuaishou ad SDK class CacheStorage (members from its callers).
package com.kwad.sdk.core.videocache.db;

public interface CacheStorage {
    default com.kwad.sdk.core.videocache.CacheItem findByUrl(java.lang.String p0) { return null; }
    default void save(java.lang.String p0, com.kwad.sdk.core.videocache.CacheItem p1) {}
}
