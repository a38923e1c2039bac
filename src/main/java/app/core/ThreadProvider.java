package app.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Abstraction over the app's thread pools and main-thread access, so ThreadManager callers can be
 * served by a replacement implementation.
 */
public interface ThreadProvider {
    /**
     * 默认使用的后台线程池
     */
    ExecutorService getExecutor();

    /**
     * 缓存的线程池
     */
    ExecutorService getCachedExecutor();

    /**
     * 新建自定义的looper 线程
     *
     * @param threadName
     */
    HandlerThread newHandlerThread(String threadName);

    /**
     * 创建新的线程池
     *
     * @param threadPoolSize
     * @param theadPoolName
     */
    ExecutorService newThreadPool(int threadPoolSize, String theadPoolName);

    /**
     * 是否是主线程
     */
    boolean isMainThread();

    /**
     * 获取主线程的handler
     */
    Handler getHandler();

    /**
     * 新建scheduled线程池
     *
     * @param threadPoolSize
     * @param threadPoolName
     */
    ScheduledExecutorService newScheduledPool(int threadPoolSize, String threadPoolName);

    /**
     * 释放资源
     */
    void unInit();

}
