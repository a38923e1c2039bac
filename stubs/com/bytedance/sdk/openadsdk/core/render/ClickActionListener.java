// Stand-in for the Pangle ad SDK class ClickActionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.render;

public class ClickActionListener extends com.bytedance.sdk.openadsdk.core.click.BaseClickListener {
    public ClickActionListener() {
    }
    public ClickActionListener(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, String p2, int p3) {
    }
    public <T> T getComponent(java.lang.Class<T> p0) { return getHandler(p0); }
    public void onClick(com.bytedance.sdk.openadsdk.core.component.splash.TsView p0) {}
    public void onViewClick(android.view.View p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public void setClickEvent(Object p0, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 p1) {}
    public void setDislikeView(Object p0) { this.vDislikeView = p0; }
    private Object vDislikeView;
}
