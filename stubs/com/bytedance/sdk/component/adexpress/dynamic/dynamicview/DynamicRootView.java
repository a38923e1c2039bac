// Stand-in for the Pangle ad SDK class DynamicRootView (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicRootView {
    public DynamicRootView() {
    }
    public DynamicRootView(android.content.Context p0, com.bytedance.sdk.component.adexpress.theme.ThemeStatusBroadcastReceiver p1, boolean p2, com.bytedance.sdk.component.adexpress.render.DisplaySize p3, com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicInteractCallback p4) {
    }
    public int getChildCount() { return 0; }
    public void notifyRenderFail(int p0, Object p1) {}
    public Object notifyRenderFail(int p0, String p1) { return null; }
    public void pause() {}
    public void release() {}
    public void render(com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2 p0, int p1) {}
    public void setBgColor(Object p0) { this.vBgColor = p0; }
    public void setBgMaterialCenterCalcColor(Object p0) { this.vBgMaterialCenterCalcColor = p0; }
    public void setLayoutParams(com.bytedance.sdk.component.adexpress.dynamic.render.LayoutParams p0) { this.vLayoutParams = p0; }
    public void setRenderListener(DynamicRenderer p0) { this.vRenderListener = p0; }
    public void setSoundMute(boolean p0) { this.vSoundMute = p0; }
    private Object vBgColor;
    private Object vBgMaterialCenterCalcColor;
    private com.bytedance.sdk.component.adexpress.dynamic.render.LayoutParams vLayoutParams;
    private DynamicRenderer vRenderListener;
    private boolean vSoundMute;
}
