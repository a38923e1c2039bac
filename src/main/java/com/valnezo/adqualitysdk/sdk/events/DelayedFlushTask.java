/*
 * Moves a flush of the given sender onto the main thread by posting an inner task that calls
 * ReportSender.flush.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class DelayedFlushTask extends ReportTask {

    public DelayedFlushTask(final ReportSender sender) {
        this.sender = sender;
    }

    @Override
    public final void run() {
        EventQueue.runOnMainThread(new DelayedFlushInnerTask(this));
    }

    public final ReportSender sender;
}
