// Stand-in for the Pangle ad SDK class SlideTouchListener (members from its callers): a tap or a slide of at least the given distance.
package com.bytedance.sdk.openadsdk.core.ugeno.refresh;

import android.view.MotionEvent;
import android.view.View;

public class SlideTouchListener implements View.OnTouchListener {
    private Callback callback;
    private int minDistance;
    private float downX;
    private float downY;

    public SlideTouchListener() {
    }
    public SlideTouchListener(android.content.Context context, Callback callback, int minDistance) {
        this.callback = callback;
        this.minDistance = minDistance;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && callback != null) {
            if (Math.hypot(event.getX() - downX, event.getY() - downY) >= minDistance) {
                callback.onSlide();
            } else {
                callback.onTap();
            }
        }
        return true;
    }
    public void onSlide() {}
    public void onTap() {}
    public static interface Callback {
        void onTap();

        void onSlide();
    }
}
