// Stand-in for the Pangle ad SDK class TaskExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.worker;

public class TaskExecutor {
    public TaskExecutor() {
    }
    private static final java.util.concurrent.ExecutorService EXECUTOR = java.util.concurrent.Executors.newCachedThreadPool();
    public static void execute(Runnable task) {
        if (task != null) EXECUTOR.execute(task);
    }
}
