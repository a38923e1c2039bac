/*
 * Wraps another TouchCallback so each touch is queued with EventQueue.runOffMainThread and handed
 * to the delegate later with the same wrapper, view and event.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;

public final class DeferredTouchListener implements TouchListenerWrapper.TouchCallback {
    public final TouchListenerWrapper.TouchCallback delegate;

    public DeferredTouchListener(TouchListenerWrapper.TouchCallback callback) {
        delegate = callback;
    }

    @Override
    public final boolean onTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
        DeferredTouchListener self = this;
        EventQueue.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.delegate.onTouch(wrapper, view, event);
            }
        });
        // The delegate has not run yet, so its result is unavailable; returning false means this
        // wrapper never reports a touch as consumed.
        return false;
    }
}
