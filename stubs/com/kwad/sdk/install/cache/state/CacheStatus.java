// Stand-in for the Kuaishou ad SDK class CacheStatus (members from its callers).
package com.kwad.sdk.install.cache.state;

public class CacheStatus {
    public CacheStatus() {
    }
    public static int getLoadCount() { return 0; }
}
