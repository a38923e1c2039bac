/*
 * Adapts a PreparedListenerWrapper callback into a synchronous EventHandler call. It passes the
 * stored bus and dispatcher with concatArgs of the stored list followed by this listener, the
 * wrapper and the MediaPlayer, and discards the handler's result.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

import java.util.List;

public final class PreparedListener implements PreparedListenerWrapper.PreparedCallback {
    private WebBridgeFunctions owner;
    private EventHandler handler;
    private EventBus info;
    private AdEventDispatcher item;
    private List listeners;

    public PreparedListener(WebBridgeFunctions owner, EventHandler handler, EventBus info, AdEventDispatcher item, List listeners) {
        this.owner = owner;
        this.handler = handler;
        this.info = info;
        this.item = item;
        this.listeners = listeners;
    }

    @Override
    public final void onPrepared(PreparedListenerWrapper wrapper, MediaPlayer player) {
        handler.invoke(info, item, WebBridgeFunctions.concatArgs(listeners, new Object[]{this, wrapper, player}));
    }
}
