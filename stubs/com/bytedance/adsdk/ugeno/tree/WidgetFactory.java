// Stand-in for the Pangle SDK's WidgetFactory.
package com.bytedance.adsdk.ugeno.tree;

public class WidgetFactory<T> {
    public com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> create(android.content.Context a0) {
        return null;
    }
}
