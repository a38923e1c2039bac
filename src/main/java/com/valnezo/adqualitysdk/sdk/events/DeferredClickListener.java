/*
 * Wraps another ClickHandler so each click is queued with EventQueue.runOffMainThread instead of
 * being handled at once. handleClick returns before the delegate runs, and the queued task
 * captures the wrapper and view as they were at click time.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.View;

public final class DeferredClickListener implements ClickListenerWrapper.ClickHandler {
    public final ClickListenerWrapper.ClickHandler delegate;

    public DeferredClickListener(ClickListenerWrapper.ClickHandler handler) {
        delegate = handler;
    }

    @Override
    public final void handleClick(ClickListenerWrapper wrapper, View view) {
        DeferredClickListener self = this;
        EventQueue.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.delegate.handleClick(wrapper, view);
            }
        });
    }
}
