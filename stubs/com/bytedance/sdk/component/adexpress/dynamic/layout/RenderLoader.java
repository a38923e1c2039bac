// Stand-in for the Pangle ad SDK class RenderLoader (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class RenderLoader {
    public RenderLoader() {
    }
    public void load(com.bytedance.sdk.component.adexpress.render.DisplaySize p0) {}
    public Object setCallback(com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicCallback p0) { this.vCallback = p0; return null; }
    private com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicCallback vCallback;
}
