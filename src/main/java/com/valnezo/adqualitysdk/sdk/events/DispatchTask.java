/*
 * When onReady fires, it temporarily puts itself at the front of the stored list, invokes the
 * handler with the bus, dispatcher and that list, then removes index 0 again.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class DispatchTask implements ReadyListener {
    private List listeners;
    private EventHandler handler;
    private EventBus info;
    private AdEventDispatcher item;

    public DispatchTask(List list, EventHandler actionHandler, EventBus context, AdEventDispatcher dispatcher) {
        listeners = list;
        handler = actionHandler;
        info = context;
        item = dispatcher;
    }

    @Override
    public final void onReady() {
        // The list is changed in place, so it must be mutable, and nothing else may alter it while
        // invoke runs, or index 0 may no longer be this task.
        listeners.add(0, this);
        handler.invoke(info, item, listeners);
        listeners.remove(0);
    }
}
