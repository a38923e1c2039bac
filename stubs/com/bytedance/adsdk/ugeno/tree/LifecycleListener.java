// Stand-in for the Pangle ad SDK class LifecycleListener (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public interface LifecycleListener {
    default void onViewAttached() {}
    default void onViewDetached() {}
    default void onAttach() { onViewAttached(); }
    default void onDetach() { onViewDetached(); }
    default void onDraw() {}
    default void onEvent(com.bytedance.adsdk.ugeno.tree.LifecycleEvent event) {}
    default void onFirstLayout() {}
    default void onFirstMeasure() {}
    default void onLayoutComplete() {}
    default void onRelease() {}
    default void onRenderFinish() {}
    default void onRenderStart() {}
    default void onUpdateStart() {}
    default void onVisibilityChanged(boolean visible) {}
    default void onMeasure() {}
    default void onCreate() {}
    default void onStop() {}
    default void onDestroy() {}
    default void onStart() {}
    default void onFinishInflate() {}
    default void onStateChanged(StateInfo stateInfo) {}
    default void onLayout() {}
}
