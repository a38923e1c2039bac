// Stand-in for the Pangle SDK's PriorityTask.
package com.bytedance.sdk.component.net.response;

public class PriorityTask {
    public PriorityTask(String a0) {
    }

    public PriorityTask() {
    }
}
