// Stand-in for the Pangle ad SDK class TaskExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.thread;

public class TaskExecutor {
    public TaskExecutor() {
    }
    public static Object execute(com.bytedance.sdk.component.executor.NamedTask p0) { com.bytedance.sdk.openadsdk.executor.ThreadPoolManager.getInstance().execute(p0); return null; }
    public static Object post(Runnable p0) { com.bytedance.sdk.openadsdk.core.MainThreadHandler.getHandler().post(p0); return null; }
    public static Object runOnUiThread(com.bytedance.sdk.component.executor.NamedTask p0) { com.bytedance.sdk.openadsdk.storage.TaskExecutor.runOnUiThread(p0); return null; }
}
