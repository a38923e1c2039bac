// Stand-in for the Pangle SDK's named task of the threadpool package: the shared named task.
package com.bytedance.sdk.component.threadpool;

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
