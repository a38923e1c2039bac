/*
 * Queues install requests by id so they can be launched later, and keeps a soft reference to a
 * JumpUnknownSourceActivity that can be taken once. enqueueInstall launches an install at once in
 * some cases: Google Play, app in the foreground, or below API 29 with nothing queued and no
 * install running. Otherwise it adds the id to a bounded queue that holds each id only once.
 * processNextPending polls one id per call. It is reached from a main-thread timer, from the
 * foreground listener registered in the constructor, or from onDownloadCompleted. After each
 * launch it posts the next check 20 seconds later. All of this state lives in the single instance
 * held by Holder.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * JumpUnknownSourceActivity 活动注册表及安装请求队列。
 * <p>
 * 通过 {@link SoftReference} 持有 {@link JumpUnknownSourceActivity}，避免长生命周期持有 Activity。
 */
public class ActivityRegistry {

    /**
     *待处理的安装ID队列。
     * 请求先进入队列，待到应用回到前台或计时器触发时执行安装。
     */
    private final Queue<Integer> pendingQueue = new ArrayDeque<>();

    /** 是否有安装已被拉起 */
    private boolean installing = false;

    /** 最近一次安装的时间戳 */
    private long lastInstallTime;

    /** 指向当前的 JumpUnknownSourceActivity */
    private SoftReference<JumpUnknownSourceActivity> activityRef;

    /** 主线程 Handler，用于延迟处理队列 */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 最近一次在前台处理队列的时间戳 */
    private long lastCallTime;

