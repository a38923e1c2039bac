/*
 * Deferred half of ActionReceiver.onReceive: it holds the receiver, context and intent captured at
 * broadcast time, and when run it hands them to ActionReceiver.dispatchReceive with the receiver's
 * handler, bus, dispatcher and list.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;

public final class ActionReceiverTask extends BaseTask {
    private ActionReceiver owner;
    private Context context;
    private Intent intent;

    public ActionReceiverTask(ActionReceiver owner, Context context, Intent intent) {
        super();
        this.owner = owner;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ActionReceiver owner = this.owner;
        ActionReceiver.dispatchReceive(owner, owner.handler, owner.info, owner.item, owner.listeners, context, intent);
    }
}
