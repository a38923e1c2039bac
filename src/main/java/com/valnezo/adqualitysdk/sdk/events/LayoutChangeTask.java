/*
 * Deferred half of LayoutChangeListener.onLayoutChange: when run, it invokes the listener's
 * handler with its info, item and the argument list built at layout time.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class LayoutChangeTask extends BaseTask {
    private LayoutChangeListener owner;
    private List listeners;

    public LayoutChangeTask(LayoutChangeListener listener, List list) {
        super();
        owner = listener;
        listeners = list;
    }

    @Override
    public final void run() {
        LayoutChangeListener owner = this.owner;
        owner.handler.invoke(owner.info, owner.item, this.listeners);
    }
}
