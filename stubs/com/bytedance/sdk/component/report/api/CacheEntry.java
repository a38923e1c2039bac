// Stand-in for the Pangle SDK's CacheEntry.
package com.bytedance.sdk.component.report.api;

public interface CacheEntry {

}
