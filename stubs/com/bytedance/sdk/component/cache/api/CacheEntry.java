// Stand-in for the Pangle SDK's CacheEntry.
package com.bytedance.sdk.component.cache.api;

public interface CacheEntry {

}
