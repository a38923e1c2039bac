/*
 * Builds a thread pool with one core thread, at most two threads, a 30-second keep-alive, an
 * unbounded queue and threads named by NamedThreadFactory.
 */
package com.bytedance.sdk.component.ci.util;

import com.bytedance.sdk.component.thread.executor.ExecutorPool;
import com.common.decrypt_string;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorFactory {
    private static final TimeUnit timeUnit = TimeUnit.SECONDS;

    public static ExecutorService createExecutor() {
        ThreadPoolExecutor threadPoolExecutor = new ExecutorPool(1, 2, 30L, timeUnit, new LinkedBlockingQueue(), new NamedThreadFactory(decrypt_string.decrypt(new int[]{24029, 185, 184, 187, 188, 168, 177, 169})));
        // Lets even the core thread exit after 30 idle seconds, so an idle pool holds no threads
        // and a new task starts one again.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }
}
