/*
 * Receives Android broadcasts and forwards each one to a stored EventHandler, together with the
 * stored EventBus and AdEventDispatcher. When the constructor flag is true, the handler runs
 * inline in onReceive. Otherwise an ActionReceiverTask carries the receiver, context and intent to
 * EventQueue.runOffMainThread, and that task later calls dispatchReceive with the same public
 * fields.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public final class ActionReceiver extends BroadcastReceiver {
    private WebBridgeFunctions owner;
    private boolean async;
    public final EventHandler handler;
    public final EventBus info;
    public final AdEventDispatcher item;
    public final List listeners;

    public ActionReceiver(WebBridgeFunctions functions, boolean direct, EventHandler actionHandler, EventBus context, AdEventDispatcher dispatcher, List list) {
        super();
        owner = functions;
        async = direct;
        handler = actionHandler;
        info = context;
        item = dispatcher;
        listeners = list;
    }

    /**
     * Static form of the inline path, so ActionReceiverTask can rebuild the identical argument
     * list (receiver first, then context and intent) from the receiver's public fields.
     */
    public static void dispatchReceive(ActionReceiver owner, EventHandler handler, EventBus info, AdEventDispatcher item, List listeners, Context context, Intent intent) {
        handler.invoke(info, item, WebBridgeFunctions.concatArgs(listeners, new Object[]{owner, context, intent}));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (async) {
            handler.invoke(info, item, WebBridgeFunctions.concatArgs(listeners, new Object[]{this, context, intent}));
            return;
        }
        EventQueue.runOffMainThread(new ActionReceiverTask(this, context, intent));
    }
}
