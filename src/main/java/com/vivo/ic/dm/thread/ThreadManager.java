/*
 * Process-wide holder of a shared thread pool and of named handler threads. Posting under a name
 * goes through getHandler, which on first use creates and starts a BackgroundHandlerThread with an
 * AutoFinishHandler. That handler calls removeHandler when it goes idle, which drops it from the
 * map and quits its looper. A post that fails because the looper has quit removes that stale entry
 * and retries on a new thread under the same name.
 */
package com.vivo.ic.dm.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.common.decrypt_string;
import com.vivo.ic.VLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadManager {
    private static final String TAG = "VThread";
    private static final int CORE_POOL_SIZE = 4;
    private static final int MAX_POOL_SIZE = Integer.MAX_VALUE;
    private static final int KEEP_ALIVE_SECONDS = 10;
    /**
     * Names each pool thread with a fixed prefix plus a counter that starts at 1 and is shared by
     * every thread the pool creates.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(final Runnable runnable) {
            return new BackgroundThread(runnable, decrypt_string.decrypt(new int[] { 40440, 156, 151, 143, 150, 148, 151,
                    153, 156, 167, 140, 153, 139, 147, 216, 219 }) + threadCounter.getAndIncrement());
        }
    };

    private static ThreadManager sInstance;
    private final ExecutorService executor;
    private final ConcurrentHashMap<String, AutoFinishHandler> handlers;

    private ThreadManager() {
        handlers = new ConcurrentHashMap<String, AutoFinishHandler>();
        // The direct-handoff queue and the unbounded maximum mean each task goes to an idle thread
        // or starts a new one and never waits in a queue. Idle threads, core ones included, end
        // after ten seconds.
        final BlockingQueue<Runnable> taskQueue = new SynchronousQueue<Runnable>();
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, taskQueue,
                THREAD_FACTORY);
        executor.allowCoreThreadTimeOut(true);
        this.executor = executor;
    }

    public synchronized static ThreadManager getInstance() {
        if (sInstance == null) {
            sInstance = new ThreadManager();
        }
        return sInstance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    private Handler getHandler(String threadName) {
        // Shares the lock with removeHandler, so two callers can't both create a thread for the
        // same name.
        synchronized (this) {
            Handler handler = handlers.get(threadName);
            if (handler == null) {
                String ds = decrypt_string.decrypt(new int[] { 21891, 224, 241, 230, 226, 247, 230, 163, 235, 226, 237, 231, 239,
                        230, 241, 163, 236, 229, 163 }) + threadName;
                VLog.d(decrypt_string.decrypt(new int[] { 13768, 158, 156, 160, 186, 173, 169, 172 }), ds);
                final HandlerThread thread = new BackgroundHandlerThread(threadName);
                // getLooper blocks until the new thread has prepared its looper, so the handler is
                // built on a live looper.
                thread.start();
                handler = new AutoFinishHandler(threadName, thread.getLooper());
                handlers.put(threadName, (AutoFinishHandler) handler);
            }
            return handler;
        }
    }

    public void removeHandler(String threadName) {
        synchronized (this) {
            String ds = decrypt_string.decrypt(new int[] { 9697, 128, 148, 149, 142, 193, 147, 132, 140, 142, 151, 132, 193, 137,
                    128, 143, 133, 141, 132, 147, 193, 149, 152, 145, 132, 193 }) + threadName;
            VLog.d(decrypt_string.decrypt(new int[] { 4326, 176, 178, 142, 148, 131, 135, 130 }), ds);
            Handler handler = handlers.remove(threadName);
            // The looper of a removed handler is quit once the messages already due have run,
            // ending its thread; a later post under the same name creates a new thread.
            if (handler != null && handler.getLooper() != null) {
                handler.getLooper().quitSafely();
            }
        }
    }

    /**
     * A handler that has already timed out but is still in the map rejects this post, because its
     * looper has quit; the post is then handed to a new thread under the same name.
     */
    public void post2(Runnable r, String id) {
        postDelayed2(r, id, 0);
    }

    public void postDelayed2(Runnable r, String id, long delayMillis) {
        Handler h = getHandler(id);
        // remove(id, h) deletes the entry only while it still maps to this stale handler. A new
        // handler that another caller has already put under the name is kept.
        while (!h.postDelayed(r, delayMillis)) {
            handlers.remove(id, h);
            h = getHandler(id);
        }
    }

    public void postWithWhat(Runnable r, String id, int what) {
        postWithWhatDelayed(r, id, what, 0);
    }

    public void postWithWhatDelayed(Runnable r, String id, int what, long delayMillis) {
        Handler h = getHandler(id);
        // Drops any message with the same what still pending on this handler, so a new post
        // replaces an earlier one that has not yet run. The removal is not repeated on a
        // replacement handler.
        h.removeMessages(what);
        Message m = Message.obtain(h, r);
        m.what = what;
        while (!h.sendMessageDelayed(m, delayMillis)) {
            handlers.remove(id, h);
            h = getHandler(id);
            // A message is bound to its target handler, so each retry builds a new message for the
            // replacement.
            m = Message.obtain(h, r);
            m.what = what;
        }

    }

    public void execute(Runnable r) {
        executor.execute(r);
    }

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;
}
