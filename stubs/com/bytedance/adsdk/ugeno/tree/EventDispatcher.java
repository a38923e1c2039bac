// Stand-in for the Pangle ad SDK class EventDispatcher (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public interface EventDispatcher {
    default void dispatch(com.bytedance.adsdk.ugeno.tree.NodeData p0, BaseWidget<T> p1, BaseWidget<T> p2) {}
    default int getRenderType() { return 0; }
    default android.view.View getRenderView() { return null; }
    default void handleEvent(com.bytedance.adsdk.ugeno.tree.NodeData p0, com.bytedance.adsdk.ugeno.tree.EventDispatcher.Target p1, com.bytedance.adsdk.ugeno.tree.EventDispatcher.Callback p2) {}
    default void load(com.bytedance.adsdk.ugeno.tree.NodeData p0, com.bytedance.adsdk.ugeno.container.BaseWidget p1, com.bytedance.adsdk.ugeno.container.BaseWidget p2) {}
    default void load(com.bytedance.adsdk.ugeno.tree.NodeData p0, com.bytedance.adsdk.ugeno.tree.EventDispatcher.Listener p1, com.bytedance.adsdk.ugeno.tree.EventDispatcher.FailureListener p2) {}
    default void load(com.bytedance.adsdk.ugeno.tree.NodeData p0, com.bytedance.adsdk.ugeno.tree.network.Listener p1, com.bytedance.adsdk.ugeno.tree.network.FailureListener p2) {}
    default void loadTemplate(com.bytedance.adsdk.ugeno.container.BaseWidget p0, String p1, com.bytedance.adsdk.ugeno.template.TemplateCallback.Callback p2) {}
    default void loadTemplate(com.bytedance.adsdk.ugeno.container.BaseWidget p0, String p1, com.bytedance.adsdk.ugeno.tree.network.Callback p2) {}
    default void onEvent(com.bytedance.adsdk.ugeno.tree.NodeData p0, com.bytedance.adsdk.ugeno.tree.EventDispatcher.EventTarget p1, com.bytedance.adsdk.ugeno.tree.EventDispatcher.EventCallback p2) {}
    default void onEvent(com.bytedance.adsdk.ugeno.tree.NodeData p0, com.bytedance.adsdk.ugeno.tree.EventDispatcher.EventType p1, com.bytedance.adsdk.ugeno.tree.EventDispatcher.EventParam p2) {}
    default void onEvent(com.bytedance.adsdk.ugeno.tree.NodeData p0, com.bytedance.sdk.openadsdk.core.ugeno.interact.EventType p1, com.bytedance.sdk.openadsdk.core.ugeno.interact.EventSource p2) {}
    default void onTouch(com.bytedance.adsdk.ugeno.container.BaseWidget p0, android.view.MotionEvent p1) {}
    default void onTrigger(com.bytedance.adsdk.ugeno.container.BaseWidget p0, String p1, com.bytedance.adsdk.ugeno.trigger.TriggerConfig.ActionConfig p2) {}
    default void onWidgetEvent(com.bytedance.adsdk.ugeno.container.BaseWidget p0, String p1, Object p2) {}
    default void render(com.bytedance.sdk.component.adexpress.render.LoadResultListener p0) {}
    default void setSoundMute(boolean p0) {}
    default void updateLoadingTip(CharSequence p0, int p1, int p2, boolean p3) {}
    public static interface Callback<T0, T1> {
    }
    public static class EventCallback {
        public EventCallback() {
        }
    }
    public static class EventParam {
        public EventParam() {
        }
    }
    public static class EventTarget {
        public EventTarget() {
        }
    }
    public static class EventType {
        public EventType() {
        }
    }
    public static class FailureListener {
        public FailureListener() {
        }
    }
    public static class Handler {
        public Handler() {
        }
    }
    public static interface Listener {
        default void onAttach() {}
        default void onDetach() {}
        default void onDispatchDraw(android.graphics.Canvas p0, com.bytedance.adsdk.ugeno.tree.RippleState p1) {}
        default void onDraw(android.graphics.Canvas p0) {}
        default void onDrawForeground(android.graphics.Canvas p0) {}
        default void onEvent(com.bytedance.adsdk.ugeno.tree.NodeData p0) {}
        default void onLayout(int p0, int p1, int p2, int p3) {}
        default void onLayoutChanged(int p0, int p1, int p2, int p3) {}
        default void onLayoutComplete() {}
        default int[] onMeasure(int p0, int p1) { return null; }
        default void onVisibilityChanged(boolean p0) {}
        default void release() {}
    }
    public static class Target {
        public Target() {
        }
        public void trigger(com.bytedance.adsdk.ugeno.tree.NodeData p0) {}
    }
}
