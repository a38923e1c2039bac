// Stand-in for the Pangle ad SDK class DynamicCallback (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.callback;

public class DynamicCallback {
    public DynamicCallback() {
    }
    public void onLayoutParsed(com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2 p0) {}
    public void onParsed(com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2 p0) {}
}
