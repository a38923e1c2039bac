// Stand-in for the Pangle ad SDK class TaskCallback (members from its callers).
package com.bytedance.sdk.openadsdk.task.callback;

public class TaskCallback {
    public TaskCallback() {
    }
    public com.bytedance.sdk.openadsdk.core.eventinfo.TaskResult call() { return null; }
}
