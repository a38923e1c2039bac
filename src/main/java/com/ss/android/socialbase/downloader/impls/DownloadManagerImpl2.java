/*
 * Implements the download manager API inside the app's own process by handing each call to one of
 * three collaborators fetched from Downloader2 once, in the constructor. Task control and live
 * task lookups go to the task manager. Stored download records and chunk offsets go to the cache
 * store. Service start-up, foreground state and task submission go to the notifier. Most methods
 * check their collaborator for null and then return null, false or 0, or do nothing. A settings
 * flag read once at construction decides whether isServiceAlive can ever report true.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.depend.DownloadProcessListener;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.downloader.DownloadCacheService;
import com.ss.android.socialbase.downloader.downloader.DownloadConfigHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadManagerApi;
import com.ss.android.socialbase.downloader.downloader.DownloadNotifier;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.query.DownloadFeatureFlags;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;

import java.util.List;

public class DownloadManagerImpl2 implements DownloadManagerApi {
    /**
     * Handles cancel, pause, restart, listener registration and live DownloadInfo lookups; may be
     * null, which most callers here check for.
     */
    private final DownloadTaskManager2 taskManager;
    /**
     * Holds persisted DownloadInfo records and their chunk offsets; several methods below call it
     * without a null check.
     */
    private final DownloadCacheService store;
    /**
     * Either the database handler or the download config from Downloader2, depending on the
     * constructor flag; task submission, caching and foreground calls go through it.
     */
    private final DownloadNotifier notifier;
    private final boolean debugEnabled;

    public DownloadManagerImpl2() {
        this(false);
    }

    /**
     * All collaborators are fixed here for the object's lifetime, so changes made later in
     * Downloader2 are not picked up by an existing instance.
     */
    public DownloadManagerImpl2(boolean useDebugNotifier) {
        taskManager = Downloader2.getDownloadPersister();
        store = Downloader2.getDownloadCache();
        notifier = useDebugNotifier
                ? Downloader2.getDatabaseHandler() 
                : Downloader2.getDownloadConfig();
        
        DownloadSettings defaultSettings = DownloadSettings.getDefault();
        // Read once with a default of false; since the field is final, a later change to the
        // settings has no effect on this instance.
        debugEnabled = defaultSettings.getBoolean(
                decrypt_string.decrypt(new int[]{23034, 137, 159, 136, 140, 147, 153, 159, 165, 155, 150, 147, 140,
                159}), false);
    }

    @Override
    public List<DownloadInfo> getCachedInfosByUrl(String key) {
        if (store != null) {
            return store.getInfosByUrl(key);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getAllDownloads() {
        if (store != null) {
            return store.getAllDownloadInfos();
        }
        return null;
    }

    @Override
    public void setTaskFlag(int id, boolean active) {
        if (taskManager != null) {
            taskManager.cancelRunningTask(id, active);
        }
    }

    @Override
    public boolean isServiceAlive() {
        // Reports false while the debug flag is off, even if the notifier has started.
        if (!debugEnabled || notifier == null) {
            return false;
        }
        return notifier.isStarted();
    }

    @Override
    public List<DownloadInfo> getCachedInfosByName(String keyword) {
        if (store != null) {
            return store.getUnfinishedInfos(keyword);
        }
        return null;
    }

    @Override
    public void clearAllTasks() {
        store.clearData();
    }

    @Override
    public void pauseTasksByUrls(List<String> keys) {
        if (taskManager != null) {
            taskManager.resumeReserveWifiTasks(keys);
        }
    }

    /**
     * Not part of the interface; checkDownloadFile uses it when the feature bit is off.
     */
    public void setTaskPaused(int taskId, boolean paused) {
        if (taskManager != null) {
            taskManager.cancelTaskAsync(taskId, paused);
        }
    }

    @Override
    public void pauseAllTasks() {
        if (taskManager != null) {
            taskManager.removeAllTasks();
        }
    }

    @Override
    public void startService() {
    }

    @Override
    public boolean isDownloadSupported() {
        return Downloader2.isHttpServiceReady();
    }

    @Override
    public void setNotificationEnabled(int taskId, boolean enabled) {
        DownloadConfigHolder.getInstance().setNotificationEnabled(taskId, enabled);
    }

    @Override
    public DownloadInfo findDownloadInfo(String url, String destPath) {
        // Derives the task id from url and path, as computeTaskIdByKey does, then looks it up
        // through the task manager. The result is null when there is no task manager or no task
        // with that id.
        int pseudoId = Downloader2.computeTaskIdByKey(url, destPath);
        return getDownloadInfo(pseudoId);
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByTag(String tag) {
        if (store != null) {
            return store.getSucceededInfos(tag);
        }
        return null;
    }

    @Override
    public void pauseTasksList(List<String> mimeTypes) {
        if (taskManager != null) {
            taskManager.resumeWaitingTasksByMime(mimeTypes);
        }
    }

    @Override
    public boolean isDownloadInfoExists(DownloadInfo info) {
        // A null info gives false before the store is touched; otherwise only the info's id is
        // used, not its contents.
        return info != null && store.getDownloadInfo(info.getId()) != null;
    }

    @Override
    public List<DownloadInfo> getInfosByMimeType(String mime) {
        if (taskManager != null) {
            return taskManager.getInfosByMimeType(mime);
        }
        return null;
    }

    @Override
    public void cancelTask(int id, boolean wait) {
        if (taskManager != null) {
            taskManager.cancelTask(id, wait);
        }
    }

    @Override
    public List<DownloadInfo> getInfosByUrl(String url) {
        if (taskManager != null) {
            return taskManager.getInfosByUrl(url);
        }
        return null;
    }

    @Override
    public DownloadInfoHolder getDownloadInfoOrDefault(int id) {
        // Falls back to the global handler from Downloader2 when there is no task manager or it
        // has nothing registered for this id.
        DownloadInfoHolder info = taskManager != null ? taskManager.getNotificationClickCallback(id) : null;
        if (info == null) {
            info = Downloader2.getDownloadCompleteHandler();
        }
        return info;
    }

    @Override
    public boolean hasActiveTasks() {
        // Answers with the store's initialisation state, not with a count of running tasks.
        return store.isInitialized();
    }

    @Override
    public void addDownloadListener(int id, int index, IDownloadListener listener, ListenerType type, boolean unbind) {
        if (taskManager != null) {
            taskManager.addDownloadListener(id, index, listener, type, unbind);
        }
    }

    @Override
    public int computeTaskIdByKey(String key1, String key2) {
        return Downloader2.computeTaskIdByKey(key1, key2);
    }

    @Override
    public void removeDownloadListener(int id, int index, IDownloadListener listener, ListenerType type, boolean unbind) {
        if (taskManager != null) {
            taskManager.removeDownloadListener(id, index, listener, type, unbind);
        }
    }

    @Override
    public void setDownloadListener(int id, int index, IDownloadListener listener, ListenerType type, boolean unbind,
            boolean force) {
        if (taskManager != null) {
            taskManager.addDownloadListenerInternal(id, index, listener, type, unbind, force);
        }
    }

    @Override
    public boolean isForeground() {
        return notifier != null && notifier.isForeground();
    }

    @Override
    public NotificationEventListener getDownloadChunk(int taskId) {
        DownloadTaskManager2 tm = taskManager;
        if (tm != null) {
            return tm.getNotificationListener(taskId);
        }
        return null;
    }

    @Override
    public void addDownloadListener(DownloadProcessListener listener) {
        Downloader2.addDownloadListener(listener);
    }

    @Override
    public void enqueueTask(DownloadTask task) {
        // Without a notifier the task is silently not cached.
        DownloadNotifier iNotifier = notifier;
        if (iNotifier != null) {
            iNotifier.cacheTask(task);
        }
    }

    @Override
    public void removeTaskRecord(int taskId) {
        store.removeDownloadInfo(taskId);
    }

    @Override
    public void pauseTask(int index) {
        if (taskManager != null) {
            taskManager.resumeWaitingTask(index);
        }
    }

    @Override
    public void cancelDownload(int id) {
        if (taskManager != null) {
            taskManager.stopTask(id);
        }
    }

    @Override
    public void restartDownload(int id) {
        if (taskManager != null) {
            taskManager.restartAsyncTask(id);
        }
    }

    @Override
    public boolean isTaskActive(int taskId) {
        DownloadTaskManager2 mgr = taskManager;
        return mgr != null && mgr.isTaskActive(taskId);
    }

    @Override
    public boolean isDownloading(int taskId) {
        DownloadTaskManager2 mgr = taskManager;
        return mgr != null && mgr.isDownloading(taskId);
    }

    @Override
    public boolean canResume(int taskId) {
        DownloadTaskManager2 mgr = taskManager;
        // False when there is no task manager; otherwise it is the negation of isTaskActive for
        // the same id.
        return mgr != null && !mgr.isTaskActive(taskId);
    }

    @Override
    public IDownloadFileUriProvider getUriProvider(int id) {
        DownloadTaskManager2 mgr = taskManager;
        if (mgr != null) {
            return mgr.getFileUriProvider(id);
        }
        return null;
    }

    @Override
    public boolean checkDownloadFile(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        // The local named corrupt holds the result of isDownloadFileValid, and the method returns
        // that value unchanged. When it is true, the task is also stopped, either by cancelTask
        // with wait set or by setTaskPaused.
        boolean corrupt = DownloadNetworkUtils.isDownloadFileValid(info.getStatus(), info.getSavePath(), info.getName());
        if (corrupt) {
            // Feature bit 33554432 (1 << 25) chooses cancelTask(id, true); without it,
            // setTaskPaused(id, true) is called instead.
            if (DownloadFeatureFlags.isFlagEnabled(33554432)) {
                cancelTask(info.getId(), true);
            } else {
                setTaskPaused(info.getId(), true);
            }
        }
        return corrupt;
    }

    @Override
    public void updateDownloadInfo(DownloadInfo info) {
        store.updateDownloadInfo(info);
    }

    @Override
    public boolean isTaskCompleted(int taskId) {
        DownloadInfo info = store.getDownloadInfo(taskId);
        // Only a stored status of -3 counts as completed. A missing record gives false.
        return info != null && info.getStatus() == -3;
    }

    @Override
    public void addDownloadChunks(int taskId, List<DownloadChunk> chunks) {
        store.cacheDownloadChunks(taskId, chunks);
    }

    @Override
    public void startForeground(int id, Notification notification) {
        DownloadNotifier n = notifier;
        if (n != null) {
            n.enterForeground(id, notification);
        }
    }

    @Override
    public void stopForeground(boolean foreground, boolean immediate) {
        DownloadNotifier n = notifier;
        if (n != null) {
            n.exitForeground(immediate);
        }
    }

    @Override
    public void startTask(DownloadTask task) {
        DownloadNotifier n = notifier;
        if (n != null) {
            n.submitTask(task);
        } else if (task != null) {
            // Without a notifier the task never runs. Instead it is reported to DownloadMonitor
            // with error code 1003 and the task's current status, or 0 when the task has no
            // DownloadInfo. A null task is dropped without any report.
            DownloadMonitor.reportStatus(task,
                    new BaseException(1003,
                    decrypt_string.decrypt(new int[]{58372, 96, 107, 115, 106, 104, 107, 101, 96, 87, 97, 118, 114, 109,
                    103, 97, 76, 101, 106, 96, 104, 97, 118, 36, 109, 119, 36, 106, 113, 104, 104})),
                    task.getDownloadInfo() != null ? task.getDownloadInfo().getStatus() : 0);
        }
    }

    @Override
    public void setDownloadChunks(int taskId, List<DownloadChunk> chunks) {
        store.syncDownloadChunks(taskId, chunks);
    }

    @Override
    public void insertDownloadChunk(DownloadChunk chunk) {
        store.addDownloadChunk(chunk);
    }

    @Override
    public void updateProgress(int taskId, int chunkIdx, long delta) {
        store.updateChunkOffset(taskId, chunkIdx, delta);
    }

    @Override
    public void setThrottleSpeed(int taskId, long speedBytes) {
        DownloadTaskManager2 tm = taskManager;
        if (tm != null) {
            tm.setThrottleSpeed(taskId, speedBytes);
        }
    }

    @Override
    public void updateSegmentProgress(int taskId, int chunkIdx, int segmentIdx, long delta) {
        store.updateSubChunkOffset(taskId, chunkIdx, segmentIdx, delta);
    }

    @Override
    public void updateSegmentStatus(int taskId, int chunkIdx, int segmentIdx, int status) {
        store.updateChunkHostIndex(taskId, chunkIdx, segmentIdx, status);
    }

    @Override
    public void notifyListeners(int status, int taskId) {
        if (Downloader2.getListeners() != null) {
            // Each non-null listener gets onEvent(taskId, status), the reverse of this method's
            // parameter order; null entries are skipped.
            for (DownloadProcessListener listener : Downloader2.getListeners()) {
                if (listener == null) {
                    continue;
                }
                listener.onEvent(taskId, status);
            }
        }
    }

    @Override
    public void setNotificationListener(int id, NotificationEventListener l) {
        if (taskManager != null) {
            taskManager.setNotificationListener(id, l);
        }
    }

    /**
     * With one chunk or none, curBytes on the record is trusted. With more, the stored chunks are
     * summed instead.
     */
    @Override
    public long getDownloadedBytes(int taskId) {
        DownloadCacheService cache = store;
        if (cache == null) {
            return 0;
        }
        DownloadInfo info = cache.getDownloadInfo(taskId);
        if (info == null) {
            return 0;
        }
        int chunkCount = info.getChunkCount();
        // For example, chunkCount 0 or 1 returns info.getCurBytes() directly, and chunkCount 3
        // goes on to the stored chunk list.
        if (chunkCount <= 1) {
            return info.getCurBytes();
        }
        List<DownloadChunk> chunks = store.getDownloadChunks(taskId);
        // The chunk list must match chunkCount exactly. If it is missing, or holds 2 entries when
        // 3 are expected, the result is 0 rather than a partial sum.
        if (chunks == null || chunks.size() != chunkCount) {
            return 0;
        }
        return DownloadNetworkUtils.sumChunkBytes(chunks);
    }

    @Override
    public void releaseTask(int id) {
        FileLogger.setLogLevel(id);
    }

    @Override
    public DownloadInfo getDownloadInfo(int taskId) {
        if (taskManager != null) {
            return taskManager.getDownloadInfo(taskId);
        }
        return null;
    }

    @Override
    public List<DownloadChunk> getChunks(int taskId) {
        return store.getDownloadChunks(taskId);
    }

    /**
     * 0 stands for "unknown" both when there is no task manager and when the id has no info.
     */
    @Override
    public int getTaskStatus(int taskId) {
        if (taskManager == null) {
            return 0;
        }
        DownloadInfo info = taskManager.getDownloadInfo(taskId);
        if (info == null) {
            return 0;
        }
        return info.getStatus();
    }

    @Override
    public int getTaskSequence(int downloadId) {
        return DownloadConfigHolder.getInstance().getTaskSequence(downloadId);
    }

    @Override
    public void removeTask(int taskId) {
        if (taskManager != null) {
            taskManager.ignoreRecommendSizeAndResume(taskId);
        }
    }

    @Override
    public void setWifiOnly(int id, boolean wifiOnly) {
        // Sets the flag on the object returned by getDownloadInfo and does nothing when that is
        // null; no store update is made here.
        DownloadInfo info = getDownloadInfo(id);
        if (info != null) {
            info.setOnlyWifi(wifiOnly);
        }
    }

    @Override
    public boolean isTaskSaved(int id) {
        return store.getDownloadInfo(id) != null;
    }
}
