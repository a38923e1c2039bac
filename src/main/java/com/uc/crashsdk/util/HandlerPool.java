/*
 * Hands out lazily created Handlers for four numbered queues and posts caller tasks to them. Types
 * 0, 1 and 3 each get their own HandlerThread, started on first use, and type 2 uses the main
 * looper. postDelayed wraps each task in a MessageTask with id 10 and records task → {wrapper,
 * queue type} in sPending, so cancel can find the wrapper to remove and isPending can answer. When
 * the wrapper runs, MessageTask.run calls back into runPending, which drops the entry before
 * running the caller's task, so a task counts as pending only until it starts.
 */
package com.uc.crashsdk.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.common.decrypt_string;

import java.util.HashMap;

public class HandlerPool {
    private static final boolean ENABLE_ASSERT = false;
    /**
     * Read without the lock in getHandler to skip startFastThread once set; written only under the
     * class lock.
     */
    private static volatile HandlerThread tFast;
    private static Handler sFastHandler;
    private static volatile HandlerThread tDefault;
    private static Handler sDefaultHandler;
    private static volatile HandlerThread tIdle;
    private static Handler sIdleHandler;
    private static Handler sMainHandler;
    /**
     * Keyed by the caller's Runnable, so posting the same task again replaces its earlier entry.
     * Each access synchronizes on the map itself.
     */
    private static final HashMap<Object, Object[]> sPending = new HashMap();

    /**
     * The class lock plus the inner null check ensure at most one thread is created even if
     * callers race. getLooper blocks until the new thread has prepared its looper, so the Handler
     * is bound to a running looper. Priority 10 is the Android background thread priority.
     */
    private static void startFastThread() {
        synchronized(HandlerPool.class) {
            if (tFast == null) {
                tFast = new HandlerThread(decrypt_string.decrypt(new int[]{42583, 20, 37, 54, 36, 63, 4, 19, 28, 21, 60, 48, 51, 31, 54, 57, 51, 59, 50, 37}), 10);
                tFast.start();
                Looper looper = tFast.getLooper();
                sFastHandler = new Handler(looper);
            }

        }
    }

    /**
     * Same start-once pattern as startFastThread, with priority 0, the default thread priority.
     */
    private static void startDefaultThread() {
        synchronized(HandlerPool.class) {
            if (tDefault == null) {
                tDefault = new HandlerThread(decrypt_string.decrypt(new int[]{25940, 23, 38, 53, 39, 60, 7, 16, 31, 26, 59, 38, 57, 53, 56, 28, 53, 58, 48, 56, 49, 38}), 0);
                tDefault.start();
                Looper looper = tDefault.getLooper();
                sDefaultHandler = new Handler(looper);
            }

        }
    }

    /**
     * Same start-once pattern, also at default priority 0.
     */
    private static void startIdleThread() {
        synchronized(HandlerPool.class) {
            if (tIdle == null) {
                tIdle = new HandlerThread(decrypt_string.decrypt(new int[]{58972, 31, 46, 61, 47, 52, 15, 24, 23, 29, 50, 46, 20, 61, 50, 56, 48, 57, 46}), 0);
                tIdle.start();
                Looper looper = tIdle.getLooper();
                sIdleHandler = new Handler(looper);
            }

        }
    }

    /**
     * Type 0 is the fast queue, 1 the default queue, 2 the main thread and 3 the idle queue. Any
     * other value throws a RuntimeException with the type appended to its message.
     */
    public static Handler getHandler(int type) {
        switch(type) {
            case 0:
                if (tFast == null) {
                    startFastThread();
                }

                return sFastHandler;
            case 1:
                if (tDefault == null) {
                    startDefaultThread();
                }

                return sDefaultHandler;
            case 2:
                if (sMainHandler == null) {
                    sMainHandler = new Handler(Looper.getMainLooper());
                }

                return sMainHandler;
            case 3:
                if (sIdleHandler == null) {
                    startIdleThread();
                }

                return sIdleHandler;
            default:
                throw new RuntimeException(decrypt_string.decrypt(new int[]{55893, 32, 59, 62, 59, 58, 34, 59, 117, 33, 61, 39, 48, 52, 49, 117, 33, 44, 37, 48, 111, 117}) + type);
        }
    }

    public static boolean post(int type, Runnable task) {
        return postDelayed(type, task, 0L);
    }

    /**
     * Returns false for a null task; otherwise returns the result of Handler.postDelayed, which is
     * false if the target looper is quitting. Delay is in milliseconds, so 90000 runs the task
     * after 90 s.
     */
    public static boolean postDelayed(int type, Runnable task, long delay) {
        if (task == null) {
            return false;
        } else {
            Handler handler = getHandler(type);
            if (handler == null) {
                return false;
            } else {
                // The wrapper is posted instead of the task so that runPending can clear the
                // pending entry before the task itself runs.
                MessageTask wrapper = new MessageTask(10, new Object[]{task});
                // The entry is recorded before posting, so a zero-delay wrapper that starts at
                // once on another thread still finds it to remove.
                synchronized(sPending) {
                    sPending.put(task, new Object[]{wrapper, type});
                }

                return handler.postDelayed(wrapper, delay);
            }
        }
    }

    /**
     * An unknown or already started task does nothing. Handlers are read from the fields rather
     * than through getHandler, so cancelling never starts a thread.
     */
    public static void cancel(Runnable task) {
        if (task != null) {
            Object[] entry;
            synchronized(sPending) {
                entry = sPending.get(task);
            }

            if (entry != null) {
                int type = (Integer)entry[1];
                Handler handler = null;
                switch(type) {
                    case 0:
                        handler = sFastHandler;
                        break;
                    case 1:
                        handler = sDefaultHandler;
                        break;
                    case 2:
                        handler = sMainHandler;
                        break;
                    case 3:
                        handler = sIdleHandler;
                }

                if (handler != null) {
                    handler.removeCallbacks((Runnable)entry[0]);
                }

                // The entry is dropped only after removeCallbacks, so isPending stays true until
                // the wrapper is off the queue.
                synchronized(sPending) {
                    if (sPending.get(task) != null) {
                        sPending.remove(task);
                    }

                }
            }
        }
    }

    /**
     * True from postDelayed until the task starts or is cancelled.
     */
    public static boolean isPending(Runnable task) {
        if (task == null) {
            return false;
        } else {
            Object[] entry;
            synchronized(sPending) {
                entry = sPending.get(task);
            }

            return entry != null;
        }
    }

    /**
     * Only id 10, with args holding {task}, does anything. Other ids return silently while the
     * assert flag is off. Clearing the entry before task.run means a task that reposts itself from
     * inside run keeps the fresh entry it just created.
     */
    public static void runPending(int taskId, Object[] args) {
        Runnable task;
        switch(taskId) {
            case 10:
                if (ENABLE_ASSERT && args == null) {
                    throw new AssertionError();
                }

                task = (Runnable)args[0];
                synchronized(sPending) {
                    if (sPending.get(task) != null) {
                        sPending.remove(task);
                    }
                    break;
                }
            default:
                if (!ENABLE_ASSERT) {
                    return;
                }

                throw new AssertionError();
        }

        task.run();
    }
}
