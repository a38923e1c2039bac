// Stand-in for the Pangle SDK's named task of the task package: the shared named task.
package com.bytedance.sdk.component.task;

public abstract class NamedTask extends com.bytedance.sdk.component.thread.NamedTask {
    public NamedTask() {
        super();
    }

    public NamedTask(String name) {
        super(name);
    }

    public NamedTask(String name, int priority) {
        super(name, priority);
    }
}
