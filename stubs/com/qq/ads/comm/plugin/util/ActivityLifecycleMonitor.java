// Stand-in for the GDT SDK's activity lifecycle monitor (foreground state, top activity, foreground/background hooks).
package com.qq.ads.comm.plugin.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Hooks run when the app comes to the foreground or goes to the background; a true answer
     * removes the task.
     */
    public interface LifecycleTask {
        boolean isRemovedOnForeground();

        boolean isRemovedOnBackground();
    }

    /**
     * A hook that is also told when it has waited TIMED_TASK_TIMEOUT_MS without being removed.
     */
    public interface TimedLifecycleTask extends LifecycleTask {
        void onTimeout();
    }

    public static final long TIMED_TASK_TIMEOUT_MS = 5000L;

    private static final ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();

    private final List<LifecycleTask> tasks = new CopyOnWriteArrayList<LifecycleTask>();
    private WeakReference<Activity> currentActivity = new WeakReference<Activity>(null);
    private int startedCount;
    private boolean attached;

    public static ActivityLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void attach(Context context) {
        if (!attached && context != null && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
            attached = true;
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    /**
     * True while the app is in the foreground.
     */
    public boolean isRemovedOnBackground() {
        return isForeground();
    }

    public void addTask(LifecycleTask task) {
        if (task != null && !tasks.contains(task)) {
            tasks.add(task);
        }
    }

    /**
     * Registers the hook and, if it is still registered after the timeout, removes it and calls
     * its onTimeout. False when the task is null.
     */
    public boolean addTimedTask(final TimedLifecycleTask task) {
        if (task == null) {
            return false;
        }
        addTask(task);
        ThreadPools.SCHEDULED_EXECUTOR.schedule(new Runnable() {
            @Override
            public void run() {
                if (tasks.remove(task)) {
                    task.onTimeout();
                }
            }
        }, TIMED_TASK_TIMEOUT_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        return true;
    }

    public void removeTask(LifecycleTask task) {
        tasks.remove(task);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        boolean cameForward;
        synchronized (this) {
            cameForward = startedCount++ == 0;
        }
        if (cameForward) {
            for (LifecycleTask task : tasks) {
                if (task.isRemovedOnForeground()) {
                    tasks.remove(task);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean wentBack;
        synchronized (this) {
            startedCount = Math.max(0, startedCount - 1);
            wentBack = startedCount == 0;
        }
        if (wentBack) {
            for (LifecycleTask task : tasks) {
                if (task.isRemovedOnBackground()) {
                    tasks.remove(task);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<Activity>(null);
        }
    }
}
