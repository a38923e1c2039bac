// Stand-in for the Pangle express SDK's cache-updater interface.
package com.bytedance.sdk.component.adexpress.dynamic;

public interface CacheUpdater {
}
