// Stand-in for the Pangle ad SDK class EventBus (members from its callers): a prioritized future task.
package com.bytedance.sdk.component.thread;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class EventBus<V> extends FutureTask<V> {
    private final int priority;

    public EventBus(Callable<V> callable, int priority, int retries) {
        super(callable);
        this.priority = priority;
    }
    public int getPriority() { return priority; }
}
