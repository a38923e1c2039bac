// Stand-in for the Pangle SDK's base thread pool.
package com.bytedance.sdk.component.thread.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BaseThreadPool extends ThreadPoolExecutor {
    public BaseThreadPool(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(core, max, keepAlive, unit, queue, factory);
    }

    public BaseThreadPool(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory,
                          RejectedExecutionHandler handler) {
        super(core, max, keepAlive, unit, queue, factory, handler);
    }
}
