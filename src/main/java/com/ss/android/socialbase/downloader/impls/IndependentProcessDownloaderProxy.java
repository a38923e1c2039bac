/*
 * Routes every call of the download-manager API either to a download service running in a separate
 * process or, while that service is not bound, to an in-process manager or a fixed default. The
 * binding lifecycle arrives through the ServiceCallback methods: onServiceBound stores the remote
 * interface in a volatile field and onServiceUnbound clears it, and every other method reads that
 * field once at entry to pick its path. Task submission, service start and notification
 * cancellation go through the config object obtained in the constructor instead, so they do not
 * depend on the binding. RemoteException is caught everywhere, printed, and turned into null,
 * false, 0, -1 or a silent no-op, so callers never see a binder failure directly.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.depend.DownloadProcessListener;
import com.ss.android.socialbase.downloader.downloader.DownloadConfigHolder;
import com.ss.android.socialbase.downloader.downloader.DownloadManagerApi;
import com.ss.android.socialbase.downloader.downloader.DownloadNotifier;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.IDownloadService;
import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;
import com.ss.android.socialbase.downloader.downloader.ServiceCallback;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.query.DownloadTaskConverter;

import java.util.List;

/**
 * Holds no download state of its own; all state lives either behind remoteService or in
 * localDownloader, and which one answers can change between two calls if the binding changes in
 * between.
 */
public class IndependentProcessDownloaderProxy implements DownloadManagerApi, ServiceCallback {
    /**
     * Tag passed to every FileLogger call in this class.
     */
    private static final String TAG = "i";
    /**
     * Fallback used by roughly half the methods when remoteService is null; methods without a
     * fallback return a default or do nothing instead.
     */
    private DownloadManagerApi localDownloader = new DownloadManagerImpl2();
    /**
     * Source of the bind/unbind callbacks and the target for task submission, service start and
     * notification cancellation, which work whether or not the remote service is bound.
     */
    private DownloadNotifier serviceManager;
    /**
     * Null means not bound; volatile because it is written from the binding callbacks and read
     * from whatever thread calls the API methods.
     */
    private volatile IDownloadService remoteService;

    /**
     * Registering this object as the callback is what makes onServiceBound and onServiceUnbound
     * fire, so without the setCallback call the proxy stays on its unbound paths for good.
     */
    public IndependentProcessDownloaderProxy() {
        this.serviceManager = Downloader2.getDownloadConfig();
        this.serviceManager.setCallback(this);
    }

    @Override
    public void onServiceBound(IBinder service) {
        // Assigned before registering the process listener below, because addDownloadListener
        // silently drops the listener while remoteService is still null.
        this.remoteService = IDownloadService.DownloadServiceStub.asInterface(service);
        // The cross-process listener is registered only when DownloadNetworkUtils reports enabled;
        // otherwise remote process events have no handler here.
        if (DownloadNetworkUtils.isEnabled()) {
            addDownloadListener(new DownloadProcessListener() {
                @Override
                public void onEvent(int downloadId, int status) {
                    // 1: pause locally and copy the chunks over, 2: cancel locally
                    if (status == 1) {
                        // Status 1 first pauses the task through the Downloader singleton so its
                        // chunk list stops changing before it is copied.
                        Downloader.getInstance(Downloader2.getAppContext()).pause(downloadId);
                        // Reads the chunks from the manager returned for false and, after
                        // DownloadNetworkUtils converts them, adds them to the manager returned
                        // for true under the same download id.
                        List<DownloadChunk> chunks = DownloadConfigHolder.getInstance().getDownloadManager(false).getChunks(downloadId);
                        // A null chunk list means there is nothing to copy, so only the pause
                        // takes effect.
                        if (chunks != null) {
                            DownloadConfigHolder.getInstance().getDownloadManager(true).addDownloadChunks(downloadId, DownloadNetworkUtils.convertChunks(chunks));
                        }
                    } else if (status == 2) {
                        // Status 2 only cancels; no chunks are copied, and any other status value
                        // is ignored entirely.
                        Downloader.getInstance(Downloader2.getAppContext()).cancel(downloadId);
                    }
                }
            });
        }
    }

