/*
 * Adapts InfoListenerWrapper's (what, extra) reports into EventHandler calls on the caller's
 * thread. The two ints are boxed and appended after this listener, the wrapper and the
 * MediaPlayer. The isConsumed value of the handler's result becomes the return value, which tells
 * the wrapper whether the report was handled.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

import java.util.List;

public final class ErrorListener implements InfoListenerWrapper.InfoHandler {
    private WebBridgeFunctions owner;
    private EventHandler handler;
    private EventBus info;
    private AdEventDispatcher item;
    private List listeners;

    public ErrorListener(WebBridgeFunctions owner, EventHandler handler, EventBus info, AdEventDispatcher item, List listeners) {
        this.owner = owner;
        this.handler = handler;
        this.info = info;
        this.item = item;
        this.listeners = listeners;
    }

    @Override
    public final boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
        return handler.invoke(info, item, WebBridgeFunctions.concatArgs(listeners, new Object[]{this, wrapper, player, Integer.valueOf(what), Integer.valueOf(extra)})).isConsumed();
    }
}
