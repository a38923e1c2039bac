// Stand-in for the Pangle ad SDK class ReportQueue (members from its callers): runs report tasks in the background.
package com.bytedance.sdk.openadsdk.core.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportQueue {
    private static final ReportQueue INSTANCE = new ReportQueue();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ReportQueue() {
    }
    public static ReportQueue getInstance() { return INSTANCE; }
    public void submit(final com.bytedance.sdk.openadsdk.report.callback.TaskCallback callback, final String tag, boolean isVideo) {
        if (callback == null) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.call();
                } catch (Throwable t) {
                    android.util.Log.w("ReportQueue", String.valueOf(tag), t);
                }
            }
        });
    }
}
