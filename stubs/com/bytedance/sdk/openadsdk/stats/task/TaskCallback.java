// Stand-in for the Pangle ad SDK class TaskCallback (members from its callers).
package com.bytedance.sdk.openadsdk.stats.task;

public class TaskCallback {
    public TaskCallback() {
    }
    public Object getEvent() { return null; }
}
