// Stand-in for the Kuaishou ad SDK class CacheItem (members from its callers).
package com.kwad.sdk.core.videocache;

public class CacheItem {
    public java.lang.Long contentLength;
    public java.lang.String filePath;
    public java.lang.String url;
    public CacheItem() {
    }
    public CacheItem(java.lang.String p0, long p1, java.lang.String p2) {
    }
}
