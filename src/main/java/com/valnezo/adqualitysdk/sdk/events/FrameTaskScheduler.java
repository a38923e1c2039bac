/*
 * Keeps listener tasks that are run on the main handler once per frame while the scheduler is
 * active, and ties that to activity start and stop events. addTask and cancelTask queue
 * AddTaskTask and RemoveTaskTask; scheduleFrame sets the scheduled flag and queues
 * FrameRegisterTask, which re-queues itself through FrameTickCallback on each frame until
 * FlagResetTask clears the flag. The static accessors let those task classes reach the private
 * state.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

/**
 * 帧任务调度器，依赖帧的调度
 *
 */
public final class FrameTaskScheduler {

    private static FrameTaskScheduler instance;

    /**
     * Created lazily by FrameRegisterTask and set back to null when the loop stops.
     */
    private Choreographer.FrameCallback frameCallback;// 帧回调
    /**
     * True from scheduleFrame until FlagResetTask runs; while it is true, scheduleFrame queues
     * nothing.
     */
    private boolean scheduled;// 是否已调度
    /**
     * Entries run on every frame while scheduled and leave only through cancelTask.
     */
    private HashMap<ReadyListener, ReportTask> pendingTasks;// 已注册的待帧调度的任务
    private ActivityCallbacks activityListener;// activity 状态监听器
    private Handler mainHandler;// 主线程

    private FrameTaskScheduler() {
        pendingTasks = new HashMap<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 单例（线程安全）
     */
    public static FrameTaskScheduler getInstance() {
        synchronized (FrameTaskScheduler.class) {
            if (instance == null) {
                instance = new FrameTaskScheduler();
            }
            return instance;
        }
    }

    /**
     * 添加任务
     */
    public final void addTask(ReadyListener listener) {
        EventQueue.runOffMainThread(new AddTaskTask(this, listener));
    }

    /**
     * cancel task
     *
     * @param listener 任务
     */
    public final void cancelTask(ReadyListener listener) {
        EventQueue.runOffMainThread(new RemoveTaskTask(this, listener));
    }

    // 注册 Activity 监听
    public final void registerLifecycle() {
        synchronized (this) {
            // 注册 activity 状态监听器
            EventQueue.runOffMainThread(new LifecycleRegisterTask(this));
        }
    }

    // 调度帧
    public static void scheduleFrame(FrameTaskScheduler scheduler) {
        // Frames start only when not already scheduled and at least one task is pending; with an
        // empty map the flag stays false, so a later addTask can still start them.
        if (!scheduler.scheduled && !(new HashMap(scheduler.pendingTasks)).isEmpty()) {
            // Set before queuing, so a second call before the loop ends queues no second
            // FrameRegisterTask.
            scheduler.scheduled = true;
            // 在worker线程注册帧回调
            EventQueue.runOffMainThread(new FrameRegisterTask(scheduler));
        }
    }

    public static boolean isScheduled(FrameTaskScheduler scheduler) {
        return scheduler.scheduled;
    }

    public static ActivityCallbacks getActivityListener(FrameTaskScheduler scheduler) {
        return scheduler.activityListener;
    }

    public static ActivityCallbacks setActivityListener(FrameTaskScheduler scheduler, ActivityCallbacks activityLifecycleListener) {
        scheduler.activityListener = activityLifecycleListener;
        return activityLifecycleListener;
    }

    public static Handler getMainHandler(FrameTaskScheduler scheduler) {
        return scheduler.mainHandler;
    }

    public static Choreographer.FrameCallback getFrameCallback(FrameTaskScheduler scheduler) {
        return scheduler.frameCallback;
    }

    public static Choreographer.FrameCallback setFrameCallback(FrameTaskScheduler scheduler, Choreographer.FrameCallback frameCallback) {
        scheduler.frameCallback = frameCallback;
        return frameCallback;
    }

    public static HashMap getPendingTasks(FrameTaskScheduler scheduler) {
        return scheduler.pendingTasks;
    }

    public static boolean clearScheduled(FrameTaskScheduler scheduler) {
        scheduler.scheduled = false;
        // Always returns false, the flag's new value.
        return false;
    }

    public static HashMap copyPendingTasks(FrameTaskScheduler scheduler) {
        return new HashMap(scheduler.pendingTasks);
    }
}
