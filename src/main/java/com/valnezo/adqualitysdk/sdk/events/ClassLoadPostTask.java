/*
 * Runs on the main thread after ClassLoadTask has stored the resolved class, and calls register on
 * that task's tracker.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class ClassLoadPostTask extends ReportTask {

    private ClassLoadTask task;

    public ClassLoadPostTask(ClassLoadTask classLoadTask) {
        task = classLoadTask;
    }

    @Override
    public final void run() {
        task.tracker.register();
    }
}
