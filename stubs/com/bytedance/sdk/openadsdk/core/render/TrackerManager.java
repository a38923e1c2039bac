// Stand-in for the Pangle ad SDK class TrackerManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.render;

public class TrackerManager {
    protected final TouchTracker tracker = new TouchTracker();
    public TrackerManager() {
    }
    public TrackerManager(android.content.Context p0) {
    }
    public TrackerManager(Object p0) {
    }
    public void bindInteract(boolean p0, com.bytedance.sdk.component.adexpress.dynamic.interact.InteractAction p1) {}
    public <T> T get(java.lang.Class<T> p0) { return null; }
    public void onFinish() {}
    public void onShow(android.view.View p0) {}
    public void onViewRemoved(android.view.View p0) {}
    public void onViewTouched(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public void parseExtra(org.json.JSONObject p0) {}
    public void renderAd(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public void setRenderListener(com.bytedance.sdk.component.adexpress.render.AdRenderCallback p0) { this.vRenderListener = p0; }
    private com.bytedance.sdk.component.adexpress.render.AdRenderCallback vRenderListener;
}
