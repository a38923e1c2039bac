// Stand-in for the Pangle ad SDK class WidgetFactory (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class WidgetFactory {
    public WidgetFactory() {
    }
}
