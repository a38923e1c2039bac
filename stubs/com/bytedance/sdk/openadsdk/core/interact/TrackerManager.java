// Stand-in for the Pangle ad SDK class TrackerManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact;

public class TrackerManager {
    public TrackerManager() {
    }
    public <T> T get(java.lang.Class<T> type) { return null; }
}
