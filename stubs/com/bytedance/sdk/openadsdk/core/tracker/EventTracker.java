// Stand-in for the Pangle ad SDK class EventTracker (members from its callers).
package com.bytedance.sdk.openadsdk.core.tracker;

public class EventTracker {
    public EventTracker() {
    }
    public static Object getInstance() { return null; }
    public void track(String p0, int p1, String p2) {}
}
