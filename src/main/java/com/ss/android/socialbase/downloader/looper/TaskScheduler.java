/*
 * Tracks download runnables by id and hands them to one of the downloader's executors. The
 * executor is chosen from the task's executor group. addTask registers a runnable and submits it.
 * removeTask and pollTask cancel or pause it, take it out of its executor, and drop it from the
 * map. unregister, isRunning, getTaskIds and trimFinished maintain the map. Every map access
 * except updateProgress locks on TaskScheduler.class, so all instances share a single lock. The
 * static two-thread pool serves callers of execute and is separate from the download executors.
 */
package com.ss.android.socialbase.downloader.looper;

import android.util.SparseArray;

import com.bytedance.sdk.component.thread.executor.ExecutorPool;
import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;
import com.ss.android.socialbase.downloader.query.DownloadFeatureFlags;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {

    /**
     * Fixed at two core and two maximum threads over an unbounded queue, so extra work waits in
     * the queue rather than adding threads.
     */
    private static ExecutorService sExecutor;

    private volatile SparseArray<DownloadTaskRunnable> tasks;

    /**
     * Counts insertions since the last purge. It is read and written only under the class lock.
     */
    private int insertCount = 0;

    static {
        sExecutor = new ExecutorPool(2, 2, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(decrypt_string.decrypt(new int[]{38535,195,232,240,233,235,232,230,227,216,200,215,216,211,239,245,226,230,227})));
    }

    public TaskScheduler() {
        tasks = new SparseArray<>();
    }

    /**
     * Keys are gathered first and removed in a second pass, because removing inside the first loop
     * would shift the indices that keyAt walks. The callers already hold the class lock.
     */
    private void trimFinished() {
        try {
            List<Integer> rms = new ArrayList<>();
            for (int i = 0; i < tasks.size(); i++) {
                int key = tasks.keyAt(i);
                DownloadTaskRunnable runnable = tasks.get(key);
                if (!runnable.isRunning()) {
                    rms.add(key);
                }
            }
            for (int i = 0; i < rms.size(); i++) {
                try {
                    Integer key = rms.get(i);
                    if (key != null) {
                        tasks.remove(key);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    /**
     * Cancels the runnable before removing it from its executor and the map, so a run that has
     * already started is told to stop. An unknown id does nothing beyond the purge.
     */
    public void removeTask(int id) {
        synchronized (TaskScheduler.class) {
            trimFinished();
            DownloadTaskRunnable runnable = tasks.get(id);
            if (runnable != null) {
                runnable.cancel();
                cancelFuture(runnable);
                tasks.remove(id);
            }
        }
    }

    /**
     * markStart is called before the lock is taken, so isRunning can report the task as running
     * once it is put in the map. A second runnable with the same download id replaces the first in
     * the map.
     */
    public void addTask(DownloadTaskRunnable runnable) {
        runnable.markStart();
        synchronized (TaskScheduler.class) {
            // finished tasks are purged only every 500 insertions
            if (insertCount >= 500) {
                trimFinished();
                insertCount = 0;
            } else {
                insertCount += 1;
            }
            tasks.put(runnable.getDownloadId(), runnable);
        }

        DownloadTask downloadTask = runnable.getDownloadTask();
        try {
            ExecutorService executor = Downloader2.getDownloadExecutor();
            if (downloadTask != null && downloadTask.getDownloadInfo() != null) {
                // When the MIME type matches this decoded value and the decoded setting is 1 (the
                // default), a value of 3 is stored in the info's JSON data.
                String decryptString = decrypt_string.decrypt(new int[]{38723,46,42,46,38,28,55,58,51,38,28,51,47,36});
                if (decryptString.equals(downloadTask.getDownloadInfo().getMimeType())
                        && DownloadSettings.getDefault().getIntOrDefault(decrypt_string.decrypt(new int[]{6895,139,134,153,134,139,138,176,159,131,154,136,134,129}),
                        1) == 1) {
                    downloadTask.getDownloadInfo().safePutToDBJsonData(decrypt_string.decrypt(new int[]{65505,132,153,132,130,148,149,142,147,190,134,147,142,148,145}),
                            3);
                }
                // Group 3 picks the preferred executor and group 4 the APK executor. Any other
                // value keeps the default download executor.
                int executorGroup = downloadTask.getDownloadInfo().getExecutorGroup();
                if (executorGroup == 3) {
                    executor = Downloader2.getPreferredDownloadExecutor();
                } else if (executorGroup == 4) {
                    executor = Downloader2.getApkExecutor();
                }
            }
            // When no executor is available, the failure is reported to the monitor with code 1003
            // and the runnable stays in the map without ever being run.
            if (executor == null) {
                MonitorDepend monitorDepend = downloadTask.getMonitorDepend();
                DownloadInfo downloadInfo = downloadTask.getDownloadInfo();
                String tips = decrypt_string.decrypt(new int[]{57634,71,90,71,65,87,86,71,2,68,67,75,78,71,70,2,65,82,87,2,86,74,80,71,67,70,2,71,90,71,65,87,86,77,80,2,81,71,80,84,75,65,71,2,75,81,2,76,87,78,78});
                DownloadMonitor.reportToMonitorDepend(monitorDepend, downloadInfo, new BaseException(
                        1003, tips), downloadTask.getDownloadInfo() != null
                        ? downloadTask.getDownloadInfo().getStatus() : 0);
                return;
            }
            // When the per-download setting is on, submit is used so the returned Future can be
            // stored and later cancelled by cancelFuture. Otherwise execute is used and no Future
            // is kept.
            boolean enableNewThread = DownloadSettings.getSettings(runnable.getDownloadId()).getBoolean(
                    decrypt_string.decrypt(new int[]{49110,166,183,163,165,179,137,161,191,162,190,137,191,184,162,179,164,164,163,166,162}), false);
            if (enableNewThread) {
                runnable.setFuture(executor.submit(runnable));
            } else {
                executor.execute(runnable);
            }
        } catch (Exception e) {
            if (downloadTask != null) {
                MonitorDepend monitorDepend = downloadTask.getMonitorDepend();
                DownloadInfo downloadInfo = downloadTask.getDownloadInfo();
                String tips = DownloadNetworkUtils.getExceptionMessage(e, decrypt_string.decrypt(new int[]{54572,104,67,91,66,64,67,77,72,120,68,94,73,77,72,124,67,67,64,105,84,73,79,89,88,73}));
                DownloadMonitor.reportToMonitorDepend(monitorDepend, downloadInfo, new BaseException(
                                1003, tips),
                        downloadTask.getDownloadInfo() != null ? downloadTask.getDownloadInfo().getStatus() : 0);
            }
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            if (downloadTask != null) {
                MonitorDepend monitorDepend = downloadTask.getMonitorDepend();
                DownloadInfo downloadInfo = downloadTask.getDownloadInfo();
                String tips = decrypt_string.decrypt(new int[]{6002,23,10,23,17,7,6,23,82,61,61,63});
                DownloadMonitor.reportToMonitorDepend(monitorDepend, downloadInfo, new BaseException(
                                1003, tips),
                        downloadTask.getDownloadInfo() != null ? downloadTask.getDownloadInfo().getStatus() : 0);
            }
            e.printStackTrace();
        }
    }

    /**
     * Picks the executor with the same group rules as addTask, so the runnable is removed from the
     * executor it was given to. Removal is only tried when that executor is a ThreadPoolExecutor.
     */
    private void cancelFuture(DownloadTaskRunnable runnable) {
        if (runnable == null) {
            return;
        }
        try {
            ExecutorService executor = Downloader2.getDownloadExecutor();
            DownloadTask downloadTask = runnable.getDownloadTask();
            if (downloadTask != null && downloadTask.getDownloadInfo() != null) {
                int executorGroup = downloadTask.getDownloadInfo().getExecutorGroup();
                if (executorGroup == 3) {
                    executor = Downloader2.getPreferredDownloadExecutor();
                } else if (executorGroup == 4) {
                    executor = Downloader2.getApkExecutor();
                }
            }
            if (executor != null && executor instanceof ThreadPoolExecutor) {
                ((ThreadPoolExecutor) executor).remove(runnable);
                boolean enableNewThread = DownloadSettings.getSettings(runnable.getDownloadId()).getBoolean(
                        decrypt_string.decrypt(new int[]{31997,141,156,136,142,152,162,138,148,137,149,162,148,147,137,152,143,143,136,141,137}), false);
                // cancel(true) also interrupts the worker thread when the task is already running.
                // Without the setting no Future was stored, so only the queue removal applies.
                if (enableNewThread) {
                    Future future = runnable.getFuture();
                    if (future != null) {
                        future.cancel(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With feature flag 524288 set, the entry is found by identity, so a different runnable later
     * registered under the same id is left in place. Otherwise whatever entry has that id is
     * removed.
     */
    public void unregister(DownloadTaskRunnable runnable) {
        if (runnable == null) {
            return;
        }
        synchronized (TaskScheduler.class) {
            try {
                if (DownloadFeatureFlags.isFlagEnabled(524288)) {
                    int index = tasks.indexOfValue(runnable);
                    if (index >= 0) {
                        tasks.removeAt(index);
                    }
                } else {
                    tasks.remove(runnable.getDownloadId());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike removeTask, this pauses the runnable rather than cancelling it, and returns it so the
     * caller can keep or resume it. Returns null when the id is absent or the entry was purged as
     * finished.
     */
    public DownloadTaskRunnable pollTask(int id) {
        synchronized (TaskScheduler.class) {
            trimFinished();
            DownloadTaskRunnable runnable = tasks.get(id);
            if (runnable != null) {
                runnable.pause();
                cancelFuture(runnable);
                tasks.remove(id);
                return runnable;
            }
            return null;
        }
    }

    public boolean isRunning(int id) {
        synchronized (TaskScheduler.class) {
            if (tasks == null || tasks.size() <= 0) {
                return false;
            }
            DownloadTaskRunnable runnable = tasks.get(id);
            return runnable != null && runnable.isRunning();
        }
    }

    /**
     * Finished runnables are purged first, so the list holds only runnables still running. The ids
     * come from each runnable's getDownloadId.
     */
    public List<Integer> getTaskIds() {
        synchronized (TaskScheduler.class) {
            trimFinished();
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < tasks.size(); i++) {
                int key = tasks.keyAt(i);
                DownloadTaskRunnable runnable = tasks.get(key);
                if (runnable != null) {
                    int taskId = runnable.getDownloadId();
                    ids.add(taskId);
                }
            }
            return ids;
        }
    }

    /**
     * Runs without the class lock. An id missing from the map is ignored.
     */
    public void updateProgress(int id, long progress) {
        DownloadTaskRunnable runnable = tasks.get(id);
        if (runnable != null) {
            runnable.setProgress(progress);
        }
    }
}
