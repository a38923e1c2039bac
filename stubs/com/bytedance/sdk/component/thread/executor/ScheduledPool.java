// Stand-in for the Pangle components' scheduled thread pool: a plain ScheduledThreadPoolExecutor.
package com.bytedance.sdk.component.thread.executor;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class ScheduledPool extends ScheduledThreadPoolExecutor {
    public ScheduledPool(int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
    }
}
