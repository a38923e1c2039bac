// Stand-in for the Pangle express SDK's dynamic-layout image element: a wrapper around its ImageView.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;

public class DynamicImageView extends DynamicBaseWidgetImp {
    public DynamicImageView(Context context) {
        super(context);
    }

    public DynamicImageView(Context context, DynamicRootView rootView, LayoutNode2 node) {
        super(context, rootView, node);
        addView(new ImageView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
