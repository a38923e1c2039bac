/*
 * Wraps a Runnable as a ReportTask that, when run, posts a new task to the main thread, and that
 * task then calls the wrapped runnable.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class RunnableWrapperTask extends ReportTask {

    public RunnableWrapperTask(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        final RunnableWrapperTask self = this;
        EventQueue.postToMainThread(new ReportTask() {
            @Override
            public final void run() {
                self.runnable.run();
            }
        });
    }

    public final Runnable runnable;
}
