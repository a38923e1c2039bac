/*
 * Tracks download tasks by id across in-memory collections (downloading, failed, finished, paused,
 * async-restart) and starts, queues, stops, cancels and deletes them against a persisted
 * DownloadInfo store. Starting goes through startTask, which either queues the task in
 * waitingQueue or calls startTaskInternal; startTaskInternal puts it into downloadingTasks and
 * hands it to the subclass through onTaskAdded. Status messages arrive on the main looper in
 * onMessage, which notifies the task's listeners and then calls onStatusChanged to move the task
 * into the matching collection and start the next queued task. Cancels cancel the notification on
 * the main thread and remove files and records on a background executor. Subclasses supply
 * running-state checks, task handlers and the list of all ids, and most public methods synchronize
 * on this instance.
 */
package com.ss.android.socialbase.downloader.impls;

import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.AsyncHandleStatus;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.constants.RetryDelayStatus;
import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.DownloadCacheService;
import com.ss.android.socialbase.downloader.downloader.DownloadTaskHandler;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.looper.DownloadTaskRunnable;
import com.ss.android.socialbase.downloader.looper.MainThreadHandler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.query.ConcurrentTaskMap;
import com.ss.android.socialbase.downloader.query.DownloadFeatureFlags;
import com.ss.android.socialbase.downloader.query.DownloadListenerNotifier;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public abstract class DownloadTaskManager2 implements MainThreadHandler.TaskMessageCallback {
    /**
     * Persisted DownloadInfo records, consulted before the in-memory tasks by getDownloadInfo,
     * stopTask and the cancel and delete paths.
     */
    private final DownloadCacheService infoStore = Downloader2.getDownloadCache();
    /**
     * Tasks accepted by startTaskInternal, keyed by download id; an id leaves this map only
     * through removeFromSameTaskGroup, once every same-task hash for that id has ended.
     */
    private final SparseArray<DownloadTask> downloadingTasks = new SparseArray();
    /**
     * failedTasks, finishedTasks, pausedTasks and asyncRestartTasks are filled by onStatusChanged
     * from downloadingTasks and emptied for an id when startTaskInternal starts that id again.
     */
    private final SparseArray<DownloadTask> finishedTasks = new SparseArray();
    private final SparseArray<DownloadTask> failedTasks = new SparseArray();
    private final SparseArray<DownloadTask> pausedTasks = new SparseArray();
    private final SparseArray<DownloadTask> asyncRestartTasks = new SparseArray();
    /**
     * Per download id, the tasks sharing that id keyed by their same-task hash code; onMessage
     * uses the message's arg2 to pick one of them.
     */
    private final SparseArray<SparseArray<DownloadTask>> sameTaskGroups = new SparseArray();
    /**
     * Placeholder tasks built only to hold listeners registered while no live task exists (feature
     * flag 32768); startTaskInternal copies their listeners into the real task and removes them.
     */
    private final ConcurrentTaskMap<Integer, DownloadTask> pendingTasks = new ConcurrentTaskMap();
    /**
     * Uptime in milliseconds at which each id last entered downloadingTasks.
     */
    private final SparseArray<Long> startUptimes = new SparseArray();
    /**
     * Queue of enqueued tasks; its head is the one that has been started, and it stays at the head
     * until its own terminal status arrives in startNextQueued.
     */
    private final LinkedBlockingDeque<DownloadTask> waitingQueue = new LinkedBlockingDeque();
    /**
     * Delivers task status messages to onMessage on the main looper and runs listener callbacks
     * posted by this class.
     */
    public final MainThreadHandler mainHandler = new MainThreadHandler(Looper.getMainLooper(), this);

    /**
     * Static bridge so code outside this class can reach the private removeTaskRecord.
     */
    public static void removeTaskRecordStatic(DownloadTaskManager2 manager, int id, boolean deleteTargetFile) {
        manager.removeTaskRecord(id, deleteTargetFile);
    }

    /**
     * Returns the first hit in the order downloading, failed, finished, paused, async-restart, or
     * null when no collection holds the id. It takes no lock itself; the synchronized callers
     * already hold this instance's monitor.
     */
    private DownloadTask findTask(int id) {
        DownloadTask task = this.downloadingTasks.get(id);
        if (task == null) {
            task = this.failedTasks.get(id);
            if (task == null) {
                task = this.finishedTasks.get(id);
                if (task == null) {
                    task = this.pausedTasks.get(id);
                    if (task == null) {
                        task = this.asyncRestartTasks.get(id);
                    }
                }
            }
        }

        return task;
    }

    /**
     * Advances the queue after a task stops. Example: queue [5, 9], id 5 fails, so 5 is polled and
     * 9 is started with its status reset. If the head has a different id, nothing is removed and
     * the current head is passed to startTaskInternal again.
     */
    private void startNextQueued(int id) {
        if (!this.waitingQueue.isEmpty()) {
            DownloadTask first = this.waitingQueue.getFirst();
            if (first != null && first.getDownloadId() == id) {
                this.waitingQueue.poll();
            }

            // Once the finished head is gone, an empty queue means there is nothing left to start.
            if (this.waitingQueue.isEmpty()) {
                return;
            }

            DownloadTask next = this.waitingQueue.getFirst();
            if (next != null) {
                // The new head is started but not polled; it leaves the queue only when its own
                // status change comes back here.
                this.startTaskInternal(next, true);
            }
        }
    }

    /**
     * Static accessor for findTask, used by the background runnable in cancelTask.
     */
    public static DownloadTask lookupTask(DownloadTaskManager2 manager, int id) {
        return manager.findTask(id);
    }

    /**
     * Handles the three queue cases. On an empty queue, the task is started and becomes the head.
     * With ENQUEUE_TAIL it is appended without starting. Otherwise the current head is stopped and
     * the new task starts in front of it. Example: queue [3, 4], head-type task 7 arrives,
     * stopTask(3) runs, 7 starts, and the queue becomes [7, 3, 4].
     */
    private void enqueueTask(DownloadTask task) {
        if (task != null) {
            DownloadInfo info = task.getDownloadInfo();
            if (info != null) {
                try {
                    // The task is started before it is put, so the head of a non-empty queue is
                    // always one that has already been started.
                    if (this.waitingQueue.isEmpty()) {
                        this.startTaskInternal(task, true);
                        this.waitingQueue.put(task);
                        return;
                    }

                    Iterator iterator;
                    DownloadTask queued;
                    if (info.getEnqueueType() == EnqueueType.ENQUEUE_TAIL) {
                        // Re-enqueuing the running head is a no-op, so a second call does not
                        // restart it.
                        if (this.waitingQueue.getFirst().getDownloadId() == task.getDownloadId() && this.isTaskRunning(task.getDownloadId())) {
                            return;
                        }

                        // Only the first earlier entry with the same id is removed (the loop
                        // breaks), so the append does not leave that duplicate behind.
                        iterator = this.waitingQueue.iterator();

                        while(iterator.hasNext()) {
                            queued = (DownloadTask)iterator.next();
                            if (queued != null && queued.getDownloadId() == task.getDownloadId()) {
                                iterator.remove();
                                break;
                            }
                        }

                        // A tail task is not started here; startTaskInternal reaches it only when
                        // startNextQueued makes it the head, and for now only
                        // DownloadTaskHandler.onStart is invoked.
                        this.waitingQueue.put(task);
                        (new DownloadTaskHandler(task, this.mainHandler)).onStart();
                        return;
                    }

                    queued = this.waitingQueue.getFirst();
                    // As in the tail case, a head-type request for the running head is ignored.
                    if (queued.getDownloadId() == task.getDownloadId() && this.isTaskRunning(task.getDownloadId())) {
                        return;
                    }

                    // The task at the head of the queue yields to the new one
                    this.stopTask(queued.getDownloadId());
                    this.startTaskInternal(task, true);
                    // When the head has the same id but was not running, it is restarted in place
                    // instead of being inserted a second time.
                    if (queued.getDownloadId() != task.getDownloadId()) {
                        this.waitingQueue.putFirst(task);
                    }
                } catch (InterruptedException e) {
                }

            }
        }
    }

    /**
     * Returns true only when a pause was dispatched or a downloading status was switched to -2. A
     * stored status of 11 makes it return false before anything is changed.
     */
    public boolean stopTask(int id) {
        synchronized(this) {
            Logger.debug(decrypt_string.decrypt(new int[]{44524, 173, 142, 159, 168, 131, 155, 130, 128, 131, 141, 136, 169, 130, 139, 133, 130, 137}), decrypt_string.decrypt(new int[]{46888, 88, 73, 93, 91, 77, 8, 65, 76, 21}) + id);
            DownloadInfo info = this.infoStore.getDownloadInfo(id);
            if (info != null && info.getStatus() == 11) {
                return false;
            }

            // onTaskDeleted runs while this thread also holds the downloadingTasks monitor, and it
            // runs before the status checks, so the subclass hook fires even when the method later
            // returns false.
            synchronized(this.downloadingTasks) {
                this.onTaskDeleted(id);
            }

            // Without a stored record, only an in-memory downloading task can be paused, through
            // its handler.
            if (info == null) {
                DownloadTask task = this.downloadingTasks.get(id);
                if (task != null) {
                    (new DownloadTaskHandler(task, this.mainHandler)).onPaused();
                    return true;
                }
            } else {
                // setPendingStatus runs before the status test, so a stored status of 7 is seen as
                // 5 by the checks below.
                this.setPendingStatus(info);
                if (info.getStatus() == 1) {
                    DownloadTask task = this.downloadingTasks.get(id);
                    if (task != null) {
                        (new DownloadTaskHandler(task, this.mainHandler)).onPaused();
                        return true;
                    }
                } else if (DownloadStatus.isDownloading(info.getStatus())) {
                    // A downloading status other than 1 is only rewritten to -2 here; no handler
                    // is notified in this branch.
                    info.setStatus(-2);
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * A paused in-memory task is started without resetting its status and makes the method return
     * true even when canStartRetryDelayTask refuses. Otherwise a new task is built from the stored
     * record and may be started, but the method still returns false.
     */
    public synchronized boolean retryDelayedTask(int id) {
        DownloadTask task = this.pausedTasks.get(id);
        if (task != null) {
            DownloadInfo taskInfo = task.getDownloadInfo();
            if (taskInfo != null) {
                if (taskInfo.canStartRetryDelayTask()) {
                    this.startTaskInternal(task, false);
                }

                return true;
            }
        }

        DownloadInfo info = this.infoStore.getDownloadInfo(id);
        if (info != null && info.canStartRetryDelayTask()) {
            this.startTaskInternal(new DownloadTask(info), false);
        }

        return false;
    }

    /**
     * Uses the same lookup order as findTask and returns null when no collection holds the id;
     * getNotificationClickCallback and getFileUriProvider below follow the same pattern.
     */
    public synchronized NotificationEventListener getNotificationListener(int id) {
        DownloadTask downloading = this.downloadingTasks.get(id);
        if (downloading != null) {
            return downloading.getNotificationEventListener();
        } else {
            DownloadTask finished = this.finishedTasks.get(id);
            if (finished != null) {
                return finished.getNotificationEventListener();
            } else {
                DownloadTask failed = this.failedTasks.get(id);
                if (failed != null) {
                    return failed.getNotificationEventListener();
                } else {
                    DownloadTask paused = this.pausedTasks.get(id);
                    if (paused != null) {
                        return paused.getNotificationEventListener();
                    } else {
                        DownloadTask asyncRestart = this.asyncRestartTasks.get(id);
                        return asyncRestart != null ? asyncRestart.getNotificationEventListener() : null;
                    }
                }
            }
        }
    }

    /**
     * The store wins; the in-memory fallback checks only downloadingTasks, so a failed or paused
     * task without a stored record yields null.
     */
    public synchronized DownloadInfo getDownloadInfo(int id) {
        DownloadInfo info = this.infoStore.getDownloadInfo(id);
        if (info == null) {
            DownloadTask task = this.downloadingTasks.get(id);
            if (task != null) {
                info = task.getDownloadInfo();
            }
        }

        return info;
    }

    public synchronized DownloadInfoHolder getNotificationClickCallback(int id) {
        DownloadTask downloading = this.downloadingTasks.get(id);
        if (downloading != null) {
            return downloading.getNotificationClickCallback();
        } else {
            DownloadTask finished = this.finishedTasks.get(id);
            if (finished != null) {
                return finished.getNotificationClickCallback();
            } else {
                DownloadTask failed = this.failedTasks.get(id);
                if (failed != null) {
                    return failed.getNotificationClickCallback();
                } else {
                    DownloadTask paused = this.pausedTasks.get(id);
                    if (paused != null) {
                        return paused.getNotificationClickCallback();
                    } else {
                        DownloadTask asyncRestart = this.asyncRestartTasks.get(id);
                        return asyncRestart != null ? asyncRestart.getNotificationClickCallback() : null;
                    }
                }
            }
        }
    }

    /**
     * Always returns true. A downloading task has its reserve-Wi-Fi flag cleared and is restarted;
     * any other id is handed to resumeWaitingTask, whose result is ignored.
     */
    public synchronized boolean resumeFromWifi(int id) {
        DownloadTask task = this.downloadingTasks.get(id);
        if (task != null) {
            DownloadInfo info = task.getDownloadInfo();
            if (info != null) {
                info.setDownloadFromReserveWifi(false);
            }

            this.startTask(task);
        } else {
            this.resumeWaitingTask(id);
        }

        return true;
    }

    /**
     * Acts only on tasks in downloadingTasks that carry info; the flag is set before startTask so
     * the restarted run sees it.
     */
    public synchronized void ignoreRecommendSizeAndResume(int id) {
        DownloadTask task = this.downloadingTasks.get(id);
        if (task != null) {
            DownloadInfo info = task.getDownloadInfo();
            if (info != null) {
                info.setForceIgnoreRecommendSize(true);
                this.startTask(task);
            }
        }

    }

    public synchronized IDownloadFileUriProvider getFileUriProvider(int id) {
        DownloadTask downloading = this.downloadingTasks.get(id);
        if (downloading != null) {
            return downloading.getFileUriProvider();
        } else {
            DownloadTask finished = this.finishedTasks.get(id);
            if (finished != null) {
                return finished.getFileUriProvider();
            } else {
                DownloadTask failed = this.failedTasks.get(id);
                if (failed != null) {
                    return failed.getFileUriProvider();
                } else {
                    DownloadTask paused = this.pausedTasks.get(id);
                    if (paused != null) {
                        return paused.getFileUriProvider();
                    } else {
                        DownloadTask asyncRestart = this.asyncRestartTasks.get(id);
                        return asyncRestart != null ? asyncRestart.getFileUriProvider() : null;
                    }
                }
            }
        }
    }

    /**
     * Id 0 is never active, and only the downloading and failed collections count, so paused or
     * finished tasks report false.
     */
    public synchronized boolean isTaskActive(int id) {
        return id != 0 && (this.downloadingTasks.get(id) != null || this.failedTasks.get(id) != null);
    }

    /**
     * A failed entry is preferred over a paused one for the same id; the task is restarted with
     * its reserve-Wi-Fi flag cleared.
     */
    public synchronized boolean resumeWaitingTask(int id) {
        DownloadTask task = this.failedTasks.get(id);
        if (task == null) {
            task = this.pausedTasks.get(id);
        }

        if (task != null) {
            DownloadInfo info = task.getDownloadInfo();
            if (info != null) {
                info.setDownloadFromReserveWifi(false);
            }

            this.startTask(task);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true whenever an async-restart task with info exists, even if canReStartAsyncTask
     * refuses and nothing is started.
     */
    public synchronized boolean restartAsyncTask(int id) {
        DownloadTask task = this.asyncRestartTasks.get(id);
        if (task != null) {
            DownloadInfo info = task.getDownloadInfo();
            if (info != null) {
                if (info.canReStartAsyncTask()) {
                    this.startTask(task);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * A hash of 0 is replaced by an auto-computed one when the task allows it; if the hash is
     * still 0, no group entry is made and messages for this task are resolved through
     * downloadingTasks instead. A second task with the same id and hash replaces the earlier one
     * in the group.
     */
    private void addToSameTaskGroup(DownloadTask task) {
        int hashCode = task.getHashCodeForSameTask();
        if (hashCode == 0 && task.isAutoSetHashCodeForSameTask()) {
            hashCode = task.autoCalAndGetHashCodeForSameTask();
        }

        if (hashCode != 0) {
            SparseArray group = (SparseArray)this.sameTaskGroups.get(task.getDownloadId());
            if (group == null) {
                group = new SparseArray();
                this.sameTaskGroups.put(task.getDownloadId(), group);
            }

            String message = decrypt_string.decrypt(new int[]{19466, 126, 120, 115, 73, 107, 105, 98, 111, 89, 107, 103, 111, 94, 107, 121, 97, 93, 99, 126, 98, 70, 99, 121, 126, 111, 100, 111, 120, 66, 107, 121, 98, 73, 101, 110, 111, 42, 99, 110, 48}) + task.getDownloadId() + decrypt_string.decrypt(new int[]{56194, 162, 238, 235, 241, 246, 231, 236, 231, 240, 162, 234, 227, 241, 193, 237, 230, 231, 184}) + hashCode;
            Logger.debug(decrypt_string.decrypt(new int[]{59536, 209, 242, 227, 212, 255, 231, 254, 252, 255, 241, 244, 213, 254, 247, 249, 254, 245}), message);
            group.put(hashCode, task);
        }
    }

    /**
     * Static bridge used by the cancelTask runnable to reach the private deleteTask.
     */
    public static void deleteTaskStatic(DownloadTaskManager2 manager, int id, boolean deleteTargetFile) {
        manager.deleteTask(id, deleteTargetFile);
    }

    /**
     * Runs the checks and bookkeeping for a start and hands accepted tasks to the subclass through
     * onTaskAdded. resetStatus controls whether setPendingStatus rewrites a pending or retry-delay
     * status first; retryDelayedTask passes false so that status is kept.
     */
    private void startTaskInternal(DownloadTask task, boolean resetStatus) {
        if (task != null) {
            DownloadInfo info = task.getDownloadInfo();
            if (info != null) {
                // An invalid entity is reported to the monitor with code 1003 and not started.
                if (info.isEntityInvalid()) {
                    DownloadMonitor.reportToMonitorDepend(task.getMonitorDepend(), info, new BaseException(1003, decrypt_string.decrypt(new int[]{51524, 32, 43, 51, 42, 40, 43, 37, 32, 13, 42, 34, 43, 100, 45, 55, 100, 13, 42, 50, 37, 40, 45, 32, 104, 100, 49, 54, 40, 100, 45, 55, 100}) + info.getUrl() + decrypt_string.decrypt(new int[]{24984, 184, 246, 249, 245, 253, 184, 241, 235, 184}) + info.getName() + decrypt_string.decrypt(new int[]{25086, 222, 141, 159, 136, 155, 174, 159, 138, 150, 222, 151, 141, 222}) + info.getSavePath()), info.getStatus());
                    return;
                }

                DownloadSettings settings = DownloadSettings.getSettings(info.getId());
                // When the setting read here equals 1, there is no network and the task is not a
                // first download, an error with code 1049 goes through the handler instead of a
                // start.
                if (settings.getIntOrDefault(decrypt_string.decrypt(new int[]{51289, 55, 54, 6, 55, 60, 45, 6, 54, 41, 45}), 0) == 1 && !DownloadNetworkUtils.isNetworkAvailable(Downloader2.getAppContext()) && !info.isFirstDownload()) {
                    (new DownloadTaskHandler(task, this.mainHandler)).onError(new BaseException(1049, decrypt_string.decrypt(new int[]{30405, 171, 160, 177, 178, 170, 183, 174, 154, 171, 170, 177, 154, 164, 179, 164, 172, 169, 164, 167, 169, 160})));
                    return;
                }

                int id = info.getId();
                if (resetStatus) {
                    this.setPendingStatus(info);
                }

                // Clearing the four terminal collections happens before the running check, so even
                // a start that is turned away below drops the task from them.
                if (this.failedTasks.get(id) != null) {
                    this.failedTasks.remove(id);
                }

                if (this.finishedTasks.get(id) != null) {
                    this.finishedTasks.remove(id);
                }

                if (this.pausedTasks.get(id) != null) {
                    this.pausedTasks.remove(id);
                }

                if (this.asyncRestartTasks.get(id) != null) {
                    this.asyncRestartTasks.remove(id);
                }

                // A running id that cannot be restarted asynchronously gets its listeners merged
                // into the task already downloading, and the case is reported with code 1003.
                if (this.isTaskRunning(id) && !info.canReStartAsyncTask()) {
                    Logger.debug(decrypt_string.decrypt(new int[]{62454, 183, 148, 133, 178, 153, 129, 152, 154, 153, 151, 146, 179, 152, 145, 159, 152, 147}), decrypt_string.decrypt(new int[]{56485, 196, 203, 202, 209, 205, 192, 215, 133, 209, 196, 214, 206, 133, 210, 204, 209, 205, 133, 214, 196, 200, 192, 133, 204, 193, 133, 204, 214, 133, 193, 202, 210, 203, 201, 202, 196, 193, 204, 203, 194, 133, 210, 205, 192, 203, 133, 209, 215, 220, 225, 202, 210, 203, 201, 202, 196, 193}));
                    task.addListenerToDownloadingSameTask();
                    DownloadMonitor.reportToMonitorDepend(task.getMonitorDepend(), info, new BaseException(1003, decrypt_string.decrypt(new int[]{3257, 221, 214, 206, 215, 213, 214, 216, 221, 240, 215, 223, 214, 153, 208, 202, 153, 208, 202, 253, 214, 206, 215, 213, 214, 216, 221, 208, 215, 222, 153, 216, 215, 221, 153, 216, 221, 221, 245, 208, 202, 205, 220, 215, 220, 203, 237, 214, 234, 216, 212, 220, 237, 216, 202, 210, 153, 208, 202, 153, 223, 216, 213, 202, 220})), info.getStatus());
                } else {
                    Logger.debug(decrypt_string.decrypt(new int[]{62454, 183, 148, 133, 178, 153, 129, 152, 154, 153, 151, 146, 179, 152, 145, 159, 152, 147}), decrypt_string.decrypt(new int[]{2850, 76, 77, 2, 70, 77, 85, 76, 78, 77, 67, 70, 75, 76, 69, 2, 86, 67, 81, 73, 2, 24}) + id);
                    boolean sameTaskDownloading = false;
                    if (info.canReStartAsyncTask()) {
                        info.setAsyncHandleStatus(AsyncHandleStatus.ASYNC_RESTART);
                    }

                    // Under feature flag 32768, listeners parked on a placeholder in pendingTasks
                    // are moved onto the task being started.
                    if (DownloadFeatureFlags.isEnabled(32768)) {
                        DownloadTask pending = this.pendingTasks.remove(id);
                        if (pending != null) {
                            task.copyListenerFromPendingTask(pending);
                        }
                    }

                    long uptime = SystemClock.uptimeMillis();
                    DownloadTask existing = this.downloadingTasks.get(id);
                    int existingStatus = 0;
                    // The existing entry decides the path: if it is still in a downloading status,
                    // the new task only adds its listeners to it instead of replacing it.
                    if (existing != null) {
                        DownloadInfo existingInfo = existing.getDownloadInfo();
                        if (existingInfo != null) {
                            existingStatus = existingInfo.getStatus();
                            sameTaskDownloading = DownloadStatus.isDownloading(existingStatus);
                        }
                    }

                    Logger.debug(decrypt_string.decrypt(new int[]{62454, 183, 148, 133, 178, 153, 129, 152, 154, 153, 151, 146, 179, 152, 145, 159, 152, 147}), decrypt_string.decrypt(new int[]{49193, 74, 72, 71, 9, 72, 77, 77, 9, 69, 64, 90, 93, 76, 71, 76, 91, 9}) + sameTaskDownloading + decrypt_string.decrypt(new int[]{21326, 110, 98, 110, 33, 34, 42, 26, 47, 61, 37, 29, 58, 47, 58, 59, 61, 110, 39, 61, 110, 116}) + existingStatus);
                    if (sameTaskDownloading) {
                        task.addListenerToDownloadingSameTask();
                    } else {
                        // The group is registered before the task goes into downloadingTasks, so a
                        // status message carrying this hash can find it as soon as the subclass
                        // starts work in onTaskAdded.
                        this.addToSameTaskGroup(task);
                        this.downloadingTasks.put(id, task);
                        this.startUptimes.put(id, uptime);
                        this.onTaskAdded(id, task);
                    }

                }
            }
        }
    }

    /**
     * Removes files, the stored record and in-memory entries for the id. With deleteTargetFile
     * false, only the temp file is removed. SQLite errors on record removal are printed and the
     * rest still runs, and any other Throwable ends the method silently.
     */
    private void deleteTask(int id, boolean deleteTargetFile) {
        synchronized(this) {
            Logger.debug(decrypt_string.decrypt(new int[]{14371, 98, 65, 80, 103, 76, 84, 77, 79, 76, 66, 71, 102, 77, 68, 74, 77, 70}), decrypt_string.decrypt(new int[]{33953, 194, 205, 196, 192, 211, 229, 206, 214, 207, 205, 206, 192, 197, 229, 192, 213, 192, 232, 207, 242, 212, 195, 245, 201, 211, 196, 192, 197, 155, 155, 200, 197, 156}) + id + decrypt_string.decrypt(new int[]{29624, 152, 220, 221, 212, 221, 204, 221, 236, 217, 202, 223, 221, 204, 254, 209, 212, 221, 133}) + deleteTargetFile);

            try {
                DownloadInfo info = this.infoStore.getDownloadInfo(id);
                if (info != null) {
                    if (deleteTargetFile) {
                        DownloadNetworkUtils.deleteAllDownloadFiles(info);
                    } else {
                        DownloadNetworkUtils.deleteFile(info.getTempPath(), info.getTempName());
                    }

                    info.erase();
                }

                try {
                    this.infoStore.removeDownloadTaskData(id);
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }

                // Status -4 drops the id from downloadingTasks or its group and advances
                // waitingQueue; paused and async-restart entries are not cleared here.
                this.onStatusChanged(id, 0, -4);
                if (this.failedTasks.get(id) != null) {
                    this.failedTasks.remove(id);
                }

                if (this.finishedTasks.get(id) != null) {
                    this.finishedTasks.remove(id);
                }

                this.pendingTasks.remove(id);
                DownloadSettings.removeSettings(id);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Does nothing off Wi-Fi. It restarts downloading tasks whose MIME type is listed and which
     * are paused with pause-reserve-on-Wi-Fi set, then tells the reserve-Wi-Fi listener with
     * arguments 5 and 2.
     */
    public synchronized void resumeReserveWifiTasks(List<String> mimeTypes) {
        try {
            if (!DownloadNetworkUtils.isWifi(Downloader2.getAppContext())) {
                return;
            }

            // Restarting an id already in downloadingTasks only replaces its value, so the
            // index-based loop keeps its position.
            for(int i = 0; i < this.downloadingTasks.size(); ++i) {
                int key = this.downloadingTasks.keyAt(i);
                DownloadTask task = this.downloadingTasks.get(key);
                if (task != null) {
                    DownloadInfo info = task.getDownloadInfo();
                    if (info != null && info.getMimeType() != null && mimeTypes.contains(info.getMimeType()) && this.isReserveWifiPaused(info)) {
                        info.setAutoResumed(true);
                        info.setShowNotificationForNetworkResumed(true);
                        this.startTask(task);
                        // Set after startTask because startTask always clears this flag.
                        info.setDownloadFromReserveWifi(true);
                        ReserveWifiStatusListener listener = Downloader.getInstance(Downloader2.getAppContext()).getReserveWifiStatusListener();
                        if (listener != null) {
                            listener.onStatusChanged(info, 5, 2);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Resets a pending or retry-delay status right away, cancels the notification on the main
     * thread and removes records on a background executor. Unlike cancelTask, it notifies no
     * listeners and never calls onStatusChanged, so downloadingTasks and waitingQueue keep the id.
     */
    public void cancelTaskAsync(final int id, final boolean deleteTargetFile) {
        DownloadInfo info = this.infoStore.getDownloadInfo(id);
        if (info != null) {
            this.setPendingStatus(info);
        }

        this.mainHandler.post(new Runnable() {
            public void run() {
                DownloadNotificationManager.getInstance().cancelNotification(id);
            }
        });
        Downloader2.executeAsync2(new Runnable() {
            public void run() {
                DownloadTaskManager2.this.getTaskHandler(id);
                DownloadTaskManager2.this.removeTaskRecord(id, deleteTargetFile);
            }
        }, false);
    }

    /**
     * Clears files (the target file too only when asked), erases and removes the stored record,
     * and drops failed, finished, pending and settings entries. SQLite errors are printed and the
     * rest continues, and any other Throwable is swallowed.
     */
    private void removeTaskRecord(int id, boolean deleteTargetFile) {
        try {
            DownloadInfo info = this.infoStore.getDownloadInfo(id);
            if (info != null) {
                DownloadNetworkUtils.clearDownloadFiles(info, deleteTargetFile);
                info.erase();
            }

            try {
                this.infoStore.removeDownloadInfo(id);
                this.infoStore.updateDownloadInfo(info);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

            if (this.failedTasks.get(id) != null) {
                this.failedTasks.remove(id);
            }

            if (this.finishedTasks.get(id) != null) {
                this.finishedTasks.remove(id);
            }

            this.pendingTasks.remove(id);
            DownloadSettings.removeSettings(id);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * True only for a paused status with pause-reserve-on-Wi-Fi set; null info is false.
     */
    private boolean isReserveWifiPaused(DownloadInfo info) {
        if (info == null) {
            return false;
        } else {
            return info.statusInPause() ? info.isPauseReserveOnWifi() : false;
        }
    }

    /**
     * Stops every id the subclass reports; a null list stops nothing. Each stopTask locks on its
     * own, so other calls may interleave between ids.
     */
    public void removeAllTasks() {
        List ids = this.getAllTaskIds();
        if (ids == null) {
            return;
        } else {
            Iterator iterator = ids.iterator();

            while(iterator.hasNext()) {
                Integer id = (Integer)iterator.next();
                this.stopTask(id);
            }

        }
    }

    /**
     * Resets a pending status, cancels the notification on the main thread, then on a background
     * executor notifies SECONDARY listeners and runs deleteTask. deleteTask's status -4 also
     * removes the in-memory entry and advances the queue.
     */
    public void cancelTask(final int id, final boolean deleteTargetFile) {
        DownloadInfo info = this.infoStore.getDownloadInfo(id);
        if (info != null) {
            this.setPendingStatus(info);
        }

        this.mainHandler.post(new Runnable() {
            public void run() {
                DownloadNotificationManager.getInstance().cancelNotification(id);
            }
        });
        Downloader2.executeAsync2(new Runnable() {
            public void run() {
                // Without a running handler the listeners are told about the cancel here
                if (DownloadTaskManager2.this.getTaskHandler(id) == null) {
                    DownloadTask task = DownloadTaskManager2.lookupTask(DownloadTaskManager2.this, id);
                    if (task != null) {
                        DownloadInfo taskInfo = task.getDownloadInfo();
                        // The listener map is locked while it is iterated so concurrent add or
                        // remove calls on it wait.
                        SparseArray listeners = task.getDownloadListeners(ListenerType.SECONDARY);
                        if (listeners != null) {
                            synchronized(listeners) {
                                for(int i = 0; i < listeners.size(); ++i) {
                                    int key = listeners.keyAt(i);
                                    IDownloadListener listener = (IDownloadListener)listeners.get(key);
                                    if (listener != null) {
                                        listener.onCanceled(taskInfo);
                                    }
                                }
                            }
                        }
                    }
                }

                DownloadTaskManager2.deleteTaskStatic(DownloadTaskManager2.this, id, deleteTargetFile);
            }
        }, false);
    }

    /**
     * Passes notifyFinished as true, so a listener added to a task that already succeeded or
     * failed is told about that result.
     */
    public synchronized void addDownloadListener(int id, int listenerHash, IDownloadListener listener, ListenerType type, boolean subThread) {
        this.addDownloadListenerInternal(id, listenerHash, listener, type, subThread, true);
    }

    /**
     * Returns null for a null or empty type and otherwise a possibly empty list. Each id is
     * resolved through getDownloadInfo, so the stored record is preferred over the in-memory one.
     */
    public List<DownloadInfo> getInfosByMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return null;
        } else {
            Iterator iterator = this.getAllTaskIds().iterator();
            ArrayList infos = new ArrayList();

            while(iterator.hasNext()) {
                Integer id = (Integer)iterator.next();
                DownloadInfo info = this.getDownloadInfo(id);
                if (info != null && mimeType.equals(info.getMimeType())) {
                    infos.add(info);
                }
            }

            return infos;
        }
    }

    /**
     * Clears the reserve-Wi-Fi flag on every start, so callers that need it set it afterwards. Any
     * enqueue type other than ENQUEUE_NONE goes through waitingQueue; otherwise the task starts
     * directly with its status reset.
     */
    public synchronized void startTask(DownloadTask task) {
        if (task != null) {
            DownloadInfo info = task.getDownloadInfo();
            if (info != null) {
                info.setDownloadFromReserveWifi(false);
                if (info.getEnqueueType() != EnqueueType.ENQUEUE_NONE) {
                    this.enqueueTask(task);
                } else {
                    this.startTaskInternal(task, true);
                }

            }
        }
    }

    /**
     * The stored record is updated only if it exists, but the subclass is told about the new speed
     * in every case.
     */
    public void setThrottleSpeed(int id, long speed) {
        DownloadInfo info = this.infoStore.getDownloadInfo(id);
        if (info != null) {
            info.setThrottleNetSpeed(speed);
        }

        this.onThrottleChanged(id, speed);
    }

    /**
     * A non-empty store result is returned as is; otherwise only downloadingTasks is scanned for
     * an exact URL match, giving a possibly empty list. A null or empty URL returns null.
     */
    public synchronized List<DownloadInfo> getInfosByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            List infos = this.infoStore.getInfosByUrl(url);
            if (infos != null && !infos.isEmpty()) {
                return infos;
            } else {
                infos = new ArrayList();
                int size = this.downloadingTasks.size();

                for(int i = 0; i < size; ++i) {
                    DownloadTask task = this.downloadingTasks.valueAt(i);
                    if (task != null && task.getDownloadInfo() != null && url.equals(task.getDownloadInfo().getUrl())) {
                        infos.add(task.getDownloadInfo());
                    }
                }

                return infos;
            }
        }
    }

    /**
     * Always returns true. A downloading task (or, under feature flag 65536, one in any
     * collection) may be paused, and its MAIN and NOTIFICATION listeners are told on the main
     * thread. The stored status becomes -4, and then cancelTask deletes the task.
     */
    public boolean cancelRunningTask(int id, boolean deleteTargetFile) {
        synchronized(this) {
            DownloadTask task = this.downloadingTasks.get(id);
            if (task == null && DownloadFeatureFlags.isEnabled(65536)) {
                task = this.findTask(id);
            }

            if (task != null) {
                // The task is paused through its handler only when this setting is false; its
                // default is true.
                if (!DownloadSettings.getSettings(id).getBoolean(decrypt_string.decrypt(new int[]{38828, 202, 197, 212, 243, 195, 194, 243, 207, 205, 194, 207, 201, 192, 243, 207, 205, 192, 192, 243, 216, 219, 197, 207, 201}), true)) {
                    (new DownloadTaskHandler(task, this.mainHandler)).pauseTask();
                }

                // Info and listener maps are captured now so the posted runnable works on them
                // even after cancelTask has removed the task from the collections.
                final DownloadInfo taskInfo = task.getDownloadInfo();
                final SparseArray mainListeners = task.getDownloadListeners(ListenerType.MAIN);
                final SparseArray notificationListeners = task.getDownloadListeners(ListenerType.NOTIFICATION);
                this.mainHandler.post(new Runnable() {
                    public void run() {
                        if (mainListeners != null) {
                            synchronized(mainListeners) {
                                for(int i = 0; i < mainListeners.size(); ++i) {
                                    int key = mainListeners.keyAt(i);
                                    IDownloadListener listener = (IDownloadListener)mainListeners.get(key);
                                    if (listener != null) {
                                        listener.onCanceled(taskInfo);
                                    }
                                }
                            }
                        }

                        // NOTIFICATION listeners hear about the cancel only when the info allows
                        // showing a notification.
                        if (taskInfo != null && taskInfo.canShowNotification() && notificationListeners != null) {
                            synchronized(notificationListeners) {
                                for(int i = 0; i < notificationListeners.size(); ++i) {
                                    int key = notificationListeners.keyAt(i);
                                    IDownloadListener listener = (IDownloadListener)notificationListeners.get(key);
                                    if (listener != null) {
                                        listener.onCanceled(taskInfo);
                                    }
                                }
                            }
                        }

                    }
                });
            }

            DownloadInfo info = this.infoStore.getDownloadInfo(id);
            // Under feature flag 65536, any stored status is overwritten with -4; otherwise only a
            // downloading status is.
            if (DownloadFeatureFlags.isEnabled(65536)) {
                if (info != null) {
                    info.setStatus(-4);
                }
            } else if (info != null && DownloadStatus.isDownloading(info.getStatus())) {
                info.setStatus(-4);
            }

            this.cancelTask(id, deleteTargetFile);
            return true;
        }
    }

    /**
     * Turns status 7, or any non-NONE retry-delay status, into status 5 with the retry delay
     * cleared. Example: status 7 becomes 5; status 3 with no retry delay stays 3. Any Throwable is
     * printed and swallowed.
     */
    private void setPendingStatus(DownloadInfo info) {
        try {
            if (info != null && (info.getStatus() == 7 || info.getRetryDelayStatus() != RetryDelayStatus.NONE)) {
                info.setStatus(5);
                info.setRetryDelayStatus(RetryDelayStatus.NONE);
                Logger.debug(decrypt_string.decrypt(new int[]{40710, 71, 100, 117, 66, 105, 113, 104, 106, 105, 103, 98, 67, 104, 97, 111, 104, 99}), decrypt_string.decrypt(new int[]{34931, 16, 18, 29, 16, 22, 31, 50, 31, 18, 1, 30}));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Only a task in downloadingTasks receives the listener; other ids are ignored.
     */
    public synchronized void setNotificationListener(int id, NotificationEventListener listener) {
        DownloadTask task = this.downloadingTasks.get(id);
        if (task != null) {
            task.setNotificationEventListener(listener);
        }

    }

    /**
     * Restarts failed tasks whose MIME type is listed. Wi-Fi is checked only under feature flag
     * 1048576; without it, Wi-Fi is treated as available, so Wi-Fi-only tasks resume too.
     * Exceptions stop the loop and are printed.
     */
    public synchronized void resumeWaitingTasksByMime(List<String> mimeTypes) {
        try {
            boolean wifiAvailable = true;
            if (DownloadFeatureFlags.isEnabled(1048576)) {
                wifiAvailable = DownloadNetworkUtils.isWifi(Downloader2.getAppContext());
            }

            for(int i = 0; i < this.failedTasks.size(); ++i) {
                int key = this.failedTasks.keyAt(i);
                DownloadTask task = this.failedTasks.get(key);
                if (task != null) {
                    DownloadInfo info = task.getDownloadInfo();
                    if (info != null && info.getMimeType() != null && mimeTypes.contains(info.getMimeType()) && (!info.isOnlyWifi() || wifiAvailable)) {
                        info.setAutoResumed(true);
                        info.setShowNotificationForNetworkResumed(true);
                        this.startTask(task);
                        // Starting drops the entry from failedTasks, so the next entry now sits at
                        // this index.
                        if (this.failedTasks.indexOfKey(key) < 0) {
                            --i;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A live task is preferred; otherwise the listener is removed from a pending placeholder if
     * one exists.
     */
    public synchronized void removeDownloadListener(int id, int listenerHash, IDownloadListener listener, ListenerType type, boolean subThread) {
        DownloadTask task = this.findTask(id);
        if (task == null) {
            task = this.pendingTasks.get(id);
        }

        if (task != null) {
            task.removeDownloadListener(listenerHash, listener, type, subThread);
        }

    }

    /**
     * Attaches the listener to the live task. If that task is not running and notifyFinished is
     * set, a MAIN or NOTIFICATION listener is replayed its last result on the main thread
     * (NOTIFICATION only if notifications may show). Without a live task, under feature flag
     * 32768, it is parked on a placeholder in pendingTasks unless the stored status is -3.
     */
    public synchronized void addDownloadListenerInternal(int id, int listenerHash, final IDownloadListener listener, ListenerType type, boolean subThread, boolean notifyFinished) {
        DownloadTask task = this.findTask(id);
        if (task != null) {
            task.addDownloadListener(listenerHash, listener, type, subThread);
            final DownloadInfo info = task.getDownloadInfo();
            if (notifyFinished && info != null && !this.isTaskRunning(id) && (type == ListenerType.MAIN || type == ListenerType.NOTIFICATION)) {
                boolean shouldNotify = true;
                if (type == ListenerType.NOTIFICATION && !info.canShowNotification()) {
                    shouldNotify = false;
                }

                if (shouldNotify) {
                    this.mainHandler.post(new Runnable() {
                        public void run() {
                            if (listener != null) {
                                // The status is read when the runnable runs, not when it is
                                // posted. Status -3 replays success, -1 replays failure with code
                                // 1000, and any other status replays nothing.
                                if (info.getStatus() == -3) {
                                    listener.onSuccessed(info);
                                } else if (info.getStatus() == -1) {
                                    listener.onFailed(info, new BaseException(1000, decrypt_string.decrypt(new int[]{45248, 180, 178, 185, 224, 161, 164, 164, 224, 172, 169, 179, 180, 165, 174, 165, 178, 224, 166, 175, 178, 224, 166, 161, 169, 172, 165, 164, 224, 180, 161, 179, 171})));
                                }
                            }

                        }
                    });
                }
            }
        } else if (DownloadFeatureFlags.isEnabled(32768)) {
            DownloadInfo storedInfo = this.infoStore.getDownloadInfo(id);
            // A stored status of -3 keeps no placeholder, so the listener is dropped; an existing
            // placeholder is reused so listeners accumulate on one task.
            if (storedInfo != null && storedInfo.getStatus() != -3) {
                DownloadTask pending = this.pendingTasks.get(id);
                if (pending == null) {
                    pending = new DownloadTask(storedInfo);
                    this.pendingTasks.put(id, pending);
                }

                pending.addDownloadListener(listenerHash, listener, type, subThread);
            }
        }

    }

    /**
     * MAIN listeners are always allowed; NOTIFICATION listeners only when the task can show
     * notifications or the info auto-installs without one. DownloadListenerNotifier dispatches by
     * status code.
     */
    private void notifyTaskListeners(int status, BaseException exception, DownloadTask task) {
        if (task != null) {
            DownloadInfo info = task.getDownloadInfo();
            SparseArray mainListeners = task.getDownloadListeners(ListenerType.MAIN);
            SparseArray notificationListeners = task.getDownloadListeners(ListenerType.NOTIFICATION);
            boolean notifyNotification = task.canShowNotification() || info.isAutoInstallWithoutNotification();
            DownloadListenerNotifier.notifyListeners(status, mainListeners, true, info, exception);
            DownloadListenerNotifier.notifyListeners(status, notificationListeners, notifyNotification, info, exception);
        }

    }

    /**
     * Hash 0 drops the id from downloadingTasks and sameTaskGroups at once. Otherwise only that
     * hash leaves the group, and the id goes only when the group empties. Example: group {h1, h2};
     * h1 ends, the id stays; h2 ends, both entries go. If no group exists, only the
     * downloadingTasks entry is removed.
     */
    private void removeFromSameTaskGroup(int id, int hashCode) {
        String message = decrypt_string.decrypt(new int[]{16817, 195, 212, 220, 222, 199, 212, 229, 208, 194, 218, 145, 216, 213, 139, 145}) + id + decrypt_string.decrypt(new int[]{23544, 216, 148, 145, 139, 140, 157, 150, 157, 138, 216, 144, 153, 139, 187, 151, 156, 157, 194, 216}) + hashCode;
        String tag = decrypt_string.decrypt(new int[]{48789, 212, 247, 230, 209, 250, 226, 251, 249, 250, 244, 241, 208, 251, 242, 252, 251, 240});
        Logger.debug(tag, message);
        if (hashCode == 0) {
            this.downloadingTasks.remove(id);
            this.sameTaskGroups.remove(id);
        } else {
            SparseArray group = (SparseArray)this.sameTaskGroups.get(id);
            if (group != null) {
                group.remove(hashCode);
                Logger.debug(tag, decrypt_string.decrypt(new int[]{16687, 78, 73, 91, 74, 93, 15, 75, 64, 88, 65, 67, 64, 78, 75, 123, 78, 92, 68, 120, 70, 91, 71, 99, 70, 92, 91, 74, 65, 74, 93, 98, 78, 95, 15, 93, 74, 66, 64, 89, 74, 123, 78, 92, 68, 15, 91, 78, 92, 68, 110, 93, 93, 78, 86, 1, 92, 70, 85, 74, 21, 15}) + group.size());
                if (group.size() == 0) {
                    this.downloadingTasks.remove(id);
                    this.sameTaskGroups.remove(id);
                }
            } else {
                this.downloadingTasks.remove(id);
            }
        }

    }

    // Moves the task into the collection matching its new status
    public synchronized void onStatusChanged(int id, int hashCode, int status) {
        // Failed statuses (-7, -1) and status 7 store the task only if it is still in
        // downloadingTasks and the slot is empty. Statuses -6 and -3 put the current
        // downloadingTasks value into finishedTasks unconditionally. Every case except -6 and 8
        // removes the task from downloadingTasks or its group; every case except -6 advances the
        // queue.
        switch (status) {
            case -7:
            case -1:
                DownloadTask failed = this.downloadingTasks.get(id);
                if (failed != null) {
                    if (this.failedTasks.get(id) == null) {
                        this.failedTasks.put(id, failed);
                    }

                    this.removeFromSameTaskGroup(id, hashCode);
                }

                this.startNextQueued(id);
                break;
            case -6:
                DownloadTask finished = this.downloadingTasks.get(id);
                this.finishedTasks.put(id, finished);
                this.removeFromSameTaskGroup(id, hashCode);
                break;
            // Status -4 only drops the task and advances the queue; it is parked in no collection,
            // which deleteTask relies on.
            case -4:
                this.removeFromSameTaskGroup(id, hashCode);
                this.startNextQueued(id);
                break;
            case -3:
                DownloadTask succeeded = this.downloadingTasks.get(id);
                this.finishedTasks.put(id, succeeded);
                this.removeFromSameTaskGroup(id, hashCode);
                this.startNextQueued(id);
                break;
            case 7:
                DownloadTask paused = this.downloadingTasks.get(id);
                if (paused != null) {
                    if (this.pausedTasks.get(id) == null) {
                        this.pausedTasks.put(id, paused);
                    }

                    this.removeFromSameTaskGroup(id, hashCode);
                }

                this.startNextQueued(id);
                break;
            // Status 8 copies the task into asyncRestartTasks but leaves it in downloadingTasks,
            // so restartAsyncTask can start it again by id.
            case 8:
                DownloadTask asyncRestart = this.downloadingTasks.get(id);
                if (asyncRestart != null && this.asyncRestartTasks.get(id) == null) {
                    this.asyncRestartTasks.put(id, asyncRestart);
                }

                this.startNextQueued(id);
        }

    }

    /**
     * Messages carry the download id in arg1, the same-task hash in arg2, the status in what and
     * an optional exception in obj.
     */
    @Override
    public void onMessage(Message message) {
        int id = message.arg1;
        int hashCode = message.arg2;
        Logger.debug(decrypt_string.decrypt(new int[]{22045, 92, 127, 110, 89, 114, 106, 115, 113, 114, 124, 121, 88, 115, 122, 116, 115, 120}), decrypt_string.decrypt(new int[]{21214, 182, 191, 176, 186, 178, 187, 147, 173, 185, 254, 183, 186, 228, 254}) + id + decrypt_string.decrypt(new int[]{32845, 109, 33, 36, 62, 57, 40, 35, 40, 63, 109, 37, 44, 62, 14, 34, 41, 40, 119, 109}) + hashCode);
        Object obj = message.obj;
        DownloadTask task = null;
        BaseException exception = null;
        // Any other object in obj is ignored, so listeners get a null exception.
        if (obj instanceof Exception) {
            exception = (BaseException)obj;
        }

        synchronized(this) {
            // Hash 0 means the task was never grouped, so it is found directly in
            // downloadingTasks.
            if (hashCode == 0) {
                task = this.downloadingTasks.get(id);
            } else {
                SparseArray group = (SparseArray)this.sameTaskGroups.get(id);
                if (group != null) {
                    task = (DownloadTask)group.get(hashCode);
                }
            }

            // Listeners are notified before onStatusChanged moves the task, and a message whose
            // task is no longer registered is dropped without any status change.
            if (task != null) {
                this.notifyTaskListeners(message.what, exception, task);
                this.onStatusChanged(id, hashCode, message.what);
            }

        }
    }

    /**
     * Subclass hook, called under this instance's lock once a task has been placed in
     * downloadingTasks.
     */
    public abstract void onTaskAdded(int id, DownloadTask task);

    public abstract void onThrottleChanged(int id, long speed);

    /**
     * Subclass hook called by stopTask while holding both this monitor and the downloadingTasks
     * monitor.
     */
    public abstract void onTaskDeleted(int id);

    /**
     * Ids used by removeAllTasks and getInfosByMimeType; removeAllTasks treats a null list as
     * none.
     */
    public abstract List<Integer> getAllTaskIds();

    public abstract void onDownloadEvent(DownloadTaskRunnable runnable);

    /**
     * Consulted by enqueueTask, startTaskInternal and addDownloadListenerInternal to tell whether
     * work for an id is in progress.
     */
    public abstract boolean isTaskRunning(int id);

    public boolean isDownloading(int id) {
        return isTaskRunning(id);
    }

    /**
     * cancelTask treats a null result as having no running handler and then notifies SECONDARY
     * listeners itself.
     */
    public abstract DownloadTaskRunnable getTaskHandler(int id);
}
