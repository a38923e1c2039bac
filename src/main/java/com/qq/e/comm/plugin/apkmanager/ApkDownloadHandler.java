/*
 * Runs one APK download job under a shared lock. It validates the task, prepares the temp
 * directory, checks any existing file, downloads with at most one retry, verifies the APK, and
 * stores the final state. run() takes the lock, then startDownload drives the whole flow, sending
 * numeric stage codes to the DownloadStatusListener, progress to the ApkProgressTracker
 * notification, and states and progress to the ApkStateManager singleton keyed by the task's
 * report URL. Each run that gets past the lock ends in reportStatusWithFile, which reports the
 * result code and calls the listener's onFinished. The progress callback shares totalBytes and the
 * lazily started icon future with the tracker.
 */
package com.qq.e.comm.plugin.apkmanager;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.notification.ApkProgressTracker;
import com.qq.e.comm.plugin.apkmanager.notification.DownloadNotifier;
import com.qq.e.comm.plugin.apkmanager.notification.PendingIntentFactory;
import com.qq.e.comm.plugin.apkmanager.policy.DownloadPolicy;
import com.qq.e.comm.plugin.apkmanager.policy.TaskStateChecker;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.e.comm.plugin.apkmanager.state.ApkStateManager;
import com.qq.e.comm.plugin.apkmanager.util.ApkConfig;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.apkmanager.util.ApkUtils;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config.setting.NetworkType;
import com.qq.e.comm.plugin.download.DownloadClient;
import com.qq.e.comm.plugin.download.DownloadConfig2;
import com.qq.e.comm.plugin.download.DownloadErrorCodes;
import com.qq.e.comm.plugin.download.Downloadable;
import com.qq.e.comm.plugin.download.retry.DownloadWrapper;
import com.qq.e.comm.plugin.download.retry.RetryingTask;
import com.qq.e.comm.plugin.download.DownloadTask2;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsManager;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsRequests;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.ads.comm.plugin.util.CacheCleaner;
import com.qq.ads.comm.plugin.util.CheckUtil;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.StringUtils;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.io.File;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;

/**
 * APK下载处理类
 */
public class ApkDownloadHandler implements ApkDownloader {

    private final Context context;
    /**
     * The task this handler runs; reporting, icon lookup and result reports read it here, while
     * startDownload also receives it as a parameter.
     */
    private final ApkDownloadTask downloadTask;
    /**
     * Shared with callers and held for all of downloadWithLock, so handlers sharing one lock run
     * their downloads one at a time.
     */
    private final Lock lock;

    /**
     * Handed to PendingIntentFactory, which becomes the tracker's listener.
     */
    private final Intent intent;
    
    /**
     * Assigned only in initDownloader; other code reaches it through getProgressTracker so the
     * icon load can be started lazily.
     */
    private ApkProgressTracker progressTracker;
    /**
     * May stay null; every call site checks it first.
     */
    private DownloadStatusListener statusListener;
    
    /**
     * Loads the icon from the task's file path; submitted at most once, by getProgressTracker.
     */
    private Future<Bitmap> iconFuture;
    /**
     * Total size first reported by the download; 0 means not known yet, and the progress callback
     * persists the size only while it is 0.
     */
    private long totalBytes = 0;
    
    /**
     * Built from the network type at construction; supplies the read strategy for each job, and
     * its status goes into the pre-start and speed reports.
     */
    private final EdgeStrategyLoader requestConfig;
    /**
     * Decides expiry and network suitability, but only for flagged tasks.
     */
    private final TaskStateChecker taskStateChecker;
    /**
     * Read once at construction, so reports carry the network type from when the handler was
     * created.
     */
    private NetworkType networkType;
    /**
     * Current state-manager listener, kept so the previous one can be removed before a retry
     * registers its replacement.
     */
    private ApkDownloadTask2 downloadCallback;

    public ApkDownloadHandler(Context context, ApkDownloadTask task, Intent intent, Lock lock) {
        this.context = context;
        // The network type must be read before EdgeStrategyLoader is built because the loader
        // takes it.
        networkType = ServiceLocator.getInstance().getStats().getNetworkType();
        this.requestConfig = new EdgeStrategyLoader(networkType);
        this.taskStateChecker = new DownloadPolicy();
        this.downloadTask = task;
        this.intent = intent;

        // Runs after context, downloadTask and intent are assigned, since the tracker and its
        // pending-intent factory need all three.
        initDownloader();
        
        this.lock = lock;
    }

