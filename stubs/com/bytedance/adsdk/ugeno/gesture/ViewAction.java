// Stand-in for the Pangle SDK's ViewAction.
package com.bytedance.adsdk.ugeno.gesture;

public class ViewAction {
    private com.bytedance.adsdk.ugeno.trigger.TouchHandler listener;

    private String type;

    public static Object ActionFactory;

    public void execute() {
    }

    public String getType() {
        return type;
    }

    public boolean onTouchEvent(android.view.MotionEvent a0) {
        return false;
    }

    public void setListener(com.bytedance.adsdk.ugeno.trigger.TouchHandler a0) {
        this.listener = a0;
    }
}
