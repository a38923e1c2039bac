// Stand-in for the Pangle express SDK's plain dynamic-layout element view.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;

public class DynamicBaseWidgetImp extends DynamicBaseWidget {
    public DynamicBaseWidgetImp(Context context) {
        super(context);
    }

    public DynamicBaseWidgetImp(Context context, DynamicRootView rootView, LayoutNode2 node) {
        super(context, rootView, node);
    }
}
