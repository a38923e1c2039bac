/*
 * Worker-thread half of DestroyTask, passing the destroyed activity to the tracker delegate's
 * onActivityDestroyed.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class DestroyNotifyTask extends ReportTask {

    private DestroyTask task;

    public DestroyNotifyTask(DestroyTask destroyTask) {
        task = destroyTask;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.delegateOf(task.tracker).onActivityDestroyed(task.activity);
    }
}
