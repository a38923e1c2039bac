// Stand-in for the Pangle ad SDK class ViewAction (members from its callers).
package com.bytedance.adsdk.ugeno.gesture;

public class ViewAction {
    public ViewAction() {
    }
    public ViewAction(android.content.Context p0) {
    }
    public static Object ActionFactory;
    public void execute() {}
    public String getType() { return null; }
    public void onCreate() {}
    public void onDestroy() {}
    public void onDraw() {}
    public void onFinishInflate() {}
    public void onLayout() {}
    public void onMeasure() {}
    public void onStart() {}
    public void onStateChanged(com.bytedance.adsdk.ugeno.tree.StateInfo p0) {}
    public void onStop() {}
    public boolean onTouchEvent(android.view.MotionEvent p0) { return false; }
    public void onViewAttached() {}
    public void onViewDetached() {}
    public void onVisibilityChanged(boolean p0) {}
    public boolean performAction(Object... p0) { return false; }
    public void setListener(TouchHandler p0) { this.vListener = p0; }
    private TouchHandler vListener;
}
