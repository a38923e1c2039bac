// Stand-in for the Pangle ad SDK class EventTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.tracker;

public class EventTracker {
    public EventTracker() {
    }
    public static Object getInstance() { return null; }
}
