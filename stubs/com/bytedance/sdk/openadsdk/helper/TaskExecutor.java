// Stand-in for the Pangle ad SDK class TaskExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.helper;

public class TaskExecutor {
    public TaskExecutor() {
    }
    public static Object runOnUiThreadChecked(com.bytedance.sdk.component.executor.NamedTask task) {
        com.bytedance.sdk.openadsdk.storage.TaskExecutor.runOnUiThreadChecked(task);
        return null;
    }
}
