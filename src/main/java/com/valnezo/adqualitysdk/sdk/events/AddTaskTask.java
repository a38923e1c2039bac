/*
 * Stores a task that calls the listener's onReady under that listener in the pending map, then
 * asks the scheduler to start frames.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class AddTaskTask extends ReportTask {

    private FrameTaskScheduler owner;// 本任务的owner
    public final ReadyListener key;

    public AddTaskTask(FrameTaskScheduler frameTaskScheduler, ReadyListener readyListener) {
        owner = frameTaskScheduler;
        key = readyListener;
    }

    @Override
    public final void run() {
        // A second add for the same listener replaces its entry, so each listener has at most one
        // pending task.
        FrameTaskScheduler.getPendingTasks(owner).put(key, new ReportTask() {
            @Override
            public final void run() {
            	key.onReady();
            }
        });
        FrameTaskScheduler.scheduleFrame(owner);

    }
}
