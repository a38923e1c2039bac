// Stand-in for the Pangle SDK's thread pool monitor.
package com.bytedance.sdk.component.thread;

import android.util.Log;

import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadMonitor {
    public static final ThreadMonitor INSTANCE = new ThreadMonitor();

    private final Set<ThreadPoolExecutor> pools = ConcurrentHashMap.newKeySet();

    public void register(ThreadPoolExecutor pool) {
        pools.add(pool);
    }

    public void unregister(ThreadPoolExecutor pool) {
        pools.remove(pool);
    }

    public boolean isRegistered(ThreadPoolExecutor pool) {
        return pools.contains(pool);
    }

    public String describeQueue(Queue<?> queue) {
        return queue == null ? "null" : queue.getClass().getSimpleName() + "[" + queue.size() + "]";
    }

    public ExecutorService newFallbackExecutor(final String name, String label) {
        final AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                r -> new Thread(r, name + "-" + label + "-" + count.incrementAndGet()));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public void report(String event) {
        Log.w("ThreadMonitor", event);
    }
}
