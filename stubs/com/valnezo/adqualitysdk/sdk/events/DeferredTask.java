// Stand-in for the ad quality SDK's wrapper that runs a task later on the worker thread.
package com.valnezo.adqualitysdk.sdk.events;

public final class DeferredTask extends ReportTask {
    private final ReportTask task;

    public DeferredTask(ReportTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
