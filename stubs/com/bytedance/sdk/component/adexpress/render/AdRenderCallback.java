// Stand-in for the Pangle ad SDK class AdRenderCallback (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class AdRenderCallback {
    public AdRenderCallback() {
    }
    public int getDynamicType() { return 0; }
    public android.view.View getView() { return null; }
    public void onClick(android.view.View p0, int p1, com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo p2) {}
    public void onDynamicClick(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.InteractionInfo p2) {}
    public void onDynamicClick(android.view.View p0, int p1, com.bytedance.sdk.component.adexpress.InteractionInfo p2, int p3) {}
    public void onRenderResult(com.bytedance.sdk.component.adexpress.render.RenderResult p0) {}
    public void render(com.bytedance.sdk.component.adexpress.render.LoadResultListener p0) {}
}
