// Stand-in for the Pangle ad SDK class ClickActionListener (members from its callers).
package com.bytedance.sdk.openadsdk.core.render;

public class ClickActionListener extends com.bytedance.sdk.openadsdk.core.click.BaseClickListener {
    public ClickActionListener() {
    }
    public ClickActionListener(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String key, int tagCode) {
    }
    public <T> T getComponent(java.lang.Class<T> type) { return getHandler(type); }
    public void onClick(com.bytedance.sdk.openadsdk.core.component.splash.TsView splashContainer) {}
    public void onViewClick(android.view.View view, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 eventData) {}
    public void setClickEvent(Object object, com.bytedance.sdk.openadsdk.core.adconfig.EventData2 eventData) {}
    public void setDislikeView(Object dislikeView) { this.vDislikeView = dislikeView; }
    private Object vDislikeView;
}
