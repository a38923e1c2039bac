// Stand-in for the Pangle ad SDK class ClickActionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.interact;

public class ClickActionListener {
    public ClickActionListener() {
    }
    public <T> T getTracker(java.lang.Class<T> p0) { return null; }
    public void onClick(Object p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public void onClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
}
