// Stand-in for the Pangle SDK's TouchCallback.
package com.bytedance.adsdk.ugeno.tree;

public interface TouchCallback {
    void onTouch(com.bytedance.adsdk.ugeno.container.BaseWidget<T> a0, android.view.MotionEvent a1);
}
