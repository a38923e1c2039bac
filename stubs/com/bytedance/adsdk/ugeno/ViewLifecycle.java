// Stand-in for the Pangle SDK's ViewLifecycle.
package com.bytedance.adsdk.ugeno;

public interface ViewLifecycle {
    void onAttach();

    void onDetach();

    void onDispatchDraw(android.graphics.Canvas a0, com.bytedance.adsdk.ugeno.tree.RippleState a1);

    void onDraw(android.graphics.Canvas a0);

    void onDrawForeground(android.graphics.Canvas a0);

    void onEvent(com.bytedance.adsdk.ugeno.tree.NodeData a0);

    void onLayout(int a0, int a1, int a2, int a3);

    void onLayoutChanged(int a0, int a1, int a2, int a3);

    void onLayoutComplete();

    int[] onMeasure(int a0, int a1);

    boolean onTouch(android.view.View a0, android.view.MotionEvent a1);

    void onVisibilityChanged(boolean a0);

    void release();
}
