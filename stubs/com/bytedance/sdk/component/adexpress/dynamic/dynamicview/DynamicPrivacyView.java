// Stand-in for the Pangle express SDK's dynamic-layout privacy link element: a frame at the node's box.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;

public class DynamicPrivacyView extends DynamicBaseWidgetImp {
    public DynamicPrivacyView(Context context, DynamicRootView rootView, LayoutNode2 node) {
        super(context, rootView, node);
    }
}
