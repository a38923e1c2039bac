// Stand-in for the Pangle ad SDK class ClickActionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.render;

public class ClickActionListener {
    public ClickActionListener() {
    }
    public ClickActionListener(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2, int p3) {
    }
    public Object getComponent(Class<com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker> p0) { return null; }
    public com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker getComponent(Class<com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker> p0) { return null; }
    public Object getHandler(Class<com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker> p0) { return null; }
    public Object getHandler(Class<com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker> p0) { return null; }
    public void onClick(com.bytedance.sdk.openadsdk.core.component.splash.TsView p0) {}
    public void onViewClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public void setClickEvent(Object p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public void setDislikeView(Object p0) { this.vDislikeView = p0; }
    private Object vDislikeView;
}
