// Stand-in for the Pangle ad SDK class TouchHandler (members from its callers).
package com.bytedance.adsdk.ugeno.gesture;

public class TouchHandler {
    public TouchHandler() {
    }
    public void bind() {}
    public static com.bytedance.adsdk.ugeno.trigger.TouchHandler create(BaseWidget<T> p0, String p1) { return null; }
    public boolean onTouch(android.view.MotionEvent p0) { return false; }
    public void setup() {}
    public void start() {}
}
