// Stand-in for the Pangle express SDK's dynamic-layout inner scroll container element: a frame at the node's box.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;

public class DynamicBaseInternalScrollWidgetImp extends DynamicBaseWidgetImp {
    public DynamicBaseInternalScrollWidgetImp(Context context, DynamicRootView rootView, LayoutNode2 node) {
        super(context, rootView, node);
    }
}
