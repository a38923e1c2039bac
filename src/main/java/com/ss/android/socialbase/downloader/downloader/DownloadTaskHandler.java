/*
 * Turns the lifecycle events of one download task into status changes on its DownloadInfo, saves
 * them through the download cache service and passes each status on to listeners. The public event
 * methods update DownloadInfo and the store, then call notifyStatusInternal. That method rewrites
 * the stored status, reports it to the monitor and notifies sub listeners inline. It then either
 * posts a Handler message for main or notification listeners, or hands the status to the
 * persister. Progress uses shared throttling state (pendingBytes, lastPostTime, firstCallDone),
 * whose limits are set in onFileInfoReceived. The three completion paths run the task's complete
 * handlers before reporting -3.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.AsyncHandleStatus;
import com.ss.android.socialbase.downloader.constants.ByteInvalidRetryStatus;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.constants.RetryDelayStatus;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadFinishCallback;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.ByteInvalidException;
import com.ss.android.socialbase.downloader.exception.PausedException;
import com.ss.android.socialbase.downloader.impls.DownloadTaskManager2;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.RetryInfo;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;
import com.ss.android.socialbase.downloader.query.DownloadListenerNotifier;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

/**
 * DownloadTaskHandler 处理下载过程中调度的所有事件
 */
public class DownloadTaskHandler {

    private static final String logTag = "ln";

    /**
     * These six fields are copied from downloadTask by refreshFromTask, which notifyStatusInternal
     * re-runs on each status it does not drop, so listener arrays follow the task's current
     * registrations.
     */
    private DownloadInfo downloadInfo;
    /**
     * May be null; then notifyStatusInternal never posts a message and every status that passes
     * the -4 check goes to the persister.
     */
    private final Handler handler;
    private DownloadTask downloadTask;
    private SparseArray<IDownloadListener> mainListeners;
    private SparseArray<IDownloadListener> notificationListeners;
    private SparseArray<IDownloadListener> allListeners;
    private DownloadDepend depend;
    private MonitorDepend monitorDepend;

    /**
     * Set by onFileInfoReceived; the first progress update after that sets status 4 directly once
     * and clears it.
     */
    private boolean progressPending = false;
    /**
     * Uptime in milliseconds of the last progress call judged due; firstCallDone makes the very
     * first call due, so its starting 0 is never compared.
     */
    private volatile long lastPostTime = 0;
    /**
     * Bytes received since the last due progress call; cleared when a call is due and by onStopped
     * and onDownloadError.
     */
    private final AtomicLong pendingBytes = new AtomicLong();

    private boolean firstCallDone = false;
    /**
     * Both limits stay 0 until onFileInfoReceived sets them, and with 0 limits every progress call
     * is due because the elapsed time is never negative.
     */
    private long minByteInterval;
    private int minProgressInterval;

    /**
     * Taken once in the constructor from Downloader2 and used for every persistence step.
     */
    private final DownloadCacheService downloadDao;
    /**
     * Fixed at construction from a per-download setting, and false when the task carries no
     * DownloadInfo.
     */
    private final boolean useCache;

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Static accessors let the anonymous Runnable in dispatchAsync reach private state.
     */
    public static DownloadCacheService getDownloadDao(DownloadTaskHandler downloadTaskHandler) {
        return downloadTaskHandler.downloadDao;
    }

    public static DownloadInfo getDownloadInfo(DownloadTaskHandler downloadTaskHandler) {
        return downloadTaskHandler.downloadInfo;
    }

    /**
     * Does nothing when the list is empty, so no status 11 and no store write. Otherwise it
     * reports 11 and saves the info, then runs each handler whose needHandle is true, saving after
     * each. A BaseException is rethrown as is, any other Throwable is wrapped as code 1071, and
     * either one stops the remaining handlers. completeDownload routes such an error to onError,
     * while onCompletedByCache and onFileReady pass it to their caller.
     */
    private void runCompleteHandlers() throws BaseException {
        List<DownloadCompleteHandler> downloadCompleteHandlers = downloadTask.getDownloadCompleteHandlers();
        if (downloadCompleteHandlers.isEmpty()) {
            return;
        }

        DownloadInfo downloadInfo = this.downloadInfo;
        notifyStatusInternal(11, null);
        downloadDao.updateDownloadInfo(downloadInfo);

        for (DownloadCompleteHandler processor : downloadCompleteHandlers) {
            try {
                if (processor.needHandle(downloadInfo)) {
                    processor.handle(downloadInfo);
                    downloadDao.updateDownloadInfo(downloadInfo);
                }
            } catch (BaseException e) {
                throw e;
            } catch (Throwable th) {
                throw new BaseException(1071, th);
            }
        }
    }

