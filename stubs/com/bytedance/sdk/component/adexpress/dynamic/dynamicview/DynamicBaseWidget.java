// Stand-in for the Pangle express SDK's base view of a dynamic-layout element: a frame placed at its node's laid-out box.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;

public class DynamicBaseWidget extends FrameLayout {
    protected DynamicRootView rootView;
    protected LayoutNode2 node;
    protected boolean canUseSensor;

    public DynamicBaseWidget(Context context) {
        super(context);
    }

    /** Node sizes are in dp; the node's x and y are relative to its parent node. */
    public DynamicBaseWidget(Context context, DynamicRootView rootView, LayoutNode2 node) {
        super(context);
        this.rootView = rootView;
        this.node = node;
        float density = context.getResources().getDisplayMetrics().density;
        LayoutParams params = new LayoutParams(Math.round(node.getPaddingTop() * density),
                Math.round(node.getMarginLeft() * density));
        params.leftMargin = Math.round(node.getPaddingRight() * density);
        params.topMargin = Math.round(node.getMarginRight() * density);
        setLayoutParams(params);
    }

    public LayoutNode2 getNode() {
        return node;
    }

    public void setCanUseSensor(boolean canUseSensor) {
        this.canUseSensor = canUseSensor;
    }
}
