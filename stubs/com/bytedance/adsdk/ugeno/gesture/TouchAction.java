// Stand-in for the Pangle UGeno SDK's tap trigger: a finished tap runs the trigger's actions.
package com.bytedance.adsdk.ugeno.gesture;

import android.content.Context;
import android.view.MotionEvent;

public class TouchAction extends GestureHandler {
    public TouchAction(Context context) {
        super(context);
    }

    @Override
    public boolean handle(Object... args) {
        if (args == null || args.length == 0 || !(args[0] instanceof MotionEvent)) {
            return false;
        }
        MotionEvent event = (MotionEvent) args[0];
        if (event.getAction() == MotionEvent.ACTION_UP && touchCallback != null && attributes != null) {
            touchCallback.onTrigger(view, container, attributes.getSubActions());
        }
        return true;
    }
}
