// Stand-in for the Pangle ad SDK class CacheEntry (members from its callers).
package com.bytedance.sdk.component.log.api;

public class CacheEntry {
    public CacheEntry() {
    }
}
