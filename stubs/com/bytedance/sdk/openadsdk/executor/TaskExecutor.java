// Stand-in for the Pangle ad SDK class TaskExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.executor;

public class TaskExecutor {
    public TaskExecutor() {
    }
    public static Object execute(com.bytedance.sdk.component.task.NamedTask task) { ThreadPoolManager.getInstance().execute(task); return null; }
    public static Object execute(com.bytedance.sdk.component.thread.NamedTask task) { ThreadPoolManager.getInstance().execute(task); return null; }
    public static boolean isEnabled() { return false; }
    public static Object post(Runnable task) { com.bytedance.sdk.openadsdk.core.MainThreadHandler.getHandler().post(task); return null; }
    public static Object runOnUiThread(Runnable task) { com.bytedance.sdk.openadsdk.storage.TaskExecutor.runOnUiThread(task); return null; }
    public static Object submit(com.bytedance.sdk.component.thread.NamedTask task) { ThreadPoolManager.getInstance().execute(task); return null; }
}
