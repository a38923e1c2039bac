/*
 * Wraps a plain Runnable as a ReportTask and runs it directly on whichever thread runs this task.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class RunnableTask extends ReportTask {

    public RunnableTask(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        runnable.run();
    }

    private Runnable runnable;
}
