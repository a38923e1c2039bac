// Stand-in for the vivo ad SDK's delayed exposure tasks, keyed by the ad's show time.
package com.vivo.mobilead.util;

import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdModel;

import java.util.HashMap;
import java.util.Map;

public class DelayTaskScheduler {
    private static final DelayTaskScheduler INSTANCE = new DelayTaskScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Long, Runnable> tasks = new HashMap<>();

    public static DelayTaskScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void schedule(long key, Runnable task, long delay, AdModel adModel) {
        cancel(key);
        Runnable once = new Runnable() {
            @Override
            public void run() {
                synchronized (DelayTaskScheduler.this) {
                    tasks.remove(key);
                }
                task.run();
            }
        };
        tasks.put(key, once);
        handler.postDelayed(once, delay);
    }

    public synchronized void cancel(long key) {
        Runnable task = tasks.remove(key);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    /** A click before the delay is over runs the pending task at once. */
    public void notifyClick(long key) {
        Runnable task;
        synchronized (this) {
            task = tasks.get(key);
        }
        if (task != null) {
            handler.removeCallbacks(task);
            task.run();
        }
    }
}
