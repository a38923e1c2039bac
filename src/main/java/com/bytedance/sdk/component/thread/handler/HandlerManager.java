/*
 * A process-wide singleton that hands out Dispatcher2 objects backed by HandlerThreads. It reuses
 * a pooled ThreadHandler when the pool has one and starts a new HandlerThread otherwise. A reused
 * thread is renamed by a task posted to it, so the new name applies only once that task runs.
 * recycleThread puts a ThreadHandler back in the pool, or releases it when the pool refuses it;
 * getHandler lazily creates one shared named thread.
 */
package com.bytedance.sdk.component.thread.handler;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.Dispatcher2;
import com.common.decrypt_string;

/**
 * 处理器管理器
 */
public class HandlerManager {

    private Handler handler;
    private final ObjectPool<ThreadHandler> pool;

    private HandlerManager() {
        pool = ObjectPool.create(2);
    }

    /**
     * The holder class is initialised on the first getInstance call, which builds the singleton
     * once when the class loads.
     */
    public static class Holder {
        private static final HandlerManager INSTANCE = new HandlerManager();

        public static HandlerManager getInstance() {
            return INSTANCE;
        }
    }

    public static HandlerManager getInstance() {
        return Holder.getInstance();
    }

    public Handler getHandler() {
        if (handler == null) {
            // Checks again under the class lock so that two callers arriving together do not both
            // create a thread.
            synchronized (HandlerManager.class) {
                if (handler == null)
                    handler = obtainNamedThread(decrypt_string.decrypt(new int[] {52507,120,104,113,68,114,116,68,115,122,117,127,119,126,105}));
            }
        }
        return handler;
    }

    private void quitWhenIdle(Handler handler, Handler idleHandler) {
        // Does nothing below API 23, where MessageQueue.isIdle is unavailable. While the queue is
        // busy, it checks again every 1000 ms through idleHandler; once idle, it clears pending
        // messages and quits the looper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (handler.getLooper().getQueue().isIdle()) {
                handler.removeCallbacksAndMessages(null);
                handler.getLooper().quit();
            } else  {
                idleHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        quitWhenIdle(handler, idleHandler);
                    }
                }, 1000);
            }
        }
    }

    private ThreadHandler createThread(Dispatcher2.Listener listener, String name) {
        HandlerThread thread = new HandlerThread(name);
        // The thread is started before ThreadHandler receives it, so its looper can be created.
        thread.start();
        return new ThreadHandler(thread, listener);
    }

    public Dispatcher2 obtainThread(Dispatcher2.Listener listener, final String threadName) {
        ThreadHandler handler = pool.obtain();
        if (handler != null) {
            handler.setListener(listener);
            // The rename is queued, so it runs after any messages already pending on that thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName(threadName);
                }
            });
        } else {
            handler = createThread(listener, threadName);
        }
        return handler;
    }

    public Dispatcher2 obtainNamedThread(String threadName) {
        return obtainThread(null, threadName);
    }

    /**
     * Other Dispatcher2 types return false untouched; true means the handler was either pooled or
     * released.
     */
    public boolean recycleThread(Dispatcher2 handler) {
        if (handler instanceof ThreadHandler) {
            ThreadHandler handlerThread = (ThreadHandler) handler;
            if (!pool.recycle(handlerThread)) {
                handlerThread.release();
            }
            return true;
        }
        return false;
    }
}
