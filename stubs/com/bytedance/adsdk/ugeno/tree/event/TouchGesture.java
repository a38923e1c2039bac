// Stand-in for the Pangle SDK's TouchGesture.
package com.bytedance.adsdk.ugeno.tree.event;

public class TouchGesture {
    public TouchGesture(android.content.Context a0, com.bytedance.adsdk.ugeno.tree.NodeData a1) {
    }

    public TouchGesture() {
    }

    public boolean onTouch(com.bytedance.adsdk.ugeno.tree.EventDispatcher a0, com.bytedance.adsdk.ugeno.container.BaseWidget<T> a1, android.view.MotionEvent a2) {
        return false;
    }
}
