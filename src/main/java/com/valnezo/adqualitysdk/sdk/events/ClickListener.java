/*
 * Adapts a click reported through ClickListenerWrapper into an EventHandler call on the calling
 * thread. It passes the stored bus and dispatcher plus concatArgs of the stored list and this
 * listener, the wrapper and the view, in that order, and ignores the handler's result.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.View;

import java.util.List;

public final class ClickListener implements ClickListenerWrapper.ClickHandler {
    private WebBridgeFunctions owner;
    private EventHandler handler;
    private EventBus info;
    private AdEventDispatcher item;
    private List listeners;

    public ClickListener(WebBridgeFunctions functions, EventHandler actionHandler, EventBus context, AdEventDispatcher dispatcher, List list) {
        owner = functions;
        handler = actionHandler;
        info = context;
        item = dispatcher;
        listeners = list;
    }

    @Override
    public final void handleClick(ClickListenerWrapper wrapper, View view) {
        handler.invoke(info, item, WebBridgeFunctions.concatArgs(listeners, new Object[]{this, wrapper, view}));
    }
}
