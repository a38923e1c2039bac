// Stand-in for the ad quality SDK's touch overlay: keeps the last touch its layout intercepted.
package com.valnezo.adqualitysdk.sdk.events;

import android.view.MotionEvent;

public final class OverlayManager {
    private static final OverlayManager INSTANCE = new OverlayManager();

    private volatile TouchInfo lastTouch = new TouchInfo(-1, 0, 0L, 0L);

    public static OverlayManager getInstance() {
        return INSTANCE;
    }

    public TouchInfo getLastTouch() {
        return lastTouch;
    }

    public static void dispatchTouch(OverlayManager manager, MotionEvent event) {
        manager.lastTouch = new TouchInfo(event.getActionMasked(), event.getPointerCount(), event.getDownTime(),
                event.getEventTime());
    }
}
