// Stand-in for the Pangle ad SDK class TaskExecutor (members from its callers).
package com.bytedance.sdk.openadsdk.worker;

public class TaskExecutor {
    public TaskExecutor() {
    }
}
