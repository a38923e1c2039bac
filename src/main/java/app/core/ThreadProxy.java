/*
 * ThreadProxy is an eager singleton that implements ThreadProvider by forwarding each call to a
 * replaceable provider, which starts out as DefaultProvider. DefaultProvider lazily creates one
 * shared fixed pool and one shared cached pool under a lock on ThreadProxy.class. It builds a new
 * pool, scheduled pool or HandlerThread on every call to the matching method. Its unInit stops the
 * shared pools through shutdownInternal and clears them, so the next getter call rebuilds them.
 * setProvider only swaps the target of later calls and does not stop pools held by the previous
 * provider.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import com.common.decrypt_string;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/***
 * 所有的调用都转到这里
 *
 */
public class ThreadProxy implements ThreadProvider {
    /**
     * 内部支持的 线程管理器的 实现
     */
    public static class DefaultProvider implements ThreadProvider {
        /**
         * Created on first use and reused afterwards; the two pools are guarded by the
         * ThreadProxy.class lock.
         */
        private MainHandler mainHander = null;
        private AppThreadPool defaultExecutor = null;
        private AppThreadPool cachedExecutor = null;

        private DefaultProvider() {
        }

        @Override
        public ExecutorService getExecutor() {
            // The same lock as unInit, so only one pool is ever built and a getter cannot
            // interleave with clearing the field.
            synchronized (ThreadProxy.class) {
                if (defaultExecutor == null) {
                    defaultExecutor = AppThreadPool.createFixedPool();
                }
                return defaultExecutor;
            }
        }

        @Override
        public ExecutorService getCachedExecutor() {
            synchronized (ThreadProxy.class) {
                if (cachedExecutor == null) {
                    cachedExecutor = AppThreadPool.createCachedPool();
                }
                return cachedExecutor;
            }
        }

        @Override
        public HandlerThread newHandlerThread(String threadName) {
            // The returned HandlerThread is not started; callers must call start() before its
            // looper is available. Its name is a fixed prefix followed by threadName.
            return new HandlerThread(decrypt_string.decrypt(new int[]{39581, 208, 222}) + threadName);
        }

        @Override
        public ExecutorService newThreadPool(int threadPoolSize, String theadPoolName) {
            // Each call builds a separate pool with threadPoolSize as both core and maximum size;
            // a size of 0 or less makes the ThreadPoolExecutor constructor throw
            // IllegalArgumentException. ignoreShutdown is false here, so callers can shut the pool
            // down.
            ThreadPoolExecutor executor = new AppThreadPool(threadPoolSize, threadPoolSize, 1L,
                    TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128), theadPoolName);
            // DiscardPolicy silently drops a task that arrives while all threads are busy and 128
            // tasks already wait.
            executor.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
            executor.allowCoreThreadTimeOut(true);
            return executor;
        }

        @Override
        public boolean isMainThread() {

            return MainHandler.isOnMainThread();
        }

        @Override
        public Handler getHandler() {
            if (mainHander == null) {
                synchronized (ThreadProxy.class) {
                    mainHander = new MainHandler();
                }
            }
            return mainHander;
        }

        @Override
        public ScheduledExecutorService newScheduledPool(int threadPoolSize, String threadPoolName) {
            // A new scheduled pool is created on every call; the factory adds its own prefix and
            // counter around the already prefixed pool name.
            return Executors.newScheduledThreadPool(threadPoolSize, new AppThreadPool.NamedThreadFactory(decrypt_string.decrypt(new int[]{2211, 238, 224}) + threadPoolName));
        }

        @Override
        public void unInit() {
            // Each pool is stopped in its own try block, so a failure on the first still lets the
            // second shut down; the nulled fields let later getters create fresh pools.
            synchronized (ThreadProxy.class) {
                try {
                    if (defaultExecutor != null) {
                        defaultExecutor.shutdownInternal();
                    }
                    defaultExecutor = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (cachedExecutor != null) {
                        cachedExecutor.shutdownInternal();
                    }
                    cachedExecutor = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private static final ThreadProxy INSTANCE = new ThreadProxy();
    /**
     * Every ThreadProxy method forwards here, so replacing this provider redirects all later
     * calls.
     */
    private ThreadProvider provider = new DefaultProvider();

    private ThreadProxy() {
    }

    public static ThreadProxy getInstance() {
        return INSTANCE;
    }

    public void setProvider(ThreadProvider provider) {
        // Precondition: provider must be non-null, or every later forwarded call throws
        // NullPointerException.
        this.provider = provider;
    }

    @Override
    public ExecutorService getExecutor() {
        return this.provider.getExecutor();
    }

    @Override
    public ExecutorService getCachedExecutor() {
        return this.provider.getCachedExecutor();
    }

    @Override
    public HandlerThread newHandlerThread(String threadName) {
        return provider.newHandlerThread(threadName);
    }

    @Override
    public ExecutorService newThreadPool(int threadPoolSize, String theadPoolName) {
        return provider.newThreadPool(threadPoolSize, theadPoolName);
    }

    @Override
    public boolean isMainThread() {
        return provider.isMainThread();
    }

    @Override
    public Handler getHandler() {
        return provider.getHandler();
    }

    @Override
    public ScheduledExecutorService newScheduledPool(int threadPoolSize, String threadPoolName) {
        return provider.newScheduledPool(threadPoolSize, threadPoolName);
    }

    @Override
    public void unInit() {
        provider.unInit();
    }
}
