// Stand-in for the Pangle ad SDK class TaskCallback (members from its callers).
package com.bytedance.sdk.openadsdk.report.callback;

public class TaskCallback {
    public TaskCallback() {
    }
    public com.bytedance.sdk.openadsdk.core.eventinfo.TaskResult call() throws Exception { return buildResult(); }
    public com.bytedance.sdk.openadsdk.core.eventinfo.TaskResult buildResult() throws Exception { return null; }
}
