/*
 * Worker-thread half of ResumeTask, passing the resumed activity to the tracker delegate's
 * onActivityResumed.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class ResumeNotifyTask extends ReportTask {

    private ResumeTask task;

    public ResumeNotifyTask(ResumeTask resumeTask) {
        task = resumeTask;
    }

    @Override
    public final void run() {
        ActivityLifecycleTracker.delegateOf(task.tracker).onActivityResumed(task.activity);
    }
}
