// Stand-in for the Pangle SDK's CacheEntry.
package com.bytedance.sdk.component.cache.model;

public interface CacheEntry {

}
