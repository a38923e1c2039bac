// Stand-in for the Pangle ad SDK class TaskExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.thread;

public class TaskExecutor {
    public TaskExecutor() {
    }
    public static Object execute(com.bytedance.sdk.component.executor.NamedTask task) { com.bytedance.sdk.openadsdk.executor.ThreadPoolManager.getInstance().execute(task); return null; }
    public static Object post(Runnable task) { com.bytedance.sdk.openadsdk.core.MainThreadHandler.getHandler().post(task); return null; }
    public static Object runOnUiThread(com.bytedance.sdk.component.executor.NamedTask task) { com.bytedance.sdk.openadsdk.storage.TaskExecutor.runOnUiThread(task); return null; }
}
