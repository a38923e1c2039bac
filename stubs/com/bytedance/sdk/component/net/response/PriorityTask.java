// Stand-in for the Pangle SDK's PriorityTask: a named task for an executor.
package com.bytedance.sdk.component.net.response;

public abstract class PriorityTask implements Runnable {
    private final String name;

    public PriorityTask(String name) {
        this.name = name;
    }

    public PriorityTask() {
        this(null);
    }

    public String getName() {
        return name;
    }
}
