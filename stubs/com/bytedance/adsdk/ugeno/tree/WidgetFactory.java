// Stand-in for the Pangle UGeno SDK's factory of one widget type.
package com.bytedance.adsdk.ugeno.tree;

import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.BaseWidget;

public interface WidgetFactory<T extends View> {
    BaseWidget<T> create(Context context);
}
