// Stand-in for the Pangle ad SDK class DynamicClickTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.cache;

public class DynamicClickTracker {
    public DynamicClickTracker() {
    }
    public Object tracker;
}
