// Stand-in for the Pangle SDK's EventDispatcher.
package com.bytedance.adsdk.ugeno.tree;

public interface EventDispatcher {
    default void dispatch(com.bytedance.adsdk.ugeno.tree.NodeData a0, com.bytedance.adsdk.ugeno.container.BaseWidget<T> a1, com.bytedance.adsdk.ugeno.container.BaseWidget<T> a2) {
    }

    void load(com.bytedance.adsdk.ugeno.tree.NodeData a0, com.bytedance.adsdk.ugeno.tree.EventDispatcher.Listener a1, com.bytedance.adsdk.ugeno.tree.EventDispatcher.FailureListener a2);

    void loadTemplate(com.bytedance.adsdk.ugeno.container.BaseWidget a0, String a1, com.bytedance.adsdk.ugeno.template.TemplateCallback.Callback a2);

    public static interface Listener {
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

    public static interface Handler {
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

    public static class FailureListener {

    }
}
