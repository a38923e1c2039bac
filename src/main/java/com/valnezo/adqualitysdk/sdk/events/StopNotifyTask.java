/*
 * Worker-thread half of StopTask, passing the stopped activity to the tracker delegate's
 * onActivityStopped.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class StopNotifyTask extends ReportTask {

    private StopTask task;

    public StopNotifyTask(StopTask stopTask) {
        task = stopTask;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.delegateOf(task.tracker).onActivityStopped(task.activity);
    }
}