    /**
     * These static accessors let the anonymous progress listener reach private state;
     * setTotalBytes returns the value it stores.
     */
    public static long setTotalBytes(ApkDownloadHandler handler, long totalBytes) {
        handler.totalBytes = totalBytes;
        return totalBytes;
    }

    public static Context getContext(ApkDownloadHandler handler) {
        return handler.context;
    }

    public static long getTotalBytes(ApkDownloadHandler handler) {
        return handler.totalBytes;
    }

    /**
     * Forwards to the notification tracker, unlike dispatchProgress, which forwards to the status
     * listener.
     */
    public static void trackProgress(ApkDownloadHandler handler, long completedSize, long totalSize) {
        handler.notifyProgress(completedSize, totalSize);
    }

    public static void persistTask(ApkDownloadHandler handler, ApkDownloadTask task) {
        handler.saveTask(task);
    }

    public static void dispatchProgress(ApkDownloadHandler handler, long completedSize, long totalSize) {
        handler.notifyListener(completedSize, totalSize);
    }

    /**
     * 设置下载状态监听器
     *
     * @param listener 状态监听器
     */
    @Override
    public void setListener(DownloadStatusListener listener) {
        this.statusListener = listener;
    }

    /**
     * ApkDownloader接口实现：执行下载任务
     */
    @Override
    public void run() {
        // Blocks the calling thread until the lock is acquired, then runs the whole download on
        // it.
        downloadWithLock(downloadTask);
    }

    /**
     * 初始化下载器
     */
    private void initDownloader() {
        progressTracker = new DownloadNotifier(context, downloadTask);
        progressTracker.setListener(new PendingIntentFactory(intent, downloadTask, context));
    }