    /**
     * 处理队列中的下一个安装请求。
     */
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            processNextPending();
        }
    };

    /**
     * Runs once, when Holder is first loaded; nothing in this class removes the listener it
     * registers.
     */
    private ActivityRegistry() {
        ForegroundMonitor.getInstance().addListener(new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground() {
                if (pendingQueue.isEmpty()) {
                    return;
                }

                // Foreground drains are rate-limited by a setting that defaults to 2 * 60_000 =
                // 120000 ms between two drains.
                long interval = DownloadSettings.getDefault()
                        .getLongOrDefault(decrypt_string.decrypt(new int[]{24924, 53, 50, 47, 40, 61, 48, 48, 3, 51, 50, 3, 46, 57, 47, 41, 49, 57,
                                3, 53, 50, 47, 40, 61, 48, 48, 3, 53, 50, 40, 57, 46, 42, 61, 48}), 2 * 60_000L);
                // lastCallTime starts at 0, so the first foreground event after start drains right
                // away.
                long elapsed = System.currentTimeMillis() - lastCallTime;
                if (elapsed < interval) {
                    // Below API 29 a queued id always has a check pending (enqueue timer or the
                    // 20 s chain), so only API 29 and above needs to look for one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !mainHandler.hasCallbacks(checkRunnable)) {
                        // Example: interval 120000 and a drain 30000 ms ago gives elapsed 30000,
                        // so checkRunnable is posted 90000 ms later.
                        mainHandler.postDelayed(checkRunnable, interval - elapsed);
                    }
                    return;
                }

                lastCallTime = System.currentTimeMillis();
                processNextPending();
            }

            @Override
            public void onBackground() {
            }
        });
    }

    /**
     * 执行安装并记录时间。
     */
    private int installInternal(Context context, int id, boolean isGoogleplay) {
        // Only a result of 1 marks an install as running, which blocks the direct-install shortcut
        // in enqueueInstall until processNextPending finds the queue empty.
        int launched = DownloadInstallHelper.install(context, id, isGoogleplay);
        if (launched == 1) {
            installing = true;
        }
        // Updated whatever install returned, so every attempt opens the one-second throttle
        // window.
        lastInstallTime = System.currentTimeMillis();
        return launched;
    }

    /**
     * 1秒内不能重复调用安装。
     */
    private boolean isThrottled() {
        // lastInstallTime starts at 0, so the first call is never throttled; a call 400 ms after
        // the last attempt returns true.
        return System.currentTimeMillis() - lastInstallTime < 1000;
    }

    /**
     * 执行队列中的下一个安装ID。
     * Android 10 及以上要求应用处于前台。
     */
    private void processNextPending() {
        // On API 29 and above nothing is polled in the background; the id stays queued for the
        // next foreground event or pending check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !ForegroundMonitor.getInstance().isForeground()) {
            return;
        }
        Integer nextId;
        synchronized (pendingQueue) {
            nextId = pendingQueue.poll();
        }
        // Any scheduled check is removed before a new one is posted below, so one check is queued
        // at a time from this path.
        mainHandler.removeCallbacks(checkRunnable);
        if (nextId != null) {
            final Context context = Downloader2.getAppContext();
            // The install always runs on the main thread, posted there when this is called from
            // another thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        installInternal(context, nextId, false);
                    }
                });
            } else {
                installInternal(context, nextId, false);
            }
            // The next id is tried 20 seconds after this launch, so three queued ids drain at
            // about 0 s, 20 s and 40 s when each check passes.
            mainHandler.postDelayed(checkRunnable, 20 * 1000);
        } else {
            // An empty queue clears installing, which lets enqueueInstall install directly again
            // below API 29.
            installing = false;
        }
    }

    /**
     * 信息有效时处理队列中的下一个安装请求。
     *
     * @param di     任务下载信息
     * @param reason 附带信息，为空时不处理
     */
    public void onDownloadCompleted(DownloadInfo di, String reason) {
        // di is only null-checked; a valid call just drains one queued id under the rules of
        // processNextPending.
        if (di == null || TextUtils.isEmpty(reason)) {
            return;
        }
        processNextPending();
    }

    /**
     * 注册 JumpUnknownSourceActivity 到软引用容器。
     *
     * @param activity JumpUnknownSourceActivity 实例
     */
    public void setActivity(JumpUnknownSourceActivity activity) {
        // Replaces any earlier reference; if the activity is collected, takeActivity returns null.
        this.activityRef = new SoftReference<>(activity);
    }

    /**
     * 取出已注册的 JumpUnknownSourceActivity，若不存在返回 null。
     */
    public JumpUnknownSourceActivity takeActivity() {
        JumpUnknownSourceActivity activity =
                activityRef == null ? null : activityRef.get();
        // Clearing the reference hands each registered activity out at most once.
        activityRef = null;
        return activity;
    }

    /**
     * 请求安装：若已处于前台直接安装，否则入队等待机会。
     */
    public int enqueueInstall(Context context, int id, boolean isGoogleplay) {
        // Google Play installs skip the throttle, the foreground check and the queue.
        if (isGoogleplay) {
            return installInternal(context, id, isGoogleplay);
        }

        if (isThrottled()) {
            // A call within one second of the last attempt is retried after 1000 ms through this
            // method, and 1 is returned before the real outcome is known.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    enqueueInstall(context, id, isGoogleplay);
                }
            }, 1000L);
            return 1;
        }

        // 前台直接执行
        if (ForegroundMonitor.getInstance().isForeground()) {
            FileLogger.info(decrypt_string.decrypt(new int[]{52531, 95, 86, 82, 69, 86, 64}), decrypt_string.decrypt(
                    new int[]{60752, 63, 62, 112, 22, 63, 34, 53, 55, 34, 63, 37, 62, 52}));
            return installInternal(context, id, isGoogleplay);
        }

        // While AppInstallHelper's install timer is active the request is neither installed nor
        // queued, yet 1 is returned.
        if (AppInstallHelper.isInstallTimerActive()) {
            return 1;
        }
        final boolean needScheduleTimer = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;

        // Below API 29, with nothing queued and no install running, there is nothing to wait
        // behind, so it installs at once.
        if (pendingQueue.isEmpty() && !installing && needScheduleTimer) {
            return installInternal(context, id, isGoogleplay);
        }

        // 队列超出上限时丢弃最早的请求
        int maxSize = DownloadSettings.getDefault()
                .getIntOrDefault(decrypt_string.decrypt(new int[]{53493, 156, 155, 134, 129, 148, 153, 153,
                                170, 132, 128, 144, 128, 144, 170, 134, 156, 143, 144}),
                        3);
        // Oldest ids are polled until the size is at most maxSize (setting, default 3); a queue of
        // 5 with limit 3 loses its two oldest ids.
        synchronized (pendingQueue) {
            while (pendingQueue.size() > maxSize) {
                pendingQueue.poll();
            }
        }

        // 29 以下启动计时器，超时后处理队列
        if (needScheduleTimer) {
            // Each queued request restarts the timer, using the per-id setting delay, default 20 *
            // 1000 = 20000 ms.
            mainHandler.removeCallbacks(checkRunnable);
            long delay = DownloadSettings.getSettings(id)
                    .getLongOrDefault(decrypt_string.decrypt(new int[]{59862, 191, 184, 165, 162, 183, 186, 186, 137,
                                    167, 163, 179, 163, 179, 137, 162, 191, 187, 179, 185, 163, 162}),
                            20 * 1000L);
            mainHandler.postDelayed(checkRunnable, delay);
        }
        // 入队逻辑
        synchronized (pendingQueue) {
            // contains compares boxed ids by equals, so an id already waiting keeps its place and
            // is not added twice.
            if (!pendingQueue.contains(id)) {
                pendingQueue.offer(id);
            }
        }
        return 1;
    }

    /**
     * 获取单例实例的静态内部类。
     */
    public static class Holder {
        /**
         * The holder idiom creates the instance on first use of Holder, and class initialization
         * makes that happen once.
         */
        private static final ActivityRegistry INSTANCE = new ActivityRegistry();

        public static ActivityRegistry getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取 ActivityRegistry 单例。
     */
    public static ActivityRegistry getInstance() {
        return Holder.getInstance();
    }
}
