// Stand-in for the Pangle express SDK's dynamic-layout text element: a TextView showing the node's text.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;

public class DynamicTextView extends DynamicBaseWidgetImp {
    public DynamicTextView(Context context, DynamicRootView rootView, LayoutNode2 node) {
        super(context, rootView, node);
        TextView textView = new TextView(context);
        textView.setText(node.getConfig().getName());
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
