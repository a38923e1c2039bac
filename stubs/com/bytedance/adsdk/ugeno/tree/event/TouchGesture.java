// Stand-in for the Pangle ad SDK class TouchGesture (members from its callers).
package com.bytedance.adsdk.ugeno.tree.event;

public class TouchGesture {
    public TouchGesture() {
    }
    public TouchGesture(android.content.Context p0, com.bytedance.adsdk.ugeno.tree.NodeData p1) {
    }
    public boolean onTouch(com.bytedance.adsdk.ugeno.tree.EventDispatcher p0, BaseWidget<T> p1, android.view.MotionEvent p2) { return false; }
}