    /**
     * 带锁的下载方法
     */
    private void downloadWithLock(ApkDownloadTask task) {
        // The flag makes finally unlock only if lockInterruptibly returned; an interrupt while
        // waiting goes to the catch and is reported as code 1.
        boolean locked = false;
        try {
            lock.lockInterruptibly();
            locked = true;
            Logger2.logArgs(decrypt_string.decrypt(new int[]{48253, 25, 18, 10, 19, 17, 18, 28, 25, 93, 14, 9, 28,
                    15, 9}));
            // Reported once the lock is held, before any validation.
            ApkInstallReporter.reportTaskStatus(1100902, downloadTask);
            startDownload(task);
        } catch (Throwable t) {
            // Any Throwable from the flow, including interruption while waiting, becomes result
            // code 1 with its message.
            reportStatus(1, t.getMessage());
        } finally {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{62557, 57, 50, 42, 51, 49, 50, 60, 57, 125, 46, 41, 50,
                    45}));
            if (locked) {
                lock.unlock();
            }
        }
    }

    /**
     * 执行下载逻辑
     */
    private void startDownload(ApkDownloadTask task) {
        // Stage codes go to the listener in this order: 1 here, 2 after the file lookup, 3 when
        // processDownloadedFile resets a fresh task, 4 per attempt, 6 after a successful transfer,
        // 7 at the end.
        notifyStatusChanged(1);

        // A nonzero code here (2 or 3) ends the run with only the result report; the tracker is
        // not updated.
        int code = validateTask(task);
        String message = decrypt_string.decrypt(new int[]{65121});
        if (code != 0) {
            reportStatus(code, message);
            return;
        }

        // Code 5 (no temp dir) or 6 (mkdirs failed) becomes tracker flag 1024 or 2048 through
        // getRetryFlag.
        code = ensureCacheDir();

        if (code != 0) {
            notifyTrackerStatus(getRetryFlag(code));
            reportStatus(code, message);
            return;
        }

        // A missing target file gives result code 4, which maps to tracker flag 4096.
        File apkFile = ApkUtils.getApkFile(task);
        if (apkFile == null) {
            notifyTrackerStatus(getRetryFlag(4));
            reportStatus(4, message);
            return;
        }

        notifyStatusChanged(2);
        // A nonzero result (7, 8 or 9 for installed, downloading or downloaded) ends the run and
        // passes apkFile to onFinished.
        code = processDownloadedFile(apkFile, task);
        Logger2.logArgs(decrypt_string.decrypt(new int[]{28412, 159, 148, 153, 159, 151, 220, 157, 140, 151, 220,
                154, 149, 144, 153, 220, 142, 153, 143, 137, 144, 136, 198}) + code);
        if (code != 0) {
            reportStatusWithFile(code, message, apkFile);
            return;
        }

        // retryCount stores the result code of the attempt that caused a retry, not a count, and
        // stays 0 if there was none. Each retry test requires !shouldRetry, so there are at most
        // two attempts. For example, a retryable failure with mask bit 0x20 set gives retryCount
        // 10, and a second failure stops the loop.
        boolean shouldRetry = false;
        int retryCount = 0;
        int errorCode;
        String errorMessage;
        Downloadable downloadable;

        do {
            notifyStatusChanged(4);
            // Starting the tracker also triggers the lazy icon load on the first pass.
            startTracker();

            PackageNameProbe.prepare(apkFile);
            // Each attempt gets a new Downloadable and a new pause/cancel listener.
            downloadable = startFileDownload(task, apkFile);
            // The pre-start report with the strategy status is sent only on the first attempt.
            if (!shouldRetry) {
                ReportParams reportParams = new ReportParams();
                reportParams.put(decrypt_string.decrypt(new int[]{14535, 163, 166, 179, 166, 245}),
                        requestConfig.status);
                ApkInstallReporter.reportWithDetails(task, 1100936, downloadable.getRequestId(),
                        networkType.getValue(), reportParams);
            }
            downloadable.start();
            // The status is read as soon as start returns, so the outcome of this attempt is
            // judged from it.
            errorCode = downloadable.getStatus();
            reportDownloadStats(downloadable, task);
            Logger2.logArgs(decrypt_string.decrypt(new int[]{30857, 237, 230, 254, 231, 229, 230, 232, 237, 169, 234,
                    230, 237, 236, 179}) + errorCode + decrypt_string.decrypt(new int[]{63088, 92, 20, 31, 7, 30, 28,
                    31, 17, 20, 80, 29, 21, 3, 3, 17, 23, 21, 74}) + downloadable.getErrorMessage());
            errorMessage = downloadable.getErrorMessage();
            // Twice the content length is the free-space threshold for the no-space branch; a 50
            // MB download needs 100 MB free.
            long maxFileSize = downloadable.getTotalLength() * 2L;

            if (errorCode == 0) {
                notifyStatusChanged(6);
                // Evaluated before the package check; its result only decides whether a failed
                // validation is reported separately.
                boolean extraCodeWithValid = PackageNameProbe.verify(task, downloadable, apkFile);
                Pair<Integer, String> validationResult = ApkUtils.verifyApkFile(apkFile, task.getReportUrl(), context);
                // A first element of 0 means the APK passed verification.
                if (validationResult.first == 0) {
                    applyIconIfReady();
                    shouldRetry = false;
                    code = 0;
                } else {
                    // apk包无效，删除文件
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                    // A retry happens only on the first attempt and only if the validation code
                    // shares a bit with the configured retry mask.
                    shouldRetry = !shouldRetry && (getRetryMask() & validationResult.first) > 0;
                    // Error code 8 marks an invalid package, and updateTaskState deletes the task
                    // row for it.
                    errorCode = 8;
                    String separator = decrypt_string.decrypt(new int[]{53722, 225});
                    errorMessage = decrypt_string.decrypt(new int[]{20673, 162, 174, 165, 164, 252})
                            + validationResult.first + separator + validationResult.second + separator
                            + downloadable.getContentType();
                    if (extraCodeWithValid) {
                        ApkInstallReporter.reportDownloadState(task, validationResult.first, errorMessage);
                    }
                    // Result code 12 is used for an invalid package whether or not a retry
                    // follows.
                    code = 12;
                }

            } else if (DownloadErrorCodes.isFatal(errorCode)) {
                shouldRetry = false;
                code = 11;

            } else if (DownloadErrorCodes.isSuspended(errorCode)) {
                shouldRetry = false;
                code = 13;

            } else {
                boolean lackOfSpace = false;
                if (DownloadErrorCodes.isNoSpace(errorCode)) {
                    long freeSize = CheckUtil.getAvailableExternalSize();
                    // 可用空间不足文件大小两倍时，尝试清理缓存
                    if (maxFileSize > freeSize) {
                        CacheCleaner cacheCleaner = new CacheCleaner();
                        final long cacheSize = cacheCleaner.getCacheSize();
                        shouldRetry = !shouldRetry && cacheSize + freeSize > maxFileSize
                                && (getRetryMask() & 0x10) > 0;
                        if (shouldRetry) {
                            cacheCleaner.clean(maxFileSize);
                        }
                        String separator = decrypt_string.decrypt(new int[]{52817, 113});
                        errorMessage = errorMessage
                                + decrypt_string.decrypt(new int[]{4047, 148, 87784, 86976, 81966, 94112, 245})
                                + downloadable.getTotalLength() + separator + freeSize + separator + cacheSize
                                + decrypt_string.decrypt(new int[]{31912, 245});
                        // Code 14 is set even when no retry follows; lackOfSpace keeps the generic
                        // branch below from overwriting it with 10.
                        code = 14;
                        lackOfSpace = true;
                    }
                }
                // Handles all other errors, plus no-space errors where free space already covers
                // twice the size; retry also needs mask bit 0x20.
                if (!lackOfSpace) {
                    shouldRetry = !shouldRetry && DownloadErrorCodes.isRetryable(errorCode)
                            && (getRetryMask() & 0x20) > 0;
                    code = 10;
                }
            }

            if (shouldRetry) {
                retryCount = code;
            }

        } while (shouldRetry);

        notifyStatusChanged(7);
        // The retry-outcome report is sent only when a retry took place.
        if (retryCount != 0) {
            ApkInstallReporter.reportDownloadEnd(task, code, retryCount, errorMessage,
                    downloadable.getDownloadedLength());
        }
        if (code != 0) {
            Object[] args = new Object[]{errorCode, errorMessage};
            // The tracking id is formatted from the raw error code and the message.
            task.setTrackingId(String.format(decrypt_string.decrypt(new int[]{28168, 83, 45, 108, 85, 45, 123}),
                    args));
            ApkInstallReporter.reportDownloadProgress(task, errorCode, code, errorMessage,
                    downloadable.getDownloadedLength());
        }

        // The tracker gets the raw download error code, not the result code; 0 marks it finished.
        notifyTrackerStatus(errorCode);
        updateTaskState(task, errorCode);
        // apkFile is passed to the listener for success and failure alike.
        reportStatusWithFile(code, errorMessage, apkFile);
    }

    /**
     * 预处理已下载的文件
     */
    private int processDownloadedFile(File file, ApkDownloadTask task) {
        // This first state is only logged; the branches below may change it.
        int state = ApkStateManager.getInstance().isApkReady(context, task.getReportUrl());
        Logger2.logArgs(decrypt_string.decrypt(new int[]{25415, 36, 47, 34, 36, 44, 103, 38, 55, 44, 103, 52, 51, 38,
                51, 50, 52, 125}) + state);
        // For a valid existing file, a positive stored size that differs from the real length is
        // reported, then the state is set to 8. An invalid file is deleted and the task reset.
        // With no file but a downloaded state, the task is reset as well.
        if (file.exists()) {
            if (ApkUtils.isApkValid(file, task.getReportUrl(), context)) {
                ApkDownloadTask dbTask = ApkTaskDatabase.getInstance(context).getTaskByKey(task.getReportUrl());
                long DBContentLength;
                if (dbTask == null) {
                    DBContentLength = 0;
                } else {
                    DBContentLength = dbTask.getLongExtra(decrypt_string.decrypt(new int[]{51540, 32, 59, 32, 53,
                            56, 7, 61, 46, 49}));
                }
                long fileLen = file.length();
                if (DBContentLength > 0 && DBContentLength != fileLen) {
                    ApkInstallReporter.reportSizeInfo(dbTask, DBContentLength, fileLen);
                }
                Logger2.logArgs(decrypt_string.decrypt(new int[]{49365, 180, 165, 190, 245, 176, 173, 188, 166, 161,
                        245, 180, 187, 177, 245, 163, 180, 185, 188, 177}));
                ApkStateManager.getInstance().setState(task.getReportUrl(), 8);
            } else {
                file.delete();
                resetTask(task);
            }
        } else if (AdTypeChecker.isDownloaded(state)) {
            resetTask(task);
        }
        // Read again because the branches above may have changed the state.
        state = ApkStateManager.getInstance().isApkReady(context, task.getReportUrl());
        Logger2.logArgs(decrypt_string.decrypt(new int[]{3396, 37, 34, 48, 33, 54, 100, 39, 44, 33, 39, 47, 100, 55,
                48, 37, 48, 49, 55, 100, 45, 55, 126}) + state + decrypt_string.decrypt(new int[]{43646, 94})
                + task.getRetryCount());
        // The checks run in this order, so installed takes priority over downloading, and
        // downloading over downloaded.
        if (AdTypeChecker.isInstalled(state)) {
            return 7;
        }
        if (AdTypeChecker.isDownloading(state)) {
            return 8;
        }
        if (AdTypeChecker.isDownloaded(state)) {
            return 9;
        }
        ApkTaskDatabase db = ApkTaskDatabase.getInstance(context);
        ApkDownloadTask dbTask = db.getTaskByKey(task.getReportUrl());

        // Deletes the task's APK files when the stored row has a different normalized title.
        removeStaleTask(dbTask, task, file);

        // State 0 means the task is fresh: progress is cleared, and event 4001005 is sent if a row
        // exists and the APK counts as downloaded, otherwise 4001001.
        if (state == 0) {
            notifyStatusChanged(3);
            Logger2.logArgs(decrypt_string.decrypt(new int[]{56578, 112, 103, 113, 103, 118, 34, 102, 109, 117, 108,
                    110, 109, 99, 102, 34, 118, 99, 113, 105, 34, 114, 112, 109, 101, 112, 103, 113, 113, 34, 99, 108,
                    102, 34, 118, 109, 118, 99, 110}));
            task.putIntExtra(decrypt_string.decrypt(new int[]{16197, 53, 55, 42, 34, 55, 32, 54, 54}), 0);
            ApkStateManager.getInstance().resetProgress(task.getReportUrl());
            if (dbTask != null && ApkUtils.isApkDownloaded(task)) {
                ApkEventReporter.report(4001005, task, 1, 103);
            } else {
                ApkEventReporter.report(4001001, task);
            }
        }

        Logger2.logArgs(decrypt_string.decrypt(new int[]{17570, 209, 199, 214, 130, 198, 205, 213, 204, 206, 205,
                195, 198, 130, 214, 195, 209, 201, 130, 214, 205, 130, 198, 205, 213, 204, 206, 205, 195, 198, 203,
                204, 197}));
        // Marks the task as downloading (4) and stores the same value through setRetryCount. An
        // existing row keeps its stored state when it is updated.
        ApkStateManager.getInstance().setState(task.getReportUrl(), 4);
        task.setRetryCount(4);
        if (dbTask != null) {
            task.setState(dbTask.getState());
            db.saveTask(task);
        } else {
            db.insertTask(task);
        }

        return 0;
    }

    /**
     * No stored row, or a stored row with the same normalized title, leaves the files alone;
     * otherwise the current task's APK files are deleted.
     */
    private void removeStaleTask(ApkDownloadTask dbTask, ApkDownloadTask task, File file) {
        if (dbTask == null) {
            return;
        }
        if (TextUtils.equals(
                StringUtils.normalize(dbTask.getTitle()),
                StringUtils.normalize(task.getTitle()))) {
            return;
        }
        ApkUtils.deleteApkFiles(task);
    }

    /**
     * 验证任务有效性
     */
    private int validateTask(ApkDownloadTask task) {
        // Only flagged tasks are checked. An expired one is deleted from the database and gives
        // code 2; one not on its required network gives code 3.
        if (task.isFlagged()) {
            if (taskStateChecker.isExpired(task)) {
                deleteTask(task);
                return 2;
            }
            if (!taskStateChecker.isSpecificNetwork(task)) {
                return 3;
            }
        }
        return 0;
    }

    /**
     * 确保缓存目录存在
     */
    private int ensureCacheDir() {
        File cacheDir = FileUtil.getTmpDir();
        if (cacheDir == null) {
            return 5;
        }
        // Returns 6 only when the directory is missing and cannot be created; an existing
        // directory passes.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return 6;
        }
        return 0;
    }

    /**
     * 获取重试标志
     */
    private int getRetryFlag(int errorCode) {
        // Turns pre-download result codes into tracker flags; any other code gives 0.
        switch (errorCode) {
            case 4:
                return 4096;
            case 5:
                return 1024;
            case 6:
                return 2048;
            default:
                return 0;
        }
    }

    /**
     * 开始文件下载
     */
    private Downloadable startFileDownload(ApkDownloadTask task, File file) {
        final String url = task.getReportUrl();

        Downloadable downloadable = createDownloadJob(task, file);

        // Removes the previous attempt's listener so it can no longer pause or cancel an old
        // Downloadable.
        if (downloadCallback != null) {
            ApkStateManager.getInstance().removeListener(url, downloadCallback);
        }
        // An external state change to 32 pauses this attempt and 64 cancels it, but only for this
        // task's non-empty URL.
        downloadCallback = (key, apkState, flag, networkStatus) -> {
            if (!TextUtils.isEmpty(url) && url.equals(key)) {
                if (apkState == 32) {
                    downloadable.pause();
                } else if (apkState == 64) {
                    downloadable.cancel();
                }
            }
        };
        ApkStateManager.getInstance().addListener(url, downloadCallback);

        downloadable.setProgressListener(new DownloadConfig2() {
            @Override
            public void onProgress(long completedSize, long totalSize) {
                trackProgress(ApkDownloadHandler.this, completedSize, totalSize);
                // The percentage uses integer division: 3 MB of 8 MB gives 300/8 = 37. A total of
                // zero or less gives 0.
                final int progress = totalSize <= 0 ? 0 : (int) (completedSize * 100 / totalSize);

                int currentStatus = ApkStateManager.getInstance().getApkState(getContext(ApkDownloadHandler.this), url, false);
                // If the stored state is 128 while bytes are still arriving, it is switched back
                // to 4.
                if (currentStatus == 128) {
                    ApkStateManager.getInstance().setState(task.getReportUrl(), 4);
                }
                ApkStateManager.getInstance().setProgress(task.getReportUrl(), progress, totalSize);

                task.putIntExtra(decrypt_string.decrypt(new int[]{20106, 250, 248, 229, 237, 248, 239, 249, 249}),
                        progress);
                // The total is stored and the task persisted only on the first callback that
                // reports a nonzero total; a total of 0 leaves the field at 0, so the check runs
                // again next time.
                if (getTotalBytes(ApkDownloadHandler.this) == 0) {
                    setTotalBytes(ApkDownloadHandler.this, totalSize);
                    task.putLongExtra(decrypt_string.decrypt(new int[]{18443, 127, 100, 127, 106, 103, 88, 98, 113,
                            110}), totalSize);
                    persistTask(ApkDownloadHandler.this, task);
                }

                dispatchProgress(ApkDownloadHandler.this, completedSize, totalSize);
            }
        });

        return downloadable;
    }

    /**
     * 应用图标（如果准备就绪）
     */
    private void applyIconIfReady() {
        // The icon is applied only if loading has already finished, so this never waits; a failed
        // load is ignored.
        if (iconFuture != null && iconFuture.isDone()) {
            try {
                downloadTask.setIcon(iconFuture.get());
            } catch (Exception e) {
                // 图标获取失败不影响安装
            }
        }
    }

    /**
     * 处理状态变化通知
     */
    private void notifyStatusChanged(int state) {
        if (statusListener != null) {
            statusListener.onStatusChanged(state);
        }
    }

    /**
     * 启动进度跟踪器
     */
    private void startTracker() {
        // Goes through getProgressTracker so the icon load starts before the tracker.
        getProgressTracker().start();
    }

    /**
     * 处理进度变化通知
     */
    private void notifyProgress(long completed, long total) {
        getProgressTracker().onProgress(completed, total);
    }

    /**
     * 通知监听器下载进度
     */
    private void notifyListener(
            long completedSize,
            long totalSize) {
        if (statusListener != null) {
            statusListener.onProgress(
                    completedSize,
                    totalSize
            );
        }
    }

    /**
     * 上报下载结果
     */
    private void reportStatus(int code, String message) {
        reportStatusWithFile(code, message, null);
    }

    /**
     * The install reporter, the event reporter and then the listener are called, in that order;
     * apkFile is null for early exits.
     */
    private void reportStatusWithFile(int code, String message, File apkFile) {
        ApkInstallReporter.reportInstallResult(code, message, downloadTask, apkFile);
        ApkEventReporter.reportResult(code, downloadTask);
        if (statusListener != null) {
             statusListener.onFinished(code, message, apkFile);
        }
    }

    /**
     * 上报下载速度统计
     */
    private void reportDownloadStats(Downloadable downloadable, ApkDownloadTask task) {
        // Speed is computed only for a successful transfer with nonzero length and time, which
        // also avoids dividing by zero.
        if (downloadable.getStatus() == 0 && downloadable.getDownloadedLength() != 0
                && downloadable.getDownloadTime() != 0) {
            ReportEvent event = new ReportEvent(10000001);
            // Length × 1000 / (time × 1024): 2,048,000 and a time of 1000 give 2,048,000,000 /
            // 1,024,000 = 2000.
            int speed = (int) (downloadable.getDownloadedLength() * 1000L / (downloadable.getDownloadTime() * 1024L));
            event.putLong(speed);
            event.setParams(ReportInfo.fromAd(task.getAdInfo()));
            event.putInt(downloadable.getRequestId());
            EdgeAnalyticsManager.getInstance().submitEvent(event, false);
            EdgeAnalyticsManager.getInstance().track(EdgeAnalyticsRequests.buildDefaultResult());
            ReportParams reportParams = new ReportParams();
            reportParams.put(decrypt_string.decrypt(new int[]{65467, 223, 218, 207, 218, 137}), requestConfig.status);
            reportParams.put(decrypt_string.decrypt(new int[]{45880, 92, 89, 76, 89}), speed);
            if (downloadable.getExtras() != null) {
                reportParams.put(decrypt_string.decrypt(new int[]{16125, 144, 142, 154}),
                        downloadable.getExtras().toString());
            }
            ApkInstallReporter.reportWithDetails(task, 1100935, downloadable.getRequestId(), networkType.getValue(),
                    reportParams);
            // Wi-Fi and other networks are reported under different load-event ids.
            int eventId = networkType.equals(NetworkType.WIFI) ? 2130103 : 2130104;
            LoadReport loadReport = new LoadReport(eventId);
            loadReport.setCost((long) speed).setTraceId(downloadable.getRequestId());
            EventReporter.report(loadReport);
        }
    }

    /**
     * 创建下载任务
     */
    private Downloadable createDownloadJob(ApkDownloadTask task, File file) {
        DownloadTask2 downloadTask = new DownloadTask2(
                task.getTitle(),
                file,
                requestConfig.readStrategy(),
                new DownloadClient.DownloadClientBuilder()
                        .setExecutor(ThreadPools.EXECUTOR)
                        .build(),
                false,
                ApkConfig.getCachedMessage()
        );
        downloadTask.setMultiThread(true);
        // The multi-thread job is wrapped in RetryingTask with the task's file size.
        return new RetryingTask(downloadTask, new DownloadWrapper(task.getFileSize()));
    }

    /**
     * 获取重试掩码配置
     */
    private int getRetryMask() {
        // Read from settings on every call; the default 0 leaves every retry bit unset.
        return ServiceLocator.getInstance().getSettings().getInt(
                decrypt_string.decrypt(new int[]{21789, 124, 116, 111, 112, 110, 107}), 0b00000);
    }

    /**
     * 通知下载器跟踪状态
     */
    private void notifyTrackerStatus(int code) {
        // Cancelled downloads leave the tracker untouched. Paused or suspended ones go to
        // onSuccess with a status message, and other errors to onFailed.
        if (code == 0) {
            getProgressTracker().onFinish();
        } else {
            if (DownloadErrorCodes.isCanceled(code)) {
                return;
            }
            if (DownloadErrorCodes.isSuspended(code) || DownloadErrorCodes.isPaused(code)) {
                getProgressTracker().onSuccess(getStatusMessage(code));
            } else {
                getProgressTracker().onFailed(getStatusMessage(code));
            }
        }
    }

    /**
     * 更新任务状态
     */
    private void updateTaskState(ApkDownloadTask task, int errorCode) {
        int status;

        // Error 0 gives state 8, paused or suspended gives 32, cancelled gives 64, and anything
        // else gives 16; the same value goes into setRetryCount.
        if (errorCode == 0) {
            status = 8;
        } else if (DownloadErrorCodes.isPaused(errorCode) || DownloadErrorCodes.isSuspended(errorCode)) {
            status = 32;
        } else if (DownloadErrorCodes.isCanceled(errorCode)) {
            status = 64;
        } else {
            status = 16;
        }

        ApkStateManager.getInstance().setState(task.getReportUrl(), status);
        task.setRetryCount(status);

        // Error code 8 is set only for an invalid package, so that task's row is deleted; every
        // other outcome saves the row.
        if (errorCode == 8) {
            ApkTaskDatabase.getInstance(context).deleteTask(task);
        } else {
            ApkTaskDatabase.getInstance(context).saveTask(task);
        }
    }

    /**
     * 获取状态描述信息
     */
    private String getStatusMessage(int errorCode) {
        // The categories are tested in order: paused, suspended, fatal, no space, then a generic
        // message.
        if (DownloadErrorCodes.isPaused(errorCode)) {
            return decrypt_string.decrypt(new int[]{5598, 104960, 95867, 83950, 104974, 102907, 82072, 92815, 92930,
                    125650, 95068, 83330, 89045, 105123, 125650, 91495, 82981, 104967, 99346, 92985, 92979, 125663});
        } else if (DownloadErrorCodes.isSuspended(errorCode)) {
            return decrypt_string.decrypt(new int[]{61228, 111326, 100782, 114544});
        } else if (DownloadErrorCodes.isFatal(errorCode)) {
            return decrypt_string.decrypt(new int[]{59641, 106482, 91534, 102300, 104360, 103973, 112899, 97559,
                    94305, 108159, 71669, 112402, 113474, 98361, 102172, 104360, 103973, 99226, 112321, 113911,
                    104512, 91936, 96565, 96564, 90924, 113886, 71672});
        } else if (DownloadErrorCodes.isNoSpace(errorCode)) {
            return decrypt_string.decrypt(new int[]{57736, 113360, 110880, 111337, 110469, 111207, 103584, 99230,
                    90509, 113360, 110880, 105458, 95356, 110469, 93243, 73348, 114275, 111155, 100680, 99949,
                    113360, 110880, 111337, 103230, 98697, 112006, 102705, 93777, 94276, 94277, 92765, 112047,
                    73353});
        } else {
            return decrypt_string.decrypt(new int[]{12560, 83471, 106823, 86190, 118300, 98075, 114285, 92193,
                    113717, 98198, 118300, 84765, 91422, 82345, 114377, 106716, 106717, 113349, 91447});
        }
    }

    /**
     * 下载进度跟踪器初始化方法
     */
    private ApkProgressTracker getProgressTracker() {
        // The icon load is submitted on the first call that finds a non-empty file path; later
        // calls reuse the same future.
        if (iconFuture == null && !TextUtils.isEmpty(downloadTask.getFilePath())) {
            iconFuture = ThreadPools.EXECUTOR.submit(
                    new ImageLoadTask(downloadTask.getFilePath()));
            progressTracker.setIconFuture(iconFuture);
        }
        return progressTracker;
    }

    /**
     * 删除任务
     */
    private void deleteTask(ApkDownloadTask task) {
        // An SQLException is swallowed, so an expired task still returns code 2.
        try {
            ApkTaskDatabase.getInstance(context).deleteTask(task);
        } catch (SQLException e) {
            // 忽略数据库异常
        }
    }

    /**
     * 保存任务（如果不存在则插入，存在则更新）
     */
    private void saveTask(ApkDownloadTask task) {
        // An existing row is updated but keeps its stored state; a missing one is inserted.
        // SQLExceptions are ignored so the progress callback keeps running.
        try {
            ApkTaskDatabase db = ApkTaskDatabase.getInstance(context);
            // 先检查任务是否存在
            ApkDownloadTask dbTask = db.getTaskByKey(task.getReportUrl());
            if (dbTask != null) {
                task.setState(dbTask.getState());
                db.saveTask(task);
            } else {
                db.insertTask(task);
            }
        } catch (SQLException e) {
            // 忽略数据库异常
        }
    }

    /**
     * 重置任务状态
     */
    private void resetTask(ApkDownloadTask task) {
        // Clears the progress extra and the stored progress, then sets the state to 0, which
        // processDownloadedFile treats as a fresh task.
        task.putIntExtra(decrypt_string.decrypt(new int[]{58818, 178, 176, 173, 165, 176, 167, 177, 177}), 0);
        ApkStateManager.getInstance().setProgress(
                task.getReportUrl(), 0, 0L);
        ApkStateManager.getInstance().setState(
                task.getReportUrl(), 0);
        Logger2.logArgs(decrypt_string.decrypt(new int[]{147, 225, 246, 224, 246, 231, 179, 227, 225, 252, 244, 225,
                246, 224, 224}));
    }
}
