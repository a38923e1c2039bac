// Stand-in for the Pangle express SDK's dynamic-layout Lottie element: a frame at the node's box that keeps its animation source type.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;

public class DynamicLottie extends DynamicBaseWidgetImp {
    private final String sourceType;

    public DynamicLottie(Context context, DynamicRootView rootView, LayoutNode2 node, String sourceType) {
        super(context, rootView, node);
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
}
