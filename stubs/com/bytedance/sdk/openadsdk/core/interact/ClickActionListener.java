// Stand-in for the Pangle ad SDK class ClickActionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact;

public class ClickActionListener {
    public ClickActionListener() {
    }
    public Object getTracker(Class<com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker> p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.render.tracking.TrackerBinding getTracker(Class<com.bytedance.sdk.openadsdk.core.render.tracking.TrackerBinding> p0) { return null; }
    public void onClick(Object p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public void onClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
}
