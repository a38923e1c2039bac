// Stand-in for the Pangle ad SDK class TouchCallback (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public interface TouchCallback {
    default void onTouch(BaseWidget<T> p0, android.view.MotionEvent p1) {}
    default void onTouch(com.bytedance.adsdk.ugeno.container.BaseWidget p0, android.view.MotionEvent p1) {}
}
