/*
 * A thread pool that wraps the queue and thread factory it is given. When PoolConfig's optimize
 * switch is on, it lets core threads time out, registers with ThreadMonitor, and moves a task to a
 * fallback executor if handing it to the pool throws OutOfMemoryError. Registration happens in the
 * constructors through configureThreads; shutdown, shutdownNow and finalize unregister. With the
 * switch off, execute and submit go straight to the superclass. The switch is read on every call,
 * so turning it on after construction enables the fallback without registering the pool.
 */
package com.bytedance.sdk.component.thread.executor;

import com.bytedance.sdk.component.thread.PoolConfig;
import com.bytedance.sdk.component.thread.ThreadMonitor;
import com.bytedance.sdk.component.thread.wrapper.QueueWrapper;
import com.bytedance.sdk.component.thread.wrapper.ThreadFactoryWrapper;
import com.common.decrypt_string;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorPool extends BaseThreadPool {
    public ExecutorPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue, ThreadFactory threadFactory) {
        // Both the queue and the thread factory are wrapped before the superclass sees them.
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, new QueueWrapper(blockingQueue), new ThreadFactoryWrapper(threadFactory, 2));
        configureThreads();
    }

    public ExecutorPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, new QueueWrapper(blockingQueue), new ThreadFactoryWrapper(threadFactory, 2), handler);
        configureThreads();
    }

    /**
     * Builds a new fallback executor on every call, labelled with a fixed decrypted name and a
     * description of this pool's queue. If it returns null, callers rethrow the original error.
     */
    private ExecutorService createFallbackExecutor() {
        ThreadMonitor monitor = ThreadMonitor.INSTANCE;
        String threadLabel = monitor.describeQueue(getQueue());
        return monitor.newFallbackExecutor(decrypt_string.decrypt(new int[] {53491,163,167,155,129,150,146,151,163,156,156,159,182,139,150,144,134,135,156,129}), threadLabel);
    }

    private void configureThreads() {
        if (PoolConfig.INSTANCE.isOptimizeEnabled()) {
            // Only a pool that does not yet allow core timeout is changed: keep-alive is clamped
            // to between 1 and 20 seconds, then core timeout is turned on.
            if (!allowsCoreThreadTimeOut()) {
                setKeepAliveTime(clampKeepAlive(20), TimeUnit.SECONDS);
                try {
                    // Calls super directly because this class overrides allowCoreThreadTimeOut as
                    // a no-op. Any Throwable is swallowed so construction still finishes.
                    super.allowCoreThreadTimeOut(true);
                } catch (Throwable ignored) {
                }
            }
            ThreadMonitor.INSTANCE.register(this);
        }
    }

    private long clampKeepAlive(long seconds) {
        // Takes the smaller of the request and the current keep-alive in whole seconds, then
        // raises it to at least 1. Example: current 60 s and request 20 give 20; current 0 s gives
        // 1.
        long keepAliveSeconds = Math.min(seconds, getKeepAliveTime(TimeUnit.SECONDS));
        return keepAliveSeconds <= 1 ? 1 : keepAliveSeconds;
    }

    public void allowCoreThreadTimeOut(boolean b) {
        // ignored; core thread timeout is only set in configureThreads
    }

    public void execute(final Runnable command) {
        if (PoolConfig.INSTANCE.isOptimizeEnabled()) {
            try {
                super.execute(command);
            } catch (OutOfMemoryError e) {
                ExecutorService fallback = createFallbackExecutor();
                if (fallback != null) {
                    fallback.execute(command);
                } else {
                    throw e;
                }
            }
        } else {
            super.execute(command);
        }
    }

    public void finalize() {
        super.finalize();
        this.shutdown();
        ThreadMonitor.INSTANCE.unregister(this);
    }

    public void setThreadFactory(ThreadFactory threadFactory) {
        // A replacement factory gets the same wrapping as the factories given to the constructors.
        super.setThreadFactory(new ThreadFactoryWrapper(threadFactory, 2));
    }

    public void shutdown() {
        super.shutdown();
        ThreadMonitor.INSTANCE.unregister(this);
    }

    public List shutdownNow() {
        // Unregisters before stopping, unlike shutdown, which unregisters afterwards; returns the
        // queued tasks that never ran.
        ThreadMonitor.INSTANCE.unregister(this);
        return super.shutdownNow();
    }

    public <T> Future<T> submit(Callable<T> task) {
        if (PoolConfig.INSTANCE.isOptimizeEnabled()) {
            try {
                // Same fallback as execute, so on OutOfMemoryError the Future comes from the
                // fallback executor.
                return super.submit(task);
            } catch (OutOfMemoryError e) {
                ExecutorService fallback = createFallbackExecutor();
                if (fallback != null) {
                    return fallback.submit(task);
                } else {
                    throw e;
                }
            }
        } else {
            return super.submit(task);
        }
    }

    public <T> Future<T> submit(Runnable task, T result) {
        if (PoolConfig.INSTANCE.isOptimizeEnabled()) {
            try {
                // Same fallback pattern as the other submit overloads.
                return super.submit(task, result);
            } catch (OutOfMemoryError e) {
                ExecutorService fallback = createFallbackExecutor();
                if (fallback != null)
                    return fallback.submit(task, result);
                else
                    throw e;
            }
        } else {
            return super.submit(task, result);
        }
    }

    public Future<?> submit(Runnable task) {
        if (PoolConfig.INSTANCE.isOptimizeEnabled()) {
            try {
                // Same fallback pattern as the other submit overloads.
                return super.submit(task);
            } catch (OutOfMemoryError e) {
                ExecutorService fallback = createFallbackExecutor();
                if (fallback != null) {
                    return fallback.submit(task);
                } else {
                    throw e;
                }
            }
        } else {
            return super.submit(task);
        }
    }
}
