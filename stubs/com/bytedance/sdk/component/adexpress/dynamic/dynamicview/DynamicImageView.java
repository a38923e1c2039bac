// Stand-in for the Pangle express SDK's dynamic-layout image element: a wrapper around its ImageView.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

import android.content.Context;

public class DynamicImageView extends DynamicBaseWidgetImp {
    public DynamicImageView(Context context) {
        super(context);
    }
}
