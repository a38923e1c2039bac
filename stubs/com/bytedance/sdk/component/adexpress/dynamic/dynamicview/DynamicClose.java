// Stand-in for the Pangle express SDK's dynamic-layout close button element: a frame at the node's box.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;

public class DynamicClose extends DynamicBaseWidgetImp {
    public DynamicClose(Context context, DynamicRootView rootView, LayoutNode2 node) {
        super(context, rootView, node);
    }
}
