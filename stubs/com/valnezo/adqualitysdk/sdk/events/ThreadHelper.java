// Stand-in for the ad quality SDK's direct and queued task runner.
package com.valnezo.adqualitysdk.sdk.events;

public final class ThreadHelper {
    private ThreadHelper() {
    }

    public static void execute(ReportTask task) {
        task.run();
    }

    public static void enqueue(ReportTask task) {
        EventQueue.postToWorkerThread(task);
    }
}
