// Stand-in for the mediation SDK's core lifecycle-aware timer scheduler.
package com.valnezo;

import android.os.Handler;
import android.os.Looper;

import com.valnezo.lifecycle.LifecycleManager;

public class TimerScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task;

    public TimerScheduler(Runnable task, LifecycleManager lifecycleManager, CurrentTimeProvider clock) {
        this.task = task;
    }

    public void start(long delay) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delay);
    }

    public void stop() {
        handler.removeCallbacks(task);
    }
}
