// Stand-in for the Pangle SDK's CacheEntry.
package com.bytedance.sdk.component.events.api;

public interface CacheEntry {

}
