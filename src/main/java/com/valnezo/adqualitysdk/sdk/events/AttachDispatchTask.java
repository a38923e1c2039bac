/*
 * Deferred half of ViewAttachListener.dispatchAttach: it stores the already built argument list
 * and the handler chosen for attach or detach, and when run it invokes that handler with the
 * listener's public info and item.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class AttachDispatchTask extends BaseTask {
    private ViewAttachListener owner;
    private EventHandler handler;
    private List listeners;

    public AttachDispatchTask(ViewAttachListener owner, EventHandler handler, List listeners) {
        super();
        this.owner = owner;
        this.handler = handler;
        this.listeners = listeners;
    }

    @Override
    public final void run() {
        EventHandler handler = this.handler;
        ViewAttachListener owner = this.owner;
        handler.invoke(owner.info, owner.item, this.listeners);
    }
}
