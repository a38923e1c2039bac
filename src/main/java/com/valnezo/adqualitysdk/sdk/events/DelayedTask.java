/*
 * A ReportTask that stores an argument list, an EventHandler, an EventBus and an
 * AdEventDispatcher. When run, it passes the list with the other two values to the handler.
 * TimerFunctions.createTask builds it for scheduling.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class DelayedTask extends ReportTask {
    private List<Object> itemArgs;
    private EventHandler reportCallback;
    private EventBus reportRequest;
    private AdEventDispatcher syncParams;

    public DelayedTask(List<Object> list, EventHandler handler, EventBus scope, AdEventDispatcher dispatcher) {
        this.itemArgs = list;
        this.reportCallback = handler;
        this.reportRequest = scope;
        this.syncParams = dispatcher;
    }

    @Override
    public final void run() {
        // The task puts itself at index 0 for the duration of the call so the handler can reach
        // it, then removes it so a later run sees the original list. If execute throws, the
        // removal is skipped and the task stays at the front.
        this.itemArgs.add(0, this);
        this.reportCallback.execute(this.reportRequest, this.syncParams, this.itemArgs);
        this.itemArgs.remove(0);
    }
}
