/*
 * Adapts a touch from TouchListenerWrapper into a synchronous EventHandler call, with this
 * listener, the wrapper, the view and the MotionEvent appended to the stored list. The isConsumed
 * value of the result is returned, so the handler decides whether the touch counts as consumed.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class TouchListener implements TouchListenerWrapper.TouchCallback {
    private WebBridgeFunctions owner;
    private EventHandler handler;
    private EventBus info;
    private AdEventDispatcher item;
    private List listeners;

    public TouchListener(WebBridgeFunctions owner, EventHandler handler, EventBus info, AdEventDispatcher item, List listeners) {
        this.owner = owner;
        this.handler = handler;
        this.info = info;
        this.item = item;
        this.listeners = listeners;
    }

    @Override
    public final boolean onTouch(TouchListenerWrapper wrapper, View view, MotionEvent event) {
        return handler.invoke(info, item, WebBridgeFunctions.concatArgs(listeners, new Object[]{this, wrapper, view, event})).isConsumed();
    }
}
