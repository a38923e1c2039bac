/*
 * Flushes the report sender of its parent DelayedFlushTask, reading parent.sender only when this
 * task runs.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class DelayedFlushInnerTask extends ReportTask {

    public DelayedFlushInnerTask(final DelayedFlushTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        ReportSender.flush(parent.sender);
    }

    private DelayedFlushTask parent;
}
