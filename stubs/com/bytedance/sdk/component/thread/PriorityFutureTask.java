// Stand-in for the Pangle SDK's future task with a priority and a task type.
package com.bytedance.sdk.component.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask<T> extends FutureTask<T> {
    private final int priority;
    private final int type;

    public PriorityFutureTask(Callable<T> callable, int priority, int type) {
        super(callable);
        this.priority = priority;
        this.type = type;
    }

    public PriorityFutureTask(Runnable runnable, T result, int priority, int type) {
        super(runnable, result);
        this.priority = priority;
        this.type = type;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }
}
