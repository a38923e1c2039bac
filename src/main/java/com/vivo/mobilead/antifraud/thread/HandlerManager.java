/*
 * Keeps one process-wide instance that starts a HandlerThread for each number in threadIds and
 * maps the main thread's Handler to key 3, so callers choose an execution thread by integer key.
 * The post methods look up the Handler by key and silently drop the task when the key has none. A
 * second map from Java thread id to key lets currentKey report which managed thread is running.
 * quitAll stops every non-main looper and clears the instance, so the next getInstance call builds
 * a fresh set of threads.
 */
package com.vivo.mobilead.antifraud.thread;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能： 多线程管理，按编号提供Handler， 在quitAll()时退出
 */

public class HandlerManager {

    /**
     * Holds the Thread.getId() of each looper's thread mapped to its key; currentKey and quitAll
     * read it.
     */
    private Map<Long, Integer> idToKey;
    private SparseArray<Handler> handlers;
    private static HandlerManager instance;
    /**
     * Key 3 is absent here because the main thread takes it below. Adding a number here starts one
     * more background thread.
     */
    private static int[] threadIds = { 1,2,4,6,7 }; // 线程ID管理

    private HandlerManager() {
        idToKey = new HashMap<>();
        handlers = new SparseArray<>();
        for (int key : threadIds) {
            // Each thread is named with the decoded prefix followed by its key.
            HandlerThread thread = new HandlerThread(decrypt_string.decrypt(new int[]{51144, 187, 165, 229, 188, 160, 186, 173, 169, 172, 229}) + key);
            thread.start();
            // getLooper waits until the started thread has prepared its looper, so start must come
            // first.
            Handler handler = new Handler(thread.getLooper());
            idToKey.put(thread.getLooper().getThread().getId(), key);
            handlers.put(key, handler);
        }

        Handler handler = new Handler(Looper.getMainLooper());
        // Static fields are all set when the class initializes, before any instance exists, so
        // threadIdThree already holds 3 here even though it is declared further down.
        idToKey.put(handler.getLooper().getThread().getId(), threadIdThree);
        handlers.put(threadIdThree, handler);
    }

    public static synchronized void quitAll() {
        if (instance != null) {
            Handler targetHandler = new Handler(Looper.getMainLooper());
            for (Map.Entry<Long, Integer> entry : instance.idToKey.entrySet()) {
                // The main looper is skipped because Android does not allow the main thread's
                // looper to quit.
                if (entry.getKey() != targetHandler.getLooper().getThread().getId()) {
                    Handler handler = instance.getHandler(entry.getValue());
                    // Pending tasks are removed first, so quitSafely has nothing left to run.
                    handler.removeCallbacksAndMessages(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        // quitSafely needs API 18; older versions fall back to quit, which drops
                        // pending messages at once.
                        handler.getLooper().quitSafely();
                    } else {
                        handler.getLooper().quit();
                    }
                }
            }
            instance.idToKey.clear();
            instance.handlers.clear();
            // Handlers fetched earlier still point at the quit loopers, so tasks posted through
            // them are not run.
            instance = null;
        }
    }
    private static int threadIdOne = 1;
    private static int threadIdTwo = 2;
    private static int threadIdThree = 3;//主线程
    private static int threadIdFour = 4;
    private static int threadIdSix = 6;
    private static int threadIdSeven = 7;

    private static String mode = "sm";
    public static HandlerManager getInstance() {
        HandlerManager result;
        // The lookup holds the class lock that quitAll also holds, so a caller never gets an
        // instance while quitAll is clearing it.
        synchronized (HandlerManager.class) {
            if (instance == null) {
                synchronized (HandlerManager.class) {
                    if (instance == null) {
                        instance = new HandlerManager();
                    }
                }
            }
            result = instance;
        }
        return result;
    }

    public final void post(Runnable runnable, int threadId) {
        postTask(runnable, threadId, false, 0, false);
    }

    public final void postDelayed(Runnable runnable, int threadId, long delayed, boolean removePost) {
        postTask(runnable, threadId, false, delayed, removePost);
    }

    /**
     * With isSendMsg true the runnable goes to the front of the queue and delayed is ignored. With
     * removePost true, earlier queued posts of the same Runnable object are removed first; for
     * example, calling postDelayed(r, 1, 500, true) twice keeps only the latest schedule.
     */
    public final void postTask(Runnable runnable, int threadId, boolean isSendMsg, long delayed, boolean removePost) {
        Handler handler = getHandler(threadId);
        if (handler == null) {
            return;
        }
        if (removePost) {
            handler.removeCallbacks(runnable);
        }
        if (isSendMsg) {
            handler.postAtFrontOfQueue(runnable);
        } else {
            handler.postDelayed(runnable, delayed);
        }
    }

    public final Handler getHandler(int threadId) {
        // Returns null for any key other than 1, 2, 3, 4, 6 and 7, or for any key once quitAll has
        // cleared the map.
        return handlers.get(threadId);
    }

    private int getKey(long id) {
        // The lookup result is unboxed to int, so an unknown thread id gives null and throws
        // NullPointerException.
        return idToKey.get(id);
    }

    public final int currentKey() {
        // This only works when called on one of the managed background threads or on the main
        // thread.
        return getKey(Thread.currentThread().getId());
    }

}
