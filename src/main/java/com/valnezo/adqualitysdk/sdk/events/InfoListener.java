/*
 * Adapts an InfoSource notification into a synchronous EventHandler call. It passes the stored bus
 * and dispatcher with concatArgs of the stored list followed by this listener, the source and the
 * MediaPlayer, and returns nothing to the caller.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

import java.util.List;

public final class InfoListener implements InfoSource.MediaInfoListener {
    private WebBridgeFunctions owner;
    private EventHandler handler;
    private EventBus info;
    private AdEventDispatcher item;
    private List listeners;

    public InfoListener(WebBridgeFunctions functions, EventHandler actionHandler, EventBus context, AdEventDispatcher dispatcher, List list) {
        owner = functions;
        handler = actionHandler;
        info = context;
        item = dispatcher;
        listeners = list;
    }

    @Override
    public final void onInfo(InfoSource source, MediaPlayer player) {
        handler.invoke(info, item, WebBridgeFunctions.concatArgs(listeners, new Object[]{this, source, player}));
    }
}
