// Stand-in for the Pangle ad SDK class TrackerManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.render;

public class TrackerManager extends com.bytedance.sdk.openadsdk.core.interact.TrackerManager {
    protected final TouchTracker tracker = new TouchTracker();
    protected android.content.Context context;
    protected com.bytedance.sdk.openadsdk.core.adconfig.EventData2 listener;
    private final java.util.Map<Class<?>, Object> components = new java.util.HashMap<>();
    public TrackerManager() {
    }
    public TrackerManager(android.content.Context p0) {
        this.context = p0;
    }
    public <T> void register(java.lang.Class<T> type, T component) { components.put(type, component); }
    public <T> T getComponent(java.lang.Class<T> type) { return get(type); }
    public <T> T getTracker(java.lang.Class<T> type) { return get(type); }
    // A click on the view is reported like a render of it with the click's data.
    public void onClick(android.view.View view, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 data) { renderAd(view, data); }
    public TrackerManager(Object p0) {
    }
    public void bindInteract(boolean p0, com.bytedance.sdk.component.adexpress.dynamic.interact.InteractAction p1) {}
    @Override
    public <T> T get(java.lang.Class<T> p0) { return p0.cast(components.get(p0)); }
    public void onFinish() {}
    public void onShow(android.view.View p0) {}
    public void onViewRemoved(android.view.View p0) {}
    public void onViewTouched(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public void parseExtra(org.json.JSONObject p0) {}
    public void renderAd(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public void setRenderListener(com.bytedance.sdk.component.adexpress.render.AdRenderCallback p0) { this.vRenderListener = p0; }
    private com.bytedance.sdk.component.adexpress.render.AdRenderCallback vRenderListener;
}
