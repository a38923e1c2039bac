/*
 * Drops a listener's pending task; an unknown listener is a no-op, and the frame loop keeps
 * running until the scheduled flag is cleared.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class RemoveTaskTask extends ReportTask {

    private FrameTaskScheduler owner;
    private ReadyListener key;

    public RemoveTaskTask(FrameTaskScheduler frameTaskScheduler, ReadyListener readyListener) {
        owner = frameTaskScheduler;
        key = readyListener;
    }

    @Override
    public final void run() {
        FrameTaskScheduler.getPendingTasks(owner).remove(key);
    }
}
