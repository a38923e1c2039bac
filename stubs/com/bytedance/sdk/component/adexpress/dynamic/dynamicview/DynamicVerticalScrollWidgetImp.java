// Stand-in for the Pangle express SDK's dynamic-layout vertical scroll container element: a frame at the node's box.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;

public class DynamicVerticalScrollWidgetImp extends DynamicBaseWidgetImp {
    public DynamicVerticalScrollWidgetImp(Context context, DynamicRootView rootView, LayoutNode2 node) {
        super(context, rootView, node);
    }
}
