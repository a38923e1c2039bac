/*
 * Flushes the sender of the parent ReportInitTask only when ReportSender reports it ready.
 * Otherwise it does nothing, and nothing here schedules a retry.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class FlushCheckTask extends ReportTask {

    public FlushCheckTask(final ReportInitTask parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (ReportSender.isReady(parent.sender)) {
            ReportSender.flush(parent.sender);
        }
    }

    private ReportInitTask parent;
}