    @Override
    public void startService() {
        // Null guard on the config object; startService is the only binding-related entry point
        // that does not need remoteService.
        if (this.serviceManager != null) {
            this.serviceManager.startService();
        }
    }

    @Override
    public void addDownloadListener(DownloadProcessListener listener) {
        // With no bound service the listener is neither stored nor queued, so a caller registering
        // before binding has to register again after onServiceBound.
        if (this.remoteService != null) {
            try {
                this.remoteService.registerProcessCallback(DownloadTaskConverter.toAidlProcessListener(listener));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public DownloadInfoHolder getDownloadInfoOrDefault(int downloadId) {
        if (this.remoteService != null) {
            try {
                // The remote result is converted into a local DownloadInfoHolder; both the unbound
                // case and a RemoteException end at the null return below.
                return DownloadTaskConverter.toDownloadInfoHolder(this.remoteService.getDownloadTaskManager(downloadId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public NotificationEventListener getDownloadChunk(int downloadId) {
        if (this.remoteService != null) {
            try {
                // Same pattern as above, converting the remote notifier into a local
                // NotificationEventListener, or null when unbound or on failure.
                return DownloadTaskConverter.toNotificationEventListener(this.remoteService.getDownloadNotifier(downloadId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void setNotificationListener(int downloadId, NotificationEventListener handler) {
        if (this.remoteService != null) {
            try {
                // The local handler is wrapped into its binder-capable form before crossing the
                // process boundary; unbound calls are dropped.
                this.remoteService.setChunkManager(downloadId, DownloadTaskConverter.toAidlNotificationEventListener(handler));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceUnbound() {
        // From here on every method takes its unbound branch until the next onServiceBound.
        this.remoteService = null;
    }

    @Override
    public boolean isServiceAlive() {
        // Reports only whether a binder interface is held, not whether the remote process actually
        // answers; a dead process shows up as RemoteException in the other methods.
        return this.remoteService != null;
    }

    @Override
    public boolean isDownloadSupported() {
        // Does not depend on the binding; the answer comes from Downloader2.
        return Downloader2.isHttpServiceReady();
    }

    @Override
    public void enqueueTask(DownloadTask task) {
        // Caches the task through the config object rather than the remote service, so it works
        // before binding; a null task or config is ignored.
        if (task != null && this.serviceManager != null) {
            this.serviceManager.cacheTask(task);
        }
    }

    @Override
    public void startTask(DownloadTask task) {
        if (task != null && this.serviceManager != null) {
            // Submits instead of caching, again through the config object and independent of
            // remoteService.
            this.serviceManager.submitTask(task);
        }
    }

    @Override
    public boolean isForeground() {
        if (this.remoteService == null) {
            // When unbound this logs a warning and answers false.
            FileLogger.warn(TAG, decrypt_string.decrypt(new int[]{32354, 11, 17, 49, 7, 16, 20, 11, 1, 7, 36, 13, 16, 7, 5, 16, 13, 23, 12, 6, 78, 66, 3, 11, 6, 14, 49, 7, 16, 20, 11, 1, 7, 66, 11, 17, 66, 12, 23, 14, 14}));
            return false;
        }
        FileLogger.info(TAG, decrypt_string.decrypt(new int[]{12229, 164, 172, 161, 169, 150, 160, 183, 179, 172, 166, 160, 235, 172, 182, 150, 160, 183, 179, 172, 166, 160, 131, 170, 183, 160, 162, 183, 170, 176, 171, 161}));
        try {
            // The answer is the remote isIdle result; a RemoteException also yields false, so
            // false cannot tell idle-false apart from a failure.
            return this.remoteService.isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<DownloadInfo> getCachedInfosByUrl(String name) {
        if (this.remoteService == null) {
            // Unbound calls go to the local manager; bound calls go to the remote
            // getDownloadInfosByTag with the same string, and a RemoteException returns null
            // rather than falling back to the local result.
            return this.localDownloader.getCachedInfosByUrl(name);
        }
        try {
            return this.remoteService.getDownloadInfosByTag(name);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<DownloadInfo> getDownloadInfosByTag(String tag) {
        if (this.remoteService == null) {
            // Local fallback when unbound; the bound path forwards the string to the remote
            // getDownloadInfosByDomain.
            return this.localDownloader.getDownloadInfosByTag(tag);
        }
        try {
            return this.remoteService.getDownloadInfosByDomain(tag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<DownloadInfo> getInfosByMimeType(String mimeType) {
        if (this.remoteService == null) {
            // Local fallback when unbound; the bound path forwards the string to the remote
            // getDownloadInfosByUrl.
            return this.localDownloader.getInfosByMimeType(mimeType);
        }
        try {
            return this.remoteService.getDownloadInfosByUrl(mimeType);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<DownloadInfo> getCachedInfosByName(String name) {
        if (this.remoteService == null) {
            // Local fallback when unbound; bound calls use the remote getDownloadInfosByName.
            return this.localDownloader.getCachedInfosByName(name);
        }
        try {
            return this.remoteService.getDownloadInfosByName(name);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<DownloadInfo> getInfosByUrl(String url) {
        // No local fallback here: the unbound case and a RemoteException both return null.
        if (this.remoteService != null) {
            try {
                return this.remoteService.getDownloadInfosByPath(url);
            } catch (RemoteException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Override
    public DownloadInfo findDownloadInfo(String url, String name) {
        // The id is computed in this process from url and name, so the same pair maps to the same
        // id on both paths; the lookup then follows getDownloadInfo's routing.
        return getDownloadInfo(computeTaskIdByKey(url, name));
    }

    @Override
    public List<DownloadInfo> getAllDownloads() {
        if (this.remoteService == null) {
            // Unbound returns the local list; bound returns the remote list, or null on
            // RemoteException.
            return this.localDownloader.getAllDownloads();
        }
        try {
            return this.remoteService.getAllDownloadInfos();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public DownloadInfo getDownloadInfo(int downloadId) {
        if (this.remoteService == null) {
            // Same id is used on both paths, which relies on computeTaskIdByKey producing
            // identical ids in both processes.
            return this.localDownloader.getDownloadInfo(downloadId);
        }
        try {
            return this.remoteService.getDownloadInfo(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int computeTaskIdByKey(String url, String name) {
        // Delegates to Downloader2 and never touches the binding.
        return Downloader2.computeTaskIdByKey(url, name);
    }

    @Override
    public boolean isDownloadInfoExists(DownloadInfo info) {
        if (this.remoteService == null) {
            // Unbound answer comes from the local manager; bound answer is whatever the remote
            // updateDownloadInfo returns for this info.
            return this.localDownloader.isDownloadInfoExists(info);
        }
        try {
            return this.remoteService.updateDownloadInfo(info);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean checkDownloadFile(DownloadInfo info) {
        if (this.remoteService == null) {
            return this.localDownloader.checkDownloadFile(info);
        }
        try {
            // The remote call has no result to pass back, so the bound path answers false whether
            // it succeeds or throws; a true answer can only come from the local manager.
            this.remoteService.addDownloadInfo(info);
            return false;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setDownloadChunks(int downloadId, List<DownloadChunk> chunks) {
        if (this.remoteService == null) {
            // Unbound writes go to the local manager; bound writes go only to the remote service,
            // so the two stores are not kept in sync here.
            this.localDownloader.setDownloadChunks(downloadId, chunks);
        } else {
            try {
                this.remoteService.setDownloadChunks(downloadId, chunks);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addDownloadChunks(int downloadId, List<DownloadChunk> chunks) {
        // No local path: chunks added while unbound are dropped.
        if (this.remoteService != null) {
            try {
                this.remoteService.addDownloadChunks(downloadId, chunks);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public List<DownloadChunk> getChunks(int downloadId) {
        if (this.remoteService == null) {
            // Local chunks when unbound, remote chunks when bound, and null on RemoteException.
            return this.localDownloader.getChunks(downloadId);
        }
        try {
            return this.remoteService.getDownloadChunks(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void insertDownloadChunk(DownloadChunk chunk) {
        if (this.remoteService == null) {
            // Same split as setDownloadChunks: exactly one of the two stores receives the chunk.
            this.localDownloader.insertDownloadChunk(chunk);
        } else {
            try {
                this.remoteService.insertDownloadChunk(chunk);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty body, so this call has no effect whether bound or not.
     */
    @Override
    public void updateDownloadInfo(DownloadInfo downloadInfo) {
    }

    @Override
    public void updateProgress(int downloadId, int startOffset, long currentOffset) {
        if (this.remoteService == null) {
            // Forwarded to the remote updateChunkOffset with the same three values in the same
            // order.
            this.localDownloader.updateProgress(downloadId, startOffset, currentOffset);
        } else {
            try {
                this.remoteService.updateChunkOffset(downloadId, startOffset, currentOffset);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateSegmentStatus(int downloadId, int startOffset, int currentOffset, int status) {
        if (this.remoteService == null) {
            // Bound calls map to the remote setChunkRange with arguments in the same order.
            this.localDownloader.updateSegmentStatus(downloadId, startOffset, currentOffset, status);
        } else {
            try {
                this.remoteService.setChunkRange(downloadId, startOffset, currentOffset, status);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateSegmentProgress(int downloadId, int chunkIndex, int startOffset, long currentProgress) {
        if (this.remoteService == null) {
            // Bound calls map to the remote updateChunkProgress, keeping the chunk index and both
            // offsets in order.
            this.localDownloader.updateSegmentProgress(downloadId, chunkIndex, startOffset, currentProgress);
        } else {
            try {
                this.remoteService.updateChunkProgress(downloadId, chunkIndex, startOffset, currentProgress);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setThrottleSpeed(int downloadId, long targetLengthBytes) {
        // No local path; the value is forwarded to the remote setTotalBytes only when bound.
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.setTotalBytes(downloadId, targetLengthBytes);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyListeners(int status, int downloadId) {
        if (this.remoteService == null) {
            return;
        }
        try {
            // The remote method takes the id first, so the two parameters are swapped here:
            // notifyListeners(3, 42) sends updateDownloadStatus(42, 3).
            this.remoteService.updateDownloadStatus(downloadId, status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isTaskActive(int downloadId) {
        // Unbound and RemoteException both answer false; the bound answer is the remote
        // isDownloadSuccessful result.
        if (this.remoteService == null) {
            return false;
        }
        try {
            return this.remoteService.isDownloadSuccessful(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isTaskSaved(int downloadId) {
        if (this.remoteService == null) {
            // Local answer when unbound; bound answer is the remote isDownloadWaiting result.
            return this.localDownloader.isTaskSaved(downloadId);
        }
        try {
            return this.remoteService.isDownloadWaiting(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean canResume(int downloadId) {
        if (this.remoteService == null) {
            // Local answer when unbound; bound answer is the remote isDownloadCanceled result.
            return this.localDownloader.canResume(downloadId);
        }
        try {
            return this.remoteService.isDownloadCanceled(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isDownloading(int downloadId) {
        // No local fallback: false when unbound or on RemoteException, otherwise the remote
        // isDownloadRunning result.
        if (this.remoteService == null) {
            return false;
        }
        try {
            return this.remoteService.isDownloadRunning(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isTaskCompleted(int downloadId) {
        // No local fallback: false when unbound or on failure, otherwise the remote
        // isDownloadPending result.
        if (this.remoteService == null) {
            return false;
        }
        try {
            return this.remoteService.isDownloadPending(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean hasActiveTasks() {
        if (this.remoteService == null) {
            // Local answer when unbound, remote hasActiveDownloads when bound, false on
            // RemoteException.
            return this.localDownloader.hasActiveTasks();
        }
        try {
            return this.remoteService.hasActiveDownloads();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public int getTaskSequence(int downloadId) {
        if (this.remoteService == null) {
            // Unbound reads the value from DownloadConfigHolder; bound returns the remote
            // getDownloadErrorCode result, and a RemoteException gives -1, which the other two
            // paths may also produce.
            return DownloadConfigHolder.getInstance().getTaskSequence(downloadId);
        }
        try {
            return this.remoteService.getDownloadErrorCode(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int getTaskStatus(int downloadId) {
        // 0 is returned both when unbound and on RemoteException, so a 0 does not prove the remote
        // status is 0.
        if (this.remoteService == null) {
            return 0;
        }
        try {
            return this.remoteService.getDownloadStatus(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public long getDownloadedBytes(int downloadId) {
        // Same convention: 0 bytes when unbound or on failure, otherwise the remote count.
        if (this.remoteService == null) {
            return 0;
        }
        try {
            return this.remoteService.getDownloadedBytes(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void pauseTask(int downloadId) {
        // Unbound pauses through the local manager and returns; bound forwards the id to the
        // remote deleteDownload.
        if (this.remoteService == null) {
            this.localDownloader.pauseTask(downloadId);
            return;
        }
        try {
            this.remoteService.deleteDownload(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseTasksList(List<String> urls) {
        // Local fallback when unbound; bound forwards the list unchanged to the remote
        // removeFromQueue.
        if (this.remoteService == null) {
            this.localDownloader.pauseTasksList(urls);
            return;
        }
        try {
            this.remoteService.removeFromQueue(urls);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseTasksByUrls(List<String> urls) {
        // Local fallback when unbound; bound forwards the list unchanged to the remote addToQueue.
        if (this.remoteService == null) {
            this.localDownloader.pauseTasksByUrls(urls);
            return;
        }
        try {
            this.remoteService.addToQueue(urls);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseAllTasks() {
        // Local fallback when unbound; bound calls the remote cancelAllDownloads.
        if (this.remoteService == null) {
            this.localDownloader.pauseAllTasks();
            return;
        }
        try {
            this.remoteService.cancelAllDownloads();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeTaskRecord(int downloadId) {
        // No local path; bound calls forward the id to the remote pauseDownload.
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.pauseDownload(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void restartDownload(int downloadId) {
        // Local fallback when unbound; bound calls go to the remote retryDownload.
        if (this.remoteService == null) {
            this.localDownloader.restartDownload(downloadId);
            return;
        }
        try {
            this.remoteService.retryDownload(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeTask(int downloadId) {
        // No local path; bound calls forward the id to the remote resumeDownload.
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.resumeDownload(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelDownload(int downloadId) {
        // No local path; nothing happens while unbound.
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.cancelDownload(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTask(int downloadId, boolean wait) {
        // Local fallback when unbound; bound calls pass the flag unchanged to the remote
        // setPausedFlag.
        if (this.remoteService == null) {
            this.localDownloader.cancelTask(downloadId, wait);
            return;
        }
        try {
            this.remoteService.setPausedFlag(downloadId, wait);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearAllTasks() {
        // No local path; bound calls go to the remote pauseAllDownloads.
        if (this.remoteService == null) {
            return;
        }
        try {
            this.remoteService.pauseAllDownloads();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addDownloadListener(int downloadId, int pid, IDownloadListener downloadListener, ListenerType listenerType, boolean isMainThread) {
        if (this.remoteService != null) {
            try {
                // The listener is wrapped with a flag that is true for every type except MAIN, and
                // the type crosses the process as its ordinal, so both processes must share the
                // same ListenerType constant order; reordering the enum would change which type
                // the remote side sees.
                this.remoteService.registerDownloadCallback(downloadId, pid, DownloadTaskConverter.toAidlListener(downloadListener, listenerType != ListenerType.MAIN), listenerType.ordinal(), isMainThread);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDownloadListener(int downloadId, int pid, IDownloadListener downloadListener, ListenerType listenerType, boolean isMainThread, boolean showNotification) {
        if (this.remoteService != null) {
            try {
                // Same wrapping and ordinal encoding as the registration above, with the
                // notification flag passed along as well.
                this.remoteService.registerDownloadCallbackWithFlags(downloadId, pid, DownloadTaskConverter.toAidlListener(downloadListener, listenerType != ListenerType.MAIN), listenerType.ordinal(), isMainThread, showNotification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void removeDownloadListener(int downloadId, int pid, IDownloadListener downloadListener, ListenerType listenerType, boolean isMainThread) {
        if (this.remoteService != null) {
            try {
                // Wraps the listener the same way before asking the remote service to unregister
                // it; unbound calls are dropped.
                this.remoteService.unregisterDownloadCallback(downloadId, pid, DownloadTaskConverter.toAidlListener(downloadListener, listenerType != ListenerType.MAIN), listenerType.ordinal(), isMainThread);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IDownloadFileUriProvider getUriProvider(int downloadId) {
        if (this.remoteService != null) {
            try {
                // Returns a local provider converted from the remote settings object, or null when
                // unbound or on failure.
                return DownloadTaskConverter.toFileUriProvider(this.remoteService.getDownloadSettings(downloadId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void releaseTask(int downloadId) {
        // Goes through the config object, not the remote service, so the notification is cancelled
        // even while unbound.
        if (this.serviceManager != null) {
            this.serviceManager.cancelNotification(downloadId);
        }
    }

    @Override
    public void setNotificationEnabled(int downloadId, boolean show) {
        if (this.remoteService == null) {
            return;
        }
        try {
            // No local path; the visibility flag reaches the remote service only when it is bound.
            this.remoteService.setNotificationVisible(downloadId, show);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTaskFlag(int downloadId, boolean isHighPriority) {
        if (this.remoteService == null) {
            // Local fallback when unbound; bound calls pass the flag to the remote setForeground.
            this.localDownloader.setTaskFlag(downloadId, isHighPriority);
            return;
        }
        try {
            this.remoteService.setForeground(downloadId, isHighPriority);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForeground(int downloadId, Notification notification) {
        if (this.remoteService == null) {
            // Unbound calls log a warning and return without showing anything.
            FileLogger.warn(TAG, decrypt_string.decrypt(new int[]{56810, 153, 158, 139, 152, 158, 172, 133, 152, 143, 141, 152, 133, 159, 132, 142, 198, 202, 139, 131, 142, 134, 185, 143, 152, 156, 131, 137, 143, 202, 131, 153, 202, 132, 159, 134, 134}));
            return;
        }
        // Logs the download id appended to the message before forwarding the notification.
        FileLogger.info(TAG, decrypt_string.decrypt(new int[]{25371, 122, 114, 127, 119, 72, 126, 105, 109, 114, 120, 126, 53, 104, 111, 122, 105, 111, 93, 116, 105, 126, 124, 105, 116, 110, 117, 127, 55, 59, 114, 127, 59, 38, 59}) + downloadId);
        try {
            // The Notification is handed to the remote showNotification together with the id.
            this.remoteService.showNotification(downloadId, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForeground(boolean isWifiRequired, boolean isPrepareAhead) {
        if (this.remoteService == null) {
            // Unbound calls log a warning and do nothing.
            FileLogger.warn(TAG, decrypt_string.decrypt(new int[]{9058, 17, 22, 13, 18, 36, 13, 16, 7, 5, 16, 13, 23, 12, 6, 78, 66, 3, 11, 6, 14, 49, 7, 16, 20, 11, 1, 7, 66, 11, 17, 66, 12, 23, 14, 14}));
            return;
        }
        FileLogger.info(TAG, decrypt_string.decrypt(new int[]{58106, 155, 147, 158, 150, 169, 159, 136, 140, 147, 153, 159, 212, 137, 142, 149, 138, 188, 149, 136, 159, 157, 136, 149, 143, 148, 158}));
        try {
            // Forwards isPrepareAhead to the remote setServiceForeground.
            this.remoteService.setServiceForeground(isPrepareAhead);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setWifiOnly(int type, boolean isWifiRequired) {
        if (this.remoteService == null) {
            return;
        }
        try {
            // Forwards both arguments unchanged when bound; unbound calls are dropped.
            this.remoteService.setWifiOnly(type, isWifiRequired);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
