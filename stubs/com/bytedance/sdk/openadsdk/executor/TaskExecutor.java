// Stand-in for the Pangle ad SDK class TaskExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.executor;

public class TaskExecutor {
    public TaskExecutor() {
    }
    public static Object execute(com.bytedance.sdk.component.task.NamedTask p0) { ThreadPoolManager.getInstance().execute(p0); return null; }
    public static Object execute(com.bytedance.sdk.component.thread.NamedTask p0) { ThreadPoolManager.getInstance().execute(p0); return null; }
    public static boolean isEnabled() { return false; }
    public static Object post(Runnable p0) { com.bytedance.sdk.openadsdk.core.MainThreadHandler.getHandler().post(p0); return null; }
    public static Object runOnUiThread(Runnable p0) { com.bytedance.sdk.openadsdk.storage.TaskExecutor.runOnUiThread(p0); return null; }
    public static Object submit(com.bytedance.sdk.component.thread.NamedTask p0) { ThreadPoolManager.getInstance().execute(p0); return null; }
}
