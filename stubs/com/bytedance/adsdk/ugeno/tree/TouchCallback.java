// Stand-in for the Pangle UGeno SDK's widget touch callback.
package com.bytedance.adsdk.ugeno.tree;

import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.container.BaseWidget;

public interface TouchCallback {
    void onTouch(BaseWidget widget, MotionEvent event);
}
