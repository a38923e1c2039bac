// Stand-in for the Pangle SDK's CacheEntry.
package com.bytedance.sdk.component.net.api;

public interface CacheEntry {

}