    public static void notifyStatus(DownloadTaskHandler downloadTaskHandler, int i, BaseException baseException) {
        downloadTaskHandler.notifyStatusInternal(i, baseException);
    }

    /**
     * With no CPU executor nothing runs, so the store is not marked prepared and status 1 is never
     * notified, although onStart has already set it on the info.
     */
    private void dispatchAsync() {
        Executor cpuExecutor = Downloader2.getCpuExecutor();
        if (cpuExecutor == null) {
            return;
        }

        cpuExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DownloadCacheService dao = getDownloadDao(DownloadTaskHandler.this);
                dao.markPrepare(getDownloadInfo(DownloadTaskHandler.this).getId());
                notifyStatus(DownloadTaskHandler.this, 1, null);
            }
        });
    }

    /**
     * A BaseException from the complete handlers goes to onError and skips every completion step.
     * Any other Throwable, including store failures, becomes code 1008 with a formatted message.
     * On success the cache flags are cleared and -3 is notified before the store marks completion
     * and drops chunks and segments.
     */
    private void completeDownload() {
        try {
            FileLogger.debug(logTag, decrypt_string.decrypt(new int[]{44731, 200, 218, 205, 222, 253, 210, 215, 222, 250, 200, 239, 218, 201, 220, 222, 207, 245, 218, 214, 222, 155, 212, 213, 232, 206, 216, 216, 222, 200, 200}));
            
            try {
                runCompleteHandlers();
            } catch (BaseException e) {
                onError(e);
                return;
            }
            
            this.downloadInfo.setFirstSuccess(false);
            this.downloadInfo.setSuccessByCache(false);
            notifyStatusInternal(-3, null);
            
            downloadDao.markCompleted(this.downloadInfo.getId(), this.downloadInfo.getTotalBytes());
            downloadDao.removeDownloadChunks(this.downloadInfo.getId());
            downloadDao.removeSegments(this.downloadInfo.getId());
        } catch (Throwable th) {
            onError(new BaseException(1008, DownloadNetworkUtils.formatErrorMessage(th, decrypt_string.decrypt(new int[]{9651, 220, 221, 240, 220, 222, 195, 223, 214, 199, 214, 215}))));
        }
    }

    public static void finishDownload(DownloadTaskHandler downloadTaskHandler) {
        downloadTaskHandler.completeDownload();
    }

    /**
     * task must not be null: refreshFromTask tolerates null, but the getDownloadInfo call below
     * does not. The Handler is assigned after the refresh, which does not use it.
     */
    public DownloadTaskHandler(DownloadTask task, Handler handler2) {
        this.downloadTask = task;
        refreshFromTask();
        this.handler = handler2;
        downloadDao = Downloader2.getDownloadCache();
        DownloadInfo info = task.getDownloadInfo();
        if (info != null) {
            DownloadSettings settings = DownloadSettings.getSettings(info.getId());
            useCache = settings.isEnabled(decrypt_string.decrypt(new int[]{49251, 5, 10, 27, 60, 16, 23, 2, 17, 23, 60, 20, 10, 23, 11, 60, 5, 10, 15, 6, 60, 6, 27, 10, 16, 23, 60, 22, 19, 7, 2, 23, 6, 60, 6, 17, 17, 12, 17}));
        } else {
            useCache = false;
        }
    }

    /**
     * SQLite failures while marking the record are printed and swallowed, so listeners still
     * receive -7.
     */
    public void onSuspend() {
        downloadInfo.setStatus(-7);
        try {
            downloadDao.markIntercepted(downloadInfo.getId());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        notifyStatusInternal(-7, null);
    }

    /**
     * Saves the current byte count with the paused mark; as in onSuspend, a store error does not
     * stop the -2 notification.
     */
    public void onPaused() {
        downloadInfo.setStatus(-2);
        try {
            downloadDao.markPaused(downloadInfo.getId(), downloadInfo.getCurBytes());
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        notifyStatusInternal(-2, null);
    }

    /**
     * Sets status 8 directly instead of through notifyStatusInternal, so no listener or monitor
     * sees it; only the persister, if present, is told.
     */
    public void onAsyncHandle() {
        downloadInfo.setStatus(8);
        downloadInfo.setAsyncHandleStatus(AsyncHandleStatus.STARTED);
        DownloadTaskManager2 downloadPersister = Downloader2.getDownloadPersister();
        if (downloadPersister != null) {
            downloadPersister.onStatusChanged(downloadInfo.getId(), downloadTask.getHashCodeForSameTask(), 8);
        }
    }

    /**
     * Does nothing for a null task, leaving the previous values in place; SUB listeners are the
     * ones stored in allListeners.
     */
    private void refreshFromTask() {
        if (downloadTask != null) {
            downloadInfo        = downloadTask.getDownloadInfo();
            mainListeners       = downloadTask.getDownloadListeners(ListenerType.MAIN);
            notificationListeners = downloadTask.getDownloadListeners(ListenerType.NOTIFICATION);
            allListeners        = downloadTask.getDownloadListeners(ListenerType.SUB);
            depend              = downloadTask.getDepend();
            monitorDepend       = downloadTask.getMonitorDepend();
        }
    }

    /**
     * Three byte checks run in order, each logging and reporting a ByteInvalidException and then
     * returning. With verification on, current 500 and total 1000 fail the first check with 1027.
     * The second check ignores the verify flag, so current 0 fails with 1026 even when
     * verification is off.
     */
    public void startDownload() {
        downloadInfo.setFirstDownload(false);

        if (!downloadInfo.isIgnoreDataVerify() && downloadInfo.getCurBytes() != downloadInfo.getTotalBytes()) {
            FileLogger.debug(logTag, downloadInfo.getErrorBytesLog());
            onError(new ByteInvalidException(1027,
                    decrypt_string.decrypt(new int[]{57783, 212, 194, 197, 197, 210, 217, 195, 151, 213, 206, 195, 210, 196, 151, 222, 196, 151, 217, 216, 195, 151, 210, 198, 194, 214, 219, 196, 151, 195, 216, 151, 195, 216, 195, 214, 219, 151, 213, 206, 195, 210, 196, 155, 151, 213, 206, 195, 210, 196, 151, 212, 223, 214, 217, 208, 210, 211, 151, 192, 222, 195, 223, 151, 199, 197, 216, 212, 210, 196, 196, 151, 141, 151}) + downloadInfo.getByteInvalidRetryStatus()));
            return;
        }

        if (downloadInfo.getCurBytes() <= 0) {
            FileLogger.debug(logTag, downloadInfo.getErrorBytesLog());
            onError(new ByteInvalidException(1026,
                    decrypt_string.decrypt(new int[]{55089, 82, 68, 67, 115, 72, 69, 84, 66, 17, 88, 66, 17, 1, 29, 17, 83, 72, 69, 84, 66, 17, 82, 89, 80, 95, 86, 84, 85, 17, 70, 88, 69, 89, 17, 65, 67, 94, 82, 84, 66, 66, 17, 11, 17}) + downloadInfo.getByteInvalidRetryStatus()));
            return;
        }

        if (!downloadInfo.isIgnoreDataVerify() && downloadInfo.getTotalBytes() <= 0) {
            FileLogger.debug(logTag, downloadInfo.getErrorBytesLog());
            onError(new ByteInvalidException(1044,
                    decrypt_string.decrypt(new int[]{29995, 127, 68, 95, 74, 71, 105, 82, 95, 78, 88, 11, 66, 88, 11, 27, 7, 11, 73, 82, 95, 78, 88, 11, 72, 67, 74, 69, 76, 78, 79, 11, 92, 66, 95, 67, 11, 91, 89, 68, 72, 78, 88, 88, 11, 17, 11}) + downloadInfo.getByteInvalidRetryStatus()));
            return;
        }

        FileLogger.debug(logTag, decrypt_string.decrypt(new int[]{63977}) + downloadInfo.getName() + decrypt_string.decrypt(new int[]{59917, 45, 98, 99, 78, 98, 96, 125, 97, 104, 121, 104, 105, 45, 126, 121, 108, 127, 121, 45, 126, 108, 123, 104, 45, 107, 100, 97, 104, 45, 108, 126, 45, 121, 108, 127, 106, 104, 121, 45, 99, 108, 96, 104}));

        // Prefers the task's current monitor and falls back to the cached field only when the task
        // is null.
        MonitorDepend monitor = this.monitorDepend;
        DownloadTask task = this.downloadTask;
        if (task != null) {
            monitor = task.getMonitorDepend();
        }

        // The check's callback leads either to completeDownload or, with the reported error, to
        // onError; the log substitutes a placeholder when that error is null.
        DownloadNetworkUtils.checkDownloadComplete(this.downloadInfo, monitor, new DownloadFinishCallback() {
            @Override
            public void onSuccess() {
                DownloadTaskHandler.finishDownload(DownloadTaskHandler.this);
            }

            @Override
            public void onFailed(BaseException err) {
                FileLogger.debug(getLogTag(), decrypt_string.decrypt(new int[]{54323, 64, 82, 69, 86, 117, 90, 95, 86, 114, 64, 103, 82, 65, 84, 86, 71, 125, 82, 94, 86, 19, 92, 93, 117, 82, 90, 95, 86, 87, 19, 9, 19}) + (err != null ? err.getErrorMessage() : decrypt_string.decrypt(new int[]{16669})));
                DownloadTaskHandler.this.onError(err);
            }
        });
    }

    /**
     * Complete-handler errors reach the caller before any completion status. Unlike
     * completeDownload, it marks success by cache. Both branches report -3 and then mark the
     * store; only the useCache branch also saves the full info afterwards.
     */
    public void onCompletedByCache() throws BaseException {
        if (useCache) {
            runCompleteHandlers();
            FileLogger.debug(logTag, decrypt_string.decrypt(new int[]{4365, 98, 99, 78, 98, 96, 125, 97, 104, 121, 104, 75, 98, 127, 75, 100, 97, 104, 72, 117, 100, 126, 121}));
            downloadInfo.setSuccessByCache(true);
            notifyStatusInternal(-3, null);
            downloadDao.markCompleted(downloadInfo.getId(), downloadInfo.getTotalBytes());
            downloadDao.removeDownloadChunks(downloadInfo.getId());
            downloadDao.updateDownloadInfo(downloadInfo);
            downloadDao.removeSegments(downloadInfo.getId());
        } else {
            runCompleteHandlers();
            FileLogger.debug(logTag, decrypt_string.decrypt(new int[]{4365, 98, 99, 78, 98, 96, 125, 97, 104, 121, 104, 75, 98, 127, 75, 100, 97, 104, 72, 117, 100, 126, 121}));
            downloadInfo.setSuccessByCache(true);
            notifyStatusInternal(-3, null);
            downloadDao.markCompleted(downloadInfo.getId(), downloadInfo.getTotalBytes());
            downloadDao.removeDownloadChunks(downloadInfo.getId());
            downloadDao.removeSegments(downloadInfo.getId());
        }
    }

    /**
     * When status handling may be skipped, only the skip flag changes. Otherwise the info is
     * saved, a first download reports 6 (stored as 2 by notifyStatusInternal), and then 2 is
     * reported.
     */
    public void onResume() {
        if (downloadInfo.canSkipStatusHandler()) {
            downloadInfo.changeSkipStatus();
        } else {
            downloadDao.updateDownloadInfo(downloadInfo);
            if (downloadInfo.isFirstDownload()) {
                notifyStatusInternal(6, null);
            }
            notifyStatusInternal(2, null);
        }
    }

    /**
     * -4 reaches sub listeners only, since notifyStatusInternal returns right after notifying
     * them.
     */
    public void pauseTask() {
        notifyStatusInternal(-4, null);
    }

    /**
     * The setting defaults to 1, which enables the rewrite. A network error raised while a context
     * exists but reports no network is replaced by a new exception with the same message: 1013 for
     * Wi-Fi-only downloads, 1049 otherwise. In every other case the input object is returned
     * unchanged.
     */
    private BaseException wrapNetworkError(BaseException baseException) {
        BaseException handledError = baseException;
        DownloadSettings settings = DownloadSettings.getSettings(downloadInfo.getId());
        if (settings.getIntOrDefault(decrypt_string.decrypt(new int[]{53164, 200, 195, 219, 194, 192, 195, 205, 200, 243, 202, 205, 197, 192, 201, 200, 243, 207, 196, 201, 207, 199, 243, 194, 201, 216}), 1) == 1) {
            if (DownloadNetworkUtils.isNetworkError(baseException)) {
                Context appContext = Downloader2.getAppContext();
                if (appContext != null && !DownloadNetworkUtils.isNetworkAvailable(appContext)) {
                    handledError = new BaseException(downloadInfo.isOnlyWifi() ? 1013 : 1049, baseException.getErrorMessage());
                }
            }
        }
        return handledError;
    }

    /**
     * Status 1 is set on the info at once; the store mark and the status 1 notification follow
     * later on the CPU executor.
     */
    public void onStart() {
        if (downloadInfo.canSkipStatusHandler()) {
            return;
        }
        downloadInfo.setStatus(1);
        dispatchAsync();
    }

    /**
     * A server file name fills the name only when the download has none. A store failure is
     * printed and ignored. The throttle limits are computed after status 3 is notified, so that
     * notification does not depend on them.
     */
    public void onFileInfoReceived(long totalBytes, String eTag, String fileName) {
        downloadInfo.setTotalBytes(totalBytes);
        downloadInfo.seteTag(eTag);
        if (!TextUtils.isEmpty(fileName) && TextUtils.isEmpty(downloadInfo.getName())) {
            downloadInfo.setName(fileName);
        }
        try {
            downloadDao.updateConnectionInfo(downloadInfo.getId(), totalBytes, eTag, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyStatusInternal(3, null);
        minByteInterval     = downloadInfo.getMinByteIntervalForPostToMainThread(totalBytes);
        minProgressInterval = downloadInfo.getMinProgressTimeMsInterval();
        progressPending     = true;
        NetworkRetryManager.getInstance().scheduleNetworkCheck();
    }

    private void handleError(BaseException baseException) {
        // The stack trace of a fresh Throwable records which caller reported the error.
        Log.d(logTag, decrypt_string.decrypt(new int[]{59763, 27, 18, 29, 23, 31, 22, 54, 1, 1, 28, 1, 73, 73}) + baseException + decrypt_string.decrypt(new int[]{4129, 1, 44, 43}) + Log.getStackTraceString(new Throwable()));

        // When the cause is a full database the record is deleted instead of marked failed, and a
        // failed mark also falls back to deleting the record.
        if (baseException != null && baseException.getCause() != null && (baseException.getCause() instanceof SQLiteFullException)) {
            try {
                downloadDao.removeDownloadInfo(downloadInfo.getId());
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        } else {
            try {
                downloadDao.markFailed(downloadInfo.getId(), downloadInfo.getCurBytes());
            } catch (SQLiteException e) {
                try {
                    downloadDao.removeDownloadInfo(downloadInfo.getId());
                } catch (SQLiteException e2) {
                    e2.printStackTrace();
                }
            }
        }

        BaseException wrappedError = wrapNetworkError(baseException);
        downloadInfo.setFailedException(wrappedError);
        // A PausedException is reported as -2, other errors as -1; the wrapped error, not the
        // input, is stored and sent.
        notifyStatusInternal(wrappedError instanceof PausedException ? -2 : -1, wrappedError);

        // The retry manager is involved only when this setting is positive; it defaults to 0.
        int maxRetry = DownloadSettings.getSettings(downloadInfo.getId()).getIntOrDefault(decrypt_string.decrypt(new int[]{52431, 189, 170, 187, 189, 182, 144, 188, 172, 167, 170, 171, 186, 163, 170}), 0);
        if (maxRetry > 0) {
            NetworkRetryManager.getInstance().handleDownloadInfo(downloadInfo);
        }
    }

    /**
     * The increment goes both to the pending counter and to the info's byte count before
     * throttling is decided; the return value says whether this call was due, and is false when
     * the download has reached its total.
     */
    public boolean onDownloadProgress(long increment) {
        pendingBytes.addAndGet(increment);
        downloadInfo.increaseCurBytes(increment);
        long now = SystemClock.uptimeMillis();
        boolean shouldPost = shouldPostProgress(now);
        return maybePostProgress(now, shouldPost);
    }

    // Throttles progress posts by accumulated bytes and elapsed time
    private boolean shouldPostProgress(long now) {
        if (!firstCallDone) {
            firstCallDone = true;
            return true;
        }
        // Example with limits 65536 bytes and 500 ms after a post at 1000: 40000 bytes at 1300 are
        // not due; 30000 more at 1400 make 70000, which is due, so lastPostTime becomes 1400 and
        // the counter 0. The first call returns before this and leaves the counter, so its bytes
        // count toward the next decision.
        long delta = now - lastPostTime;
        boolean mark = pendingBytes.get() >= minByteInterval || delta >= minProgressInterval;
        if (mark) {
            lastPostTime = now;
            pendingBytes.set(0);
        }
        return mark;
    }

    /**
     * Clearing the byte counter stops bytes from before the stop from counting toward the next
     * progress decision.
     */
    public void onStopped(BaseException baseException, boolean paused) {
        downloadInfo.setFirstDownload(false);
        pendingBytes.set(0);
        handleStop(baseException, paused);
    }

    public void onDownloadError(DownloadChunk file, BaseException error, boolean wasPaused) {
        downloadInfo.setFirstDownload(false);
        pendingBytes.set(0);
        downloadDao.markRetryDelay(downloadInfo.getId());

        // Sent with postToMain true, so the main-thread path is open whatever the throttle state.
        int status = wasPaused ? 10 : 9;
        notifyStatusInternal(status, error, true);
    }

    /**
     * Marks the store for retry delay, then reports 7 when paused and 5 otherwise.
     */
    private void handleStop(BaseException baseException, boolean paused) {
        downloadDao.markRetryDelay(downloadInfo.getId());
        notifyStatusInternal(paused ? 7 : 5, baseException);
    }

    public void onError(BaseException baseException) {
        downloadInfo.setFirstDownload(false);
        handleError(baseException);
    }

    /**
     * Both branches apply the file, mark success by cache and report -3 only after the complete
     * handlers succeed; a handler error leaves before -3. With useCache the info is saved last;
     * without it, it is saved first and the success flag is set before the handlers run.
     */
    public void onFileReady(String filePath) throws BaseException {
        FileLogger.debug(logTag, decrypt_string.decrypt(new int[]{44931, 236, 237, 192, 236, 238, 243, 239, 230, 247, 230, 197, 236, 241, 197, 234, 239, 230, 198, 251, 234, 240, 247, 163, 230, 251, 234, 240, 247, 215, 226, 241, 228, 230, 247, 197, 234, 239, 230, 205, 226, 238, 230, 163, 234, 240, 163}) + filePath + decrypt_string.decrypt(new int[]{30402, 226, 160, 183, 182, 226, 161, 183, 176, 140, 163, 175, 167, 226, 171, 177, 226}) + downloadInfo.getName());

        if (useCache) {
            DownloadNetworkUtils.applyCachedFile(downloadInfo, filePath);
            runCompleteHandlers();
            downloadInfo.setSuccessByCache(true);
            notifyStatusInternal(-3, null);
            downloadDao.updateDownloadInfo(downloadInfo);
        } else {
            downloadDao.updateDownloadInfo(downloadInfo);
            DownloadNetworkUtils.applyCachedFile(downloadInfo, filePath);
            downloadInfo.setSuccessByCache(true);
            runCompleteHandlers();
            notifyStatusInternal(-3, null);
        }
    }

    /**
     * When current equals total only the byte count is saved and no status is sent, leaving
     * completion to the completion paths. Otherwise status 4 always reaches sub listeners; the
     * main-thread post happens only when the info asks for posts and the throttle judged this call
     * due.
     */
    private boolean maybePostProgress(long now, boolean markDue) {
        long cur   = downloadInfo.getCurBytes();
        long total = downloadInfo.getTotalBytes();

        if (cur == total) {
            try {
                downloadDao.updateProgress(downloadInfo.getId(), downloadInfo.getCurBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        if (progressPending) {
            progressPending = false;
            downloadInfo.setStatus(4);
        }

        boolean post = downloadInfo.isNeedPostProgress() && markDue;
        notifyStatusInternal(4, null, post);
        return markDue;
    }

    private void notifyStatusInternal(int status, BaseException baseException) {
        notifyStatusInternal(status, baseException, true);
    }

    /**
     * Progress after -3 is dropped before any other work. Only statuses other than 4 that the
     * status class marks update download times. Status 6 is stored as 2 and -6 as -3, but
     * listeners, the Handler message and the persister get the raw code. Leaving -3 or -1 closes
     * any retry-delay, async or byte-invalid retry still in progress.
     */
    private void notifyStatusInternal(int status, BaseException baseException, boolean postToMain) {
        int lastStatus = downloadInfo.getStatus();
        
        if (lastStatus == -3 && status == 4) {
            return;
        }
        
        refreshFromTask();

        if (status != 4 && DownloadStatus.isRealTimeUploadStatus(status)) {
            downloadInfo.updateRealDownloadTime(false);
            if (DownloadStatus.isTimeUploadStatus(status)) {
                downloadInfo.updateDownloadTime();
            }
        }

        if (!downloadInfo.isAddListenerToSameTask()) {
            DownloadMonitor.reportStatus(downloadTask, baseException, status);
        }

        if (status == 6) {
            downloadInfo.setStatus(2);
        } else if (status == -6) {
            downloadInfo.setStatus(-3);
        } else {
            downloadInfo.setStatus(status);
        }

        if (lastStatus == -3 || lastStatus == -1) {
            if (downloadInfo.getRetryDelayStatus() == RetryDelayStatus.DELAYING) {
                downloadInfo.setRetryDelayStatus(RetryDelayStatus.DONE);
            }
            if (downloadInfo.getAsyncHandleStatus() == AsyncHandleStatus.RUNNING) {
                downloadInfo.setAsyncHandleStatus(AsyncHandleStatus.FINISHED);
            }
            if (downloadInfo.getByteInvalidRetryStatus() == ByteInvalidRetryStatus.RETRYING) {
                downloadInfo.setByteInvalidRetryStatus(ByteInvalidRetryStatus.DONE);
            }
        }

        DownloadListenerNotifier.notifyListeners(status, allListeners, true, downloadInfo, baseException);

        if (status == -4) {
            return;
        }

        // Main listeners take priority; notification listeners get the message only when a
        // notification may show or auto install runs without one. The message carries the status
        // as what, the id as arg1, the task hash as arg2 and the exception as obj, and sending it
        // skips the persister.
        if (postToMain && handler != null) {
            if (mainListeners != null && mainListeners.size() > 0) {
                handler.obtainMessage(status, downloadInfo.getId(), downloadTask.getHashCodeForSameTask(), baseException).sendToTarget();
                return;
            }
            if (notificationListeners != null && notificationListeners.size() > 0 && (downloadInfo.canShowNotification() || downloadInfo.isAutoInstallWithoutNotification())) {
                handler.obtainMessage(status, downloadInfo.getId(), downloadTask.getHashCodeForSameTask(), baseException).sendToTarget();
                return;
            }
        }

        DownloadTaskManager2 downloadPersister = Downloader2.getDownloadPersister();
        if (downloadPersister != null) {
            downloadPersister.onStatusChanged(downloadInfo.getId(), downloadTask.getHashCodeForSameTask(), status);
        }
    }
}
