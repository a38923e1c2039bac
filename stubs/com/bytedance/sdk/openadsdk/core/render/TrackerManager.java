// Stand-in for the Pangle ad SDK class TrackerManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.render;

public class TrackerManager extends com.bytedance.sdk.openadsdk.core.interact.TrackerManager {
    protected final TouchTracker tracker = new TouchTracker();
    protected android.content.Context context;
    protected com.bytedance.sdk.openadsdk.core.adconfig.EventData2 listener;
    private final java.util.Map<Class<?>, Object> components = new java.util.HashMap<>();
    public TrackerManager() {
    }
    public TrackerManager(android.content.Context context) {
        this.context = context;
    }
    public <T> void register(java.lang.Class<T> type, T component) { components.put(type, component); }
    public <T> T getComponent(java.lang.Class<T> type) { return get(type); }
    public <T> T getTracker(java.lang.Class<T> type) { return get(type); }
    // A click on the view is reported like a render of it with the click's data.
    public void onClick(android.view.View view, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 data) { renderAd(view, data); }
    public TrackerManager(Object object) {
    }
    public void bindInteract(boolean support, com.bytedance.sdk.component.adexpress.dynamic.interact.InteractAction listener) {}
    @Override
    public <T> T get(java.lang.Class<T> type) { return type.cast(components.get(type)); }
    public void onFinish() {}
    public void onShow(android.view.View container) {}
    public void onViewRemoved(android.view.View view) {}
    public void onViewTouched(android.view.View touchView, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 runtimeData) {}
    public void parseExtra(org.json.JSONObject extra) {}
    public void renderAd(android.view.View view, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 eventData) {}
    public void setRenderListener(com.bytedance.sdk.component.adexpress.render.AdRenderCallback renderListener) { this.vRenderListener = renderListener; }
    private com.bytedance.sdk.component.adexpress.render.AdRenderCallback vRenderListener;
}
