/*
 * Tracks download tasks in a static TaskScheduler and offers static helpers over the runtime's
 * default executor. The constructor replaces the shared scheduler, so creating another instance
 * resets the tasks that every instance sees. The overridden callbacks add, poll, unregister,
 * remove and update tasks in that scheduler, and most of them do nothing while it is null.
 * isTaskRunning also reads the task's DownloadInfo and drops tasks that the scheduler still holds
 * after their status has left the downloading state. The helpers submit runnables, run callables
 * to completion, and pull a not-yet-started future back out of the executor's queue.
 */
package com.ss.android.socialbase.downloader.impls;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.looper.DownloadTaskRunnable;
import com.ss.android.socialbase.downloader.looper.TaskScheduler;
import com.ss.android.socialbase.downloader.downloader.DownloadRuntime;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Declaration of task scheduler which manages all the download tasks.
 */
public class DownloadTaskManager extends DownloadTaskManager2 {

    private static TaskScheduler downloadQueue;

    public DownloadTaskManager() {
        downloadQueue = new TaskScheduler();
    }

    /**
     * Takes back the first future in the list that is still waiting in the default executor's
     * queue, so the caller can run it directly instead of waiting for a worker thread. Returns
     * null when the list is empty, when the executor is not a ThreadPoolExecutor, when its queue
     * is empty, when no listed future is queued, or when anything throws.
     */
    public static Runnable takePendingRunnable(List<Future> futures) {
        if (futures == null || futures.isEmpty()) {
            return null;
        }

        Runnable taskHandler = null;
        try {
            ExecutorService executor = DownloadRuntime.getDefaultExecutor();
            if (executor instanceof ThreadPoolExecutor) {
                Queue<Runnable> tasks = ((ThreadPoolExecutor) executor).getQueue();

                if (tasks == null || tasks.isEmpty()) {
                    return null;
                }

                for (Future future : futures) {
                    if (future instanceof Runnable) {
                        // Queue.remove succeeds only for a task no worker has taken yet. With the
                        // standard submit, the returned FutureTask is itself the queued Runnable,
                        // so the same object matches.
                        if (tasks.remove(future)) {
                            taskHandler = ((Runnable) future);
                            break;
                        }
                    }
                }

                if (taskHandler != null) {
                    // Removing it from the list too keeps the list to futures the executor still
                    // owns; the caller's list must therefore be mutable.
                    futures.remove(taskHandler);
                    return taskHandler;
                }
            }
        } catch (Throwable e) {
            // Errors are logged as a warning and end in a null result instead of propagating.
            String sb = decrypt_string.decrypt(new int[]{29270, 49, 51, 34, 3, 56, 37, 34, 55, 36, 34, 51, 50, 2, 55, 37, 61, 126, 127, 118, 51, 36, 36, 57, 36, 108, 118}) +
                    e.toString();
            FileLogger.warn(decrypt_string.decrypt(new int[]{32004, 64, 97, 98, 101, 113, 104, 112, 64, 107, 115, 106, 104, 107, 101, 96, 65, 106, 99, 109, 106, 97}), sb);
        }
        return null;
    }

    /**
     * Submits each runnable in order and returns the futures in the same order, which is the input
     * takePendingRunnable expects. Unlike invokeAllTasks, it does not check for a null executor,
     * and it does not wait for completion.
     */
    public static List<Future> submitAll(List<Runnable> tasks) {
        ExecutorService executor = DownloadRuntime.getDefaultExecutor();
        List<Future> futures = new ArrayList<>(tasks.size());

        for (Runnable runnable : tasks) {
            futures.add(executor.submit(runnable));
        }
        return futures;
    }

    public static void invokeAllTasks(List<Callable<Object>> tasks) throws InterruptedException {
        ExecutorService executor = DownloadRuntime.getDefaultExecutor();
        if (executor == null) {
            return;
        }

        // invokeAll blocks until every callable has finished, or throws InterruptedException if
        // the thread is interrupted while waiting.
        executor.invokeAll(tasks);
    }

    @Override
    public void onTaskDeleted(int downloadId) {
        if (downloadQueue == null) {
            return;
        }

        downloadQueue.removeTask(downloadId);
    }

    @Override
    public boolean isTaskRunning(int downloadId) {
        if (downloadQueue == null) {
            return false;
        }

        // A task counts as running only if the scheduler holds it and its stored status is a
        // downloading state. A missing DownloadInfo also gives false.
        if (!downloadQueue.isRunning(downloadId)) {
            return false;
        }

        final DownloadInfo downloadInfo = getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return false;
        }

        if (!DownloadStatus.isDownloading(downloadInfo.getStatus())) {
            // remove if task not running though task is handled by task scheduler.
            onTaskDeleted(downloadId);
            return false;
        }
        return true;
    }

    @Override
    public DownloadTaskRunnable getTaskHandler(int downloadId) {
        if (downloadQueue == null) {
            return null;
        }

        return downloadQueue.pollTask(downloadId);
    }

    @Override
    public void onDownloadEvent(DownloadTaskRunnable runnable) {
        if (downloadQueue == null) {
            return;
        }

        downloadQueue.unregister(runnable);
    }

    @Override
    public void onTaskAdded(int downloadId, DownloadTask downloadTask) {
        if (downloadTask == null) {
            return;
        }

        String sb = decrypt_string.decrypt(new int[]{29309, 14, 9, 28, 15, 9, 93, 25, 18, 57, 18, 10, 19, 17, 18, 28, 25, 93, 27, 18, 15, 93, 9, 28, 14, 22, 93, 71, 93}) +
                downloadId;
        FileLogger.debug(decrypt_string.decrypt(new int[]{47469, 41, 2, 26, 3, 1, 2, 12, 9, 57, 12, 30, 6}), sb);

        // Wraps the task with the inherited mainHandler so the scheduler holds a runnable rather
        // than the raw task.
        DownloadTaskRunnable runnable = new DownloadTaskRunnable(downloadTask, mainHandler);
        downloadQueue.addTask(runnable);
    }

    @Override
    public List<Integer> getAllTaskIds() {
        // There is no null check here, so this relies on a DownloadTaskManager having been
        // constructed first.
        return downloadQueue.getTaskIds();
    }

    @Override
    public void onThrottleChanged(int downloadId, long newTimestamp) {
        if (downloadQueue == null) {
            return;
        }

        downloadQueue.updateProgress(downloadId, newTimestamp);
    }
}
