// Stand-in for the Pangle ad SDK class TrackerManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact;

public class TrackerManager {
    public TrackerManager() {
    }
    public Object get(Class<com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker> p0) { return null; }
    public Object get(Class<com.bytedance.sdk.openadsdk.core.render.tracking.TrackerBinding> p0) { return null; }
}
