// Stand-in for the Pangle ad SDK class TaskExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.util;

public class TaskExecutor {
    public TaskExecutor() {
    }
    public static Object execute(com.bytedance.sdk.component.thread.NamedTask task) { com.bytedance.sdk.openadsdk.executor.ThreadPoolManager.getInstance().execute(task); return null; }
}
