// Stand-in for the Pangle ad SDK class WidgetFactory (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class WidgetFactory<T0> {
    public WidgetFactory() {
    }
    public com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> create(android.content.Context p0) { return null; }
}
