// Stand-in for the Pangle ad SDK class EmptyView (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class EmptyView {
    public EmptyView() {
    }
    public EmptyView(android.content.Context p0, com.bytedance.sdk.openadsdk.core.component.splash.TsView p1, int p2) {
    }
    public void setAdType(int p0) { this.vAdType = p0; }
    public Object setCallback(com.bytedance.sdk.openadsdk.core.component.splash.express.Callback p0) { this.vCallback = p0; return null; }
    public void setMaterialMeta(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { this.vMaterialMeta = p0; }
    public void setNeedCheckingShow(boolean p0) { this.vNeedCheckingShow = p0; }
    private int vAdType;
    private com.bytedance.sdk.openadsdk.core.component.splash.express.Callback vCallback;
    private com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 vMaterialMeta;
    private boolean vNeedCheckingShow;
    public static interface Callback<T0, T1> {
        default void onAttached() {}
        default void onDetached() {}
        default void onShow(android.view.View p0) {}
        default void onWindowFocusChanged(boolean p0) {}
    }
}
