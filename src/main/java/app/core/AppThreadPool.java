/*
 * Extends ThreadPoolExecutor with an ignoreShutdown switch, factories for two shared pools, and a
 * thread factory that names threads and clears their daemon status. Both factory pools set
 * ignoreShutdown, so shutdown and shutdownNow from ordinary callers do nothing and only
 * shutdownInternal stops them. The cached pool never queues a task. When all its threads are busy,
 * the rejection handler forwards the task to a lazily built four-thread fallback pool with an
 * unbounded queue. Pool sizing comes from computePoolSize, which clamps the CPU count to the range
 * 4 to 8.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AppThreadPool extends ThreadPoolExecutor {
    /**
     * When true, shutdown and shutdownNow are ignored; the value is fixed at construction.
     */
    private boolean ignoreShutdown;


    /***
     * 线程池
     * @param corePoolSize
     * @param maximumPoolSize
     * @param keepAliveTime
     * @param unit
     * @param workQueue
     * @param poolName
     */
    public AppThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                         TimeUnit unit, BlockingQueue<Runnable> workQueue, String poolName){
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, poolName, false);
    }

    /**
     * ignoreShutdown 为 true 时忽略 shutdown 调用
     *
     * @param corePoolSize
     * @param maximumPoolSize
     * @param keepAliveTime
     * @param unit
     * @param workQueue
     * @param poolName
     * @param ignoreShutdown
     */
    public AppThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                         BlockingQueue<Runnable> workQueue, String poolName, boolean ignoreShutdown) {
        // Wraps poolName in a NamedThreadFactory, so threads are named from it, or from the
        // factory's default name when it is empty.
        this(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, new AppThreadPool.NamedThreadFactory(poolName), ignoreShutdown);
    }

    public AppThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                         BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, boolean ignoreShutdown) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        this.ignoreShutdown = ignoreShutdown;
    }

    /***
     * 缓存线程池
     * @return
     */
    public static AppThreadPool createCachedPool() {
        // A SynchronousQueue holds no tasks, so a submitted task either reaches an idle or new
        // thread or is rejected once maximumPoolSize threads are busy; with 8 CPUs that limit is 8
        // * 2 = 16. Idle threads beyond four exit after 5 ms.
        AppThreadPool executor = new AppThreadPool(4, computePoolSize() * 2, 5,
                TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>(), decrypt_string.decrypt(new int[]{ 9013, 81,92,70,94,97,93,71,80,84,81 }), true);
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            public AppThreadPool fallbackPool;

            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // Locking the class makes concurrent rejections create only one fallback pool,
                // which is then reused for later rejections from this executor.
                synchronized (AppThreadPool.class) {
                    if (fallbackPool == null) {
                        // Four threads with an unbounded LinkedBlockingQueue, so forwarded tasks
                        // wait here instead of being rejected again.
                        fallbackPool = new AppThreadPool(4, 4, 1,
                                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), decrypt_string.decrypt(new int[]{ 4665, 78,86,75,82,109,81,75,92,88,93 }), false);
                        fallbackPool.allowCoreThreadTimeOut(true);
                    }
                }
                fallbackPool.execute(r);
            }
        });
        // Lets even the four core threads exit when idle, so an unused pool ends up with no live
        // threads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }


    /***
     * 线程的创建
     */
    public static class NamedThreadFactory implements ThreadFactory {

        public static final String THREAD_PREFIX = "MC";
        private final AtomicInteger threadCounter = new AtomicInteger();
        private String threadName = decrypt_string.decrypt(new int[]{ 22794, 110,111,108,107,127,102,126 });

        public NamedThreadFactory(String threadName) {
            // TextUtils.isEmpty is true for both null and "", so either keeps the default name.
            if (!TextUtils.isEmpty(threadName)) {
                this.threadName = threadName;
            }
        }

        private String nextThreadName() {
            String separator = decrypt_string.decrypt(new int[]{ 41616, 207 });
            // The name is a fixed prefix, a separator, the pool name, a separator and a
            // per-factory counter starting at 0, so the first two threads differ only in a
            // trailing 0 and 1.
            return decrypt_string.decrypt(new int[]{ 4786, 255,241 }) + separator + threadName + separator + threadCounter.getAndIncrement();
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, nextThreadName());
            // A new Thread inherits daemon status from the thread that creates it; clearing it
            // keeps pool threads non-daemon whichever thread triggers their creation.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        }
    }


    /**
     * 默认使用的后台线程池
     *
     */
    public static AppThreadPool createFixedPool() {
        // Four fixed threads with a queue bounded at QUEUE_CAPACITY (128). Under the default
        // handler, a task that arrives while four tasks run and 128 wait is rejected with
        // RejectedExecutionException.
        AppThreadPool executor = new AppThreadPool(4, 4, 1,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY), decrypt_string.decrypt(new int[]{5115, 149, 158, 143, 175, 147, 137, 158, 154, 159}), true);
        executor.allowCoreThreadTimeOut(true);

        return executor;
    }

    /**
     * 为确保不用占满所有的线程CPU，最大的线程数为8
     * 该方法根据现有的CPU个数计算线程数，最小为4。
     *
     * @return
     */
    public static int computePoolSize() {
        int cpuCount = getCpuCount();
        // Clamps the count to the range 4 to 8: 2 CPUs give 4, 6 give 6, and 12 give 8.
        if (cpuCount > 8) {
            cpuCount = 8;
        }else {
            cpuCount = Math.max(cpuCount, 4);
        }
        Log.e(decrypt_string.decrypt(new int[]{ 54128, 49,0,0,36,24,2,21,17,20,32,31,31,28,53,8,21,19,5,4,31,2,3 }), decrypt_string.decrypt(new int[]{ 26629, 114,106,119,110,81,109,119,96,100,97,37,86,108,127,96,63 }) + cpuCount);
        return cpuCount;
    }

    /**
     * 获取当前设备的cpu的个数
     *
     * @return 返回cpu个数，但最小返回为1
     */
    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /****
     * 直接关闭，不受 ignoreShutdown 影响
     */
    public void shutdownInternal() {
        super.shutdown();
    }

    @Override
    public void shutdown() {
        if (!ignoreShutdown) {
            super.shutdown();
        }
    }

    @Override
    public List<Runnable> shutdownNow() {
        if (!ignoreShutdown) {
            return super.shutdownNow();
        }
        // With ignoreShutdown set, this returns null rather than the list of pending tasks.
        return null;
    }

    public static final String THREAD_POOL_NAME = "AppThreadPoolExecutors";

    public static final int QUEUE_CAPACITY = 128;
}
