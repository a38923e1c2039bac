// Stand-in for the Kuaishou ad SDK class CacheKeyGenerator (members from its callers).
package com.kwad.sdk.core.diskcache.cache;

public class CacheKeyGenerator {
    public CacheKeyGenerator() {
    }
    public static java.lang.String generateKey(java.lang.String url) { return null; }
}
