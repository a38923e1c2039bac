// Stand-in for the ad quality SDK's base of its queued tasks.
package com.valnezo.adqualitysdk.sdk.events;

public abstract class ReportTask implements Runnable {

    // A task either overrides run() or puts its work in execute(); a throwable from execute() goes
    // to onError(), which logs it, and does not reach the thread that runs the task.
    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable t) {
            onError(t);
        }
    }

    public void onError(Throwable t) {
        android.util.Log.e("AdQuality", "task failed: " + getClass().getName(), t);
    }

    public void execute() throws Exception {
    }
}
