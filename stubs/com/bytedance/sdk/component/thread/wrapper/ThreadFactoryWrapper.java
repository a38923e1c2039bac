// Stand-in for the Pangle SDK's thread factory wrapper.
package com.bytedance.sdk.component.thread.wrapper;

import java.util.concurrent.ThreadFactory;

public class ThreadFactoryWrapper implements ThreadFactory {
    private final ThreadFactory factory;
    private final int priorityOffset;

    public ThreadFactoryWrapper(ThreadFactory factory, int priorityOffset) {
        this.factory = factory;
        this.priorityOffset = priorityOffset;
    }

    public ThreadFactory getFactory() {
        return factory;
    }

    @Override
    public Thread newThread(Runnable r) {
        return factory.newThread(r);
    }
}
