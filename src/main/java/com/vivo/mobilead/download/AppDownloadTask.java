/*
 * Drives one advertised app from download to install and mirrors each step to the BaseClickAdView
 * listeners. A click goes to handleAction, which uses the cached status to resume, pause or start;
 * starting goes through startOrResume to enqueueDownload or resumeDownload. Download callbacks
 * arrive through updateProgress, updateStatus, checkAndStart and startDownloadWithStatus.
 * startInstall opens the system installer and schedules a 3 s poll and a 10 min timeout; onResume,
 * TimeoutRunnable and cancelInstallWait then settle whether the app got installed. status, the
 * flags and the listener list are touched from worker, UI and caller threads, and every listener
 * text change is posted to the UI thread.
 */
package com.vivo.mobilead.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.decrypt_string;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.provider.FileProviderUtil;
import com.vivo.ic.dm.DownloadManager;
import com.vivo.ic.dm.Downloads;
import com.vivo.mobilead.cache2.CacheManager2;
import com.vivo.mobilead.manager.AdConfigManager;
import com.vivo.mobilead.manager.AdManager;
import com.vivo.mobilead.unified.base.view.BaseClickAdView;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.DeviceUtil;
import com.vivo.mobilead.util.PackageUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AppDownloadTask {
    /**
     * Views whose install text is updated. CopyOnWriteArrayList lets the UI-thread loops iterate
     * while other threads add, remove or clear without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<BaseClickAdView> listeners = new CopyOnWriteArrayList<>();
    /**
     * Counts retryTask runs. cancelDownload resets it to zero, so every cancel restores the full
     * budget of re-enqueues.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    // Re-enqueues the download up to four times, then gives up and resets the task
    private final SafeRunnable retryTask = new SafeRunnable() {
        public void safelyRun() {
            // The counter climbs 1 to 4 over four runs and each run re-enqueues; on the fifth run
            // 5 > 4 sends it to the reset branch.
            if (retryCount.incrementAndGet() <= 4) {
                AppDownloadTask.this.postEnqueue();
            } else {
                ThreadUtil.runOnUiThread(new SafeRunnable() {
                    public void safelyRun() {
                        Iterator iterator = AppDownloadTask.this.listeners.iterator();

                        while(iterator.hasNext()) {
                            BaseClickAdView view = (BaseClickAdView)iterator.next();
                            view.setInstallText(decrypt_string.decrypt(new int[]{57465, 105138, 111370, 110194, 93956}));
                        }

                        AppDownloadTask.this.showSuffixToast(AppDownloadTask.this.apkPath);
                    }
                });
                // Returns the task to idle (status 1, the value isIdle tests). cancelDownload also
                // zeroes retryCount, and dropping the listeners and the AdInfoCache entry detaches
                // the task from its package.
                AppDownloadTask.this.status = 1;
                AppDownloadTask.this.cancelDownload();
                AppDownloadTask.this.listeners.clear();
                AdInfoCache.getInstance().remove(AppDownloadTask.this.packageName);
            }

        }
    };
    /**
     * Both check runnables are created once and kept, so ThreadUtil.removeCallbacks can find the
     * same instance. Each holds only a weak reference, so a queued callback does not keep the task
     * alive.
     */
    private final Runnable timeoutTask = new AppDownloadTask.TimeoutRunnable(this);
    private final Runnable pollTask = new AppDownloadTask.PauseCheckRunnable(this);
    private AdModel adModel;
    private String appId;
    private String appTitle;
    private String apkPath;
    private String packageName;
    /**
     * Set by DownloadManager.start or DownloadUtils.findDownloadId. -1 means findDownloadId found
     * no record (see startOrResume).
     */
    private long downloadId;
    /**
     * 1 means idle. Other values are download status codes, tested through the Downloads.Impl
     * helpers or set directly, as with 192, 200 and 495.
     */
    private int status = 1;
    /**
     * These three guards make repeated clicks in one status act only once, and resetAndSetStatus
     * clears them together. pauseRequested guards the resume from the paused state;
     * resumeRequested guards the pause while downloading.
     */
    private final AtomicBoolean pauseRequested = new AtomicBoolean(false);
    private final AtomicBoolean resumeRequested = new AtomicBoolean(false);
    private final AtomicBoolean startRequested = new AtomicBoolean(false);
    /**
     * 0 means no install, 1 means the installer was launched, and 2 means the app is installed.
     * computeState maps these to 4, 6 and 7.
     */
    private int installType = 0;
    /**
     * actionType and priority are only passed to reports. handleAction overwrites the defaults 9
     * and 1.
     */
    private int actionType = 9;
    private int priority = 1;
    private String userAgent;
    /**
     * Once-only report flags. volatile makes a write on one thread visible to the others.
     */
    private volatile boolean prepared = false;
    private volatile boolean errorReported = false;
    private volatile boolean clickReported = false;
    /**
     * True once a complete cached file was seen at construction, or after startInstall. onResume
     * does not auto-start an install while it is set.
     */
    private boolean installedFlag;
    /**
     * True from startInstall until the user returns or a check runs. It decides which
     * install-prompt report, 0 or 1, gets sent.
     */
    private boolean pendingInstall;
    /**
     * Keeps reportInstallResult(…, 1) to a single call. startOrResume clears it when it enqueues a
     * fresh download.
     */
    private boolean installNotified;

    /**
     * A null model leaves every field null. If CacheManager2 reports the file ready at its
     * expected size, the task starts with installedFlag set.
     */
    public AppDownloadTask(AdModel model) {
        this.installedFlag = false;
        this.pendingInstall = false;
        this.installNotified = false;
        if (model != null) {
            this.adModel = model;
            AdAppInfo adAppInfo = model.getAppInfo();
            if (adAppInfo != null) {
                this.appId = adAppInfo.getAppId();
                this.appTitle = adAppInfo.getAppTitle();
                this.apkPath = adAppInfo.getApkPath();
                this.packageName = adAppInfo.getPackageName();
                long fileSize = adAppInfo.getSize();
                boolean isInstalled = CacheManager2.getInstance().isCacheReady(AdManager.getInstance().getContext(), this.packageName, fileSize);
                if (isInstalled) {
                    this.installedFlag = true;
                }
            }
            this.userAgent = DeviceUtil.getUserAgent();
        }
    }

    /**
     * Poll after 3000 ms and time out after 600000 ms (10 minutes), both on the worker.
     */
    private void scheduleChecks() {
        ThreadUtil.runOnWorkerDelayed(this.pollTask, 3000L);
        ThreadUtil.runOnWorkerDelayed(this.timeoutTask, 600000L);
    }

    /**
     * retryTask uses this to re-enqueue without blocking the handler thread it runs on.
     */
    public void postEnqueue() {
        ThreadUtil.runOnWorker(new SafeRunnable() {
            public void safelyRun() {
                AppDownloadTask.this.enqueueDownload();
            }
        });
    }

    public void reportPrepare() {
        if (!this.prepared) {
            this.prepared = true;
            AdReportUtil.reportDownloadStart(this.adModel, this.actionType, this.priority, this.userAgent);
        }
    }

    /**
     * Sends outcome 1 with error -1, only once per task.
     */
    public void reportClick() {
        if (!this.clickReported) {
            this.clickReported = true;
            AdReportUtil.reportDownloadResult(this.adModel, 1, -1, this.userAgent);
        }
    }

    /**
     * Looks up any existing download for the app id and package on the worker. If one is found, it
     * is resumed and the status is set to 192 with the click guards cleared. If none is found
     * (-1), a new one is enqueued and a toast built from apkPath is shown.
     */
    public void startOrResume() {
        ThreadUtil.runOnWorker(new SafeRunnable() {
            public void safelyRun() {
                AppDownloadTask.this.downloadId = DownloadUtils.findDownloadId(AppDownloadTask.this.appId, AppDownloadTask.this.packageName);
                if (AppDownloadTask.this.downloadId != -1L) {
                    AppDownloadTask.this.resumeDownload();
                    AppDownloadTask.this.resetAndSetStatus(192);
                } else {
                    AppDownloadTask.this.installNotified = false;
                    AppDownloadTask.this.enqueueDownload();
                    ThreadUtil.runOnUiThread(new Runnable() {
                        public void run() {
                            AppDownloadTask.this.showToast(AppDownloadTask.this.apkPath);
                        }
                    });
                }

            }
        });
    }

    /**
     * Does nothing once isCompleted holds. The resume report goes out on the calling thread right
     * away, before the worker has called resume.
     */
    public void resumeDownload() {
        if (!this.isCompleted(this.status)) {
            ThreadUtil.runOnWorker(new SafeRunnable() {
                public void safelyRun() {
                    // An id of 1 or less is treated as unknown and looked up again before it is
                    // used.
                    if (AppDownloadTask.this.downloadId <= 1L) {
                        AppDownloadTask.this.downloadId = DownloadUtils.findDownloadId(AppDownloadTask.this.appId, AppDownloadTask.this.packageName);
                    }

                    DownloadManager.getInstance().resume(AppDownloadTask.this.downloadId);
                }
            });
            AdReportUtil.reportDownloadResume(this.adModel, this.actionType, this.userAgent);
        }
    }

    /**
     * Same lookup-then-act as resumeDownload, but pausing, and with no report.
     */
    public void pauseDownload() {
        if (!this.isCompleted(this.status)) {
            ThreadUtil.runOnWorker(new SafeRunnable() {
                public void safelyRun() {
                    if (AppDownloadTask.this.downloadId <= 1L) {
                        AppDownloadTask.this.downloadId = DownloadUtils.findDownloadId(AppDownloadTask.this.appId, AppDownloadTask.this.packageName);
                    }

                    DownloadManager.getInstance().pause(AppDownloadTask.this.downloadId);
                }
            });
        }
    }

    /**
     * Clearing pendingInstall here means a later poll or cancelInstallWait sends no prompt report.
     * If the package is installed, the task is marked installed; otherwise an install starts only
     * if a full cached file exists and installedFlag is still false.
     */
    public void onResume() {
        this.pendingInstall = false;
        Context context = AdManager.getInstance().getContext();
        if (PackageUtils.isInstalled(context, this.packageName)) {
            this.markInstalled();
        } else {
            if (this.adModel != null && this.adModel.getAppInfo() != null) {
                boolean isInstalled = CacheManager2.getInstance().isCacheReady(AdManager.getInstance().getContext(), this.packageName, this.adModel.getAppInfo().getSize());
                if (isInstalled && !this.installedFlag) {
                    this.startInstall();
                }
            }

        }
    }

    /**
     * Builds the request from the app id, an encoded form of the package name, a constant 3 and
     * the package name; DownloadManager.start returns the new id. On an exception the old
     * downloadId is kept and nothing is reported.
     */
    private void enqueueDownload() {
        try {
            ContentValues values = new ContentValues();
            values.put(decrypt_string.decrypt(new int[]{8282, 47, 40, 51}), this.appId);
            values.put(decrypt_string.decrypt(new int[]{29447, 115, 110, 115, 107, 98}), decrypt_string.decrypt(new int[]{16228, 94575, 110617, 94537, 74, 74, 74}));
            values.put(decrypt_string.decrypt(new int[]{33589, 93, 92, 91, 65}), DownloadUtils.encodeName(this.packageName));
            values.put(decrypt_string.decrypt(new int[]{11112, 30, 1, 27, 1, 10, 1, 4, 1, 28, 17}), 3);
            values.put(decrypt_string.decrypt(new int[]{50802, 23, 10, 6, 0, 19, 45, 29, 28, 23}), this.packageName);
            this.downloadId = DownloadManager.getInstance().start(values);
        } catch (Exception e) {
        }

    }

    /**
     * Null and duplicate views are ignored, so a view is only notified once per update.
     */
    public void addListener(BaseClickAdView listener) {
        if (listener != null) {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public void removeListener(BaseClickAdView listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    /**
     * True when there is no active transfer: idle, paused, or finished.
     */
    public boolean isDownloadComplete() {
        return this.status == 1 || Downloads.Impl.isStatusPause(this.status) || Downloads.Impl.isStatusSuccess(this.status);
    }

    /**
     * Reports outcome 0 with the given code; later failures on the same task are not reported.
     */
    public void reportFailure(int errorCode) {
        if (!this.errorReported) {
            this.errorReported = true;
            AdReportUtil.reportDownloadResult(this.adModel, 0, errorCode, this.userAgent);
        }
    }

    /**
     * Refreshes status from DownloadUtils.queryStatus, then maps it to a view state. A ready
     * cached file overrides the status: with installType 1 the result is 6 whatever the download
     * says. Otherwise, for example, a paused status gives 2.
     */
    public int computeState() {
        this.status = DownloadUtils.queryStatus(this.packageName);
        int state = 1;
        if (this.adModel != null && this.adModel.getAppInfo() != null) {
            AdAppInfo adAppInfo = this.adModel.getAppInfo();
            long fileSize = adAppInfo.getSize();
            boolean equals = CacheManager2.getInstance().isCacheReady(AdManager.getInstance().getContext(), this.packageName, fileSize);
            if (equals) {
                if (this.installType == 2) {
                    state = 7;
                } else if (this.installType == 1) {
                    state = 6;
                } else {
                    state = 4;
                }

                return state;
            }
        }

        // Success with an installType outside 0 to 2 leaves the result at 1, the same as the case
        // where nothing matches.
        if (Downloads.Impl.isStatusSuccess(this.status)) {
            if (this.installType == 2) {
                state = 7;
            } else if (this.installType == 1) {
                state = 6;
            } else if (this.installType == 0) {
                state = 4;
            }
        } else if (Downloads.Impl.isStatusError(this.status)) {
            state = 5;
        } else if (Downloads.Impl.isStatusPause(this.status)) {
            state = 2;
        } else if (this.status == 190) {
            state = 8;
        } else if (Downloads.Impl.isDownloading(this.status)) {
            state = 3;
        }

        return state;
    }

    public boolean isIdle() {
        return this.status == 1;
    }

    /**
     * Ignored while the current status is already a pause status; otherwise it stores the new
     * status, relabels the listeners and sends a pause report.
     */
    public void updateStatus(int status) {
        if (!Downloads.Impl.isStatusPause(this.status)) {
            this.status = status;
            ThreadUtil.runOnUiThread(new SafeRunnable() {
                public void safelyRun() {
                    Iterator iterator = AppDownloadTask.this.listeners.iterator();

                    while(iterator.hasNext()) {
                        BaseClickAdView view = (BaseClickAdView)iterator.next();
                        view.setInstallText(decrypt_string.decrypt(new int[]{7840, 90183, 90189}));
                    }

                }
            });
            AdReportUtil.reportDownloadPause(this.adModel, this.userAgent);
        }
    }

    public void updateProgress(final long progress, final long size) {
        ThreadUtil.runOnUiThread(new SafeRunnable() {
            public void safelyRun() {
                Iterator iterator = AppDownloadTask.this.listeners.iterator();

                while(iterator.hasNext()) {
                    BaseClickAdView view = (BaseClickAdView)iterator.next();
                    // Compared first so setInstallText runs only when the label actually changes.
                    String text = view.getText().toString();
                    String pres = decrypt_string.decrypt(new int[]{6763, 87136, 103702, 87110});
                    if (!pres.equals(text)) {
                        view.setInstallText(pres);
                    }
                }

                // Percent is progress*100/size, e.g. 30 of 120 gives 3000/120 = 25. A size of 0 or
                // less skips the notifier and avoids dividing by zero.
                if (size > 0L) {
                    DownloadNotifier.getInstance().showProgress(progress * 100L / size, AppDownloadTask.this.appTitle, AppDownloadTask.this.packageName);
                }

            }
        });
    }

    /**
     * Checks the file for the given package with validateCache, and for this task's package with
     * isCacheReady. If either fails, it falls back to startDownloadWithStatus(495) and returns
     * false. A null model or app info skips the check.
     */
    public boolean checkAndStart(int status, String packageName) {
        if (this.adModel != null) {
            AdAppInfo adAppInfo = this.adModel.getAppInfo();
            if (adAppInfo != null) {
                long fileSize = adAppInfo.getSize();
                boolean isValid = CacheManager2.getInstance().validateCache(AdManager.getInstance().getContext(), packageName, fileSize) && CacheManager2.getInstance().isCacheReady(AdManager.getInstance().getContext(), this.packageName, fileSize);
                if (!isValid) {
                    this.startDownloadWithStatus(495);
                    return false;
                }
            }
        }

        this.status = status;
        // Installs straight away only when AdConfigManager enables auto install; the download
        // record is cancelled in both cases.
        if (AdConfigManager.getInstance().isAutoInstallEnabled()) {
            this.startInstall();
        }

        this.cancelDownload();
        return true;
    }

    /**
     * The cancel runs on the worker and the notification is removed on the UI thread; both use
     * whatever downloadId holds when they run.
     */
    public void cancelDownload() {
        this.retryCount.set(0);
        ThreadUtil.runOnWorker(new SafeRunnable() {
            public void safelyRun() {
                DownloadManager.getInstance().cancel(AppDownloadTask.this.downloadId);
            }
        });
        ThreadUtil.runOnUiThread(new SafeRunnable() {
            public void safelyRun() {
                DownloadNotifier.getInstance().cancelNotification();
            }
        });
    }

    /**
     * Each call cancels the download by package and queues one retryTask run after 15000 ms. The
     * number of retries therefore follows the number of calls, capped by retryCount.
     */
    public void startDownloadWithStatus(int status) {
        this.status = status;
        ThreadUtil.runOnUiThread(new SafeRunnable() {
            public void safelyRun() {
                Iterator iterator = AppDownloadTask.this.listeners.iterator();

                while(iterator.hasNext()) {
                    BaseClickAdView view = (BaseClickAdView)iterator.next();
                    view.setInstallText(decrypt_string.decrypt(new int[]{19654, 122123, 116499, 66283}));
                }

                DownloadNotifier.getInstance().cancelNotification();
            }
        });
        DownloadUtils.cancelDownload(this.packageName);
        ThreadUtil.postDelayed(this.retryTask, 15000L);
    }

    /**
     * Sets status 200, resolves the downloaded file path, relabels the listeners and reports the
     * install start. Then it launches the installer and arms the poll and timeout. Any exception
     * stops the remaining steps, so scheduleChecks and installedFlag may not happen.
     */
    public void startInstall() {
        try {
            this.status = 200;
            Context context = AdManager.getInstance().getContext();
            final String apkPath = DownloadUtils.getFilePath(context, this.packageName);
            ThreadUtil.runOnUiThread(new SafeRunnable() {
                public void safelyRun() {
                    Iterator iterator = AppDownloadTask.this.listeners.iterator();

                    while(iterator.hasNext()) {
                        BaseClickAdView view = (BaseClickAdView)iterator.next();
                        view.setInstallText(decrypt_string.decrypt(new int[]{58090, 112995, 92719, 109767}));
                    }

                }
            });
            AdReportUtil.reportInstallStart(this.adModel);
            this.installType = 1;
            this.pendingInstall = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.installApk(context, apkPath);
            } else {
                this.openUrl(context, apkPath);
            }

            this.scheduleChecks();
            this.installedFlag = true;
        } catch (Exception e) {
        }

    }

    public void installApk(Context context, String apk) {
        // The FileProvider authority is the host package name plus a fixed suffix, and must match
        // the provider the host declares.
        String authority = context.getPackageName() + decrypt_string.decrypt(new int[]{32862, 112, 8, 24, 55, 50, 59, 14, 44, 49, 40, 55, 58, 59, 44});
        Uri contentUri = FileProviderUtil.getUriForFile(context, authority, new File(apk));
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{3746, 195, 204, 198, 208, 205, 203, 198, 140, 203, 204, 214, 199, 204, 214, 140, 195, 193, 214, 203, 205, 204, 140, 244, 235, 231, 245}));
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity, and the
        // read grant lets the installer open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri, decrypt_string.decrypt(new int[]{11415, 246, 231, 231, 251, 254, 244, 246, 227, 254, 248, 249, 184, 225, 249, 243, 185, 246, 249, 243, 229, 248, 254, 243, 185, 231, 246, 244, 252, 246, 240, 242, 186, 246, 229, 244, 255, 254, 225, 242}));
        context.startActivity(intent);
    }

    /**
     * Dispatches a click on the current status: paused resumes, downloading pauses, error only
     * relabels, and anything else starts.
     */
    public void handleAction(int action, int priority) {
        if (Downloads.Impl.isStatusPause(this.status)) {
            if (!this.pauseRequested.get()) {
                this.pauseRequested.set(true);
                this.actionType = action;
                this.resumeDownload();
            }
        } else if (Downloads.Impl.isDownloading(this.status)) {
            // Action 14 never pauses an active download.
            if (action != 14) {
                if (!this.resumeRequested.get()) {
                    this.resumeRequested.set(true);
                    this.pauseDownload();
                }
            }
        } else if (Downloads.Impl.isStatusError(this.status)) {
            ThreadUtil.runOnUiThread(new Runnable() {
                public void run() {
                    Iterator iterator = AppDownloadTask.this.listeners.iterator();

                    while(iterator.hasNext()) {
                        BaseClickAdView view = (BaseClickAdView)iterator.next();
                        view.setInstallText(decrypt_string.decrypt(new int[]{57466, 94647, 93103, 110167}));
                    }

                }
            });
        } else if (!this.startRequested.get()) {
            this.status = 1;
            this.startRequested.set(true);
            this.actionType = action;
            this.startOrResume();
            this.priority = priority;
        }

    }

    /**
     * Clearing all three guards lets the next click act again. The UI branch tests the parameter
     * for 192, but reads the field when it runs for the pause check.
     */
    public void resetAndSetStatus(final int status) {
        this.startRequested.set(false);
        this.pauseRequested.set(false);
        this.resumeRequested.set(false);
        this.status = status;
        ThreadUtil.runOnUiThread(new SafeRunnable() {
            public void safelyRun() {
                if (status == 192) {
                    Iterator iterator = AppDownloadTask.this.listeners.iterator();

                    while(iterator.hasNext()) {
                        BaseClickAdView view = (BaseClickAdView)iterator.next();
                        view.setInstallText(decrypt_string.decrypt(new int[]{6544, 87963, 104173, 87997}));
                    }
                } else if (Downloads.Impl.isStatusPause(AppDownloadTask.this.status)) {
                    Iterator pausedIterator = AppDownloadTask.this.listeners.iterator();

                    while(pausedIterator.hasNext()) {
                        BaseClickAdView view = (BaseClickAdView)pausedIterator.next();
                        view.setInstallText(decrypt_string.decrypt(new int[]{1599, 96472, 96466}));
                    }
                }

            }
        });
    }

    /**
     * Runs from TimeoutRunnable after 10 minutes. If the package is installed, status becomes 200
     * and the task is marked installed; otherwise it resets to 1 and reports the install as
     * failed.
     */
    private void onTaskFinished(Runnable runnable) {
        ThreadUtil.removeCallbacks(runnable);
        if (PackageUtils.isInstalled(AdManager.getInstance().getContext(), this.packageName)) {
            this.status = 200;
            this.markInstalled();
        } else {
            this.status = 1;
            this.resetStateOnPrepare();
        }

    }

    /**
     * The poll only stops itself; if the user has not returned yet, it reports prompt result 0.
     */
    private void cancelPollTask(PauseCheckRunnable runnable) {
        ThreadUtil.removeCallbacks(runnable);
        if (this.pendingInstall) {
            this.pendingInstall = false;
            AdReportUtil.reportInstallPrompt(this.adModel, 0);
        }

    }

    /**
     * Acts only while an install is pending: it drops the queued poll and reports prompt result 1.
     */
    public void cancelInstallWait() {
        if (this.pendingInstall) {
            this.pendingInstall = false;
            ThreadUtil.removeCallbacks(this.pollTask);
            AdReportUtil.reportInstallPrompt(this.adModel, 1);
        }

    }

    /**
     * Install path for versions below API 24: a URI built from a fixed prefix and the raw path,
     * opened in a new task.
     */
    private void openUrl(Context context, String apkPath) {
        Intent intent = new Intent(decrypt_string.decrypt(new int[]{58666, 75, 68, 78, 88, 69, 67, 78, 4, 67, 68, 94, 79, 68, 94, 4, 75, 73, 94, 67, 69, 68, 4, 124, 99, 111, 125}));
        intent.setDataAndType(Uri.parse(decrypt_string.decrypt(new int[]{3508, 210, 221, 216, 209, 142, 155, 155}) + apkPath), decrypt_string.decrypt(new int[]{9764, 69, 84, 84, 72, 77, 71, 69, 80, 77, 75, 74, 11, 82, 74, 64, 10, 69, 74, 64, 86, 75, 77, 64, 10, 84, 69, 71, 79, 69, 67, 65, 9, 69, 86, 71, 76, 77, 82, 65}));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * packageName is not changed, so the task stays keyed to the same package. A null model or
     * missing app info is ignored.
     */
    public void updateModel(AdModel adModel) {
        if (adModel != null && adModel.getAppInfo() != null) {
            this.adModel = adModel;
            AdAppInfo adAppInfo = adModel.getAppInfo();
            this.appId = adAppInfo.getAppId();
            this.appTitle = adAppInfo.getAppTitle();
            this.apkPath = adAppInfo.getApkPath();
        }

    }

    /**
     * Reports install result 0, then detaches listeners and the AdInfoCache entry, the same way
     * markInstalled does.
     */
    private void resetStateOnPrepare() {
        this.installType = 0;
        ThreadUtil.runOnUiThread(new SafeRunnable() {
            public void safelyRun() {
                Iterator iterator = AppDownloadTask.this.listeners.iterator();

                while(iterator.hasNext()) {
                    BaseClickAdView view = (BaseClickAdView)iterator.next();
                    view.setInstallText(decrypt_string.decrypt(new int[]{61935, 98646, 106516, 109158, 96554}));
                }

            }
        });
        AdReportUtil.reportInstallResult(this.adModel, 0);
        this.listeners.clear();
        AdInfoCache.getInstance().remove(this.packageName);
    }

    /**
     * Needs both a ready cached file and a success status; either one alone gives false.
     */
    public boolean isCompleted(int status) {
        boolean isInstalled = false;
        if (this.adModel != null && this.adModel.getAppInfo() != null) {
            isInstalled = CacheManager2.getInstance().isCacheReady(AdManager.getInstance().getContext(), this.packageName, this.adModel.getAppInfo().getSize());
        }

        return isInstalled && Downloads.Impl.isStatusSuccess(status);
    }

    /**
     * The text is a fixed prefix plus the value, shown with duration 0 (LENGTH_SHORT). Nothing is
     * shown for an empty value or a null context.
     */
    public void showToast(String value) {
        Context context = AdManager.getInstance().getContext();
        if (!TextUtils.isEmpty(value)) {
            if (context != null) {
                Toast.makeText(context, decrypt_string.decrypt(new int[]{64832, 107072, 107659, 111435, 94781}) + value, 0).show();
            }
        }
    }

    /**
     * Same as showToast, but the fixed text follows the value.
     */
    public void showSuffixToast(String value) {
        Context context = AdManager.getInstance().getContext();
        if (!TextUtils.isEmpty(value)) {
            if (context != null) {
                Toast.makeText(context, value + decrypt_string.decrypt(new int[]{38512, 120955, 71949, 118593, 72533}), 0).show();
            }
        }
    }

    /**
     * Reports install result 1 only once, sets installType to 2 so computeState returns 7, and
     * detaches the task from its listeners and cache entry.
     */
    private void markInstalled() {
        ThreadUtil.runOnUiThread(new SafeRunnable() {
            public void safelyRun() {
                Iterator iterator = AppDownloadTask.this.listeners.iterator();

                while(iterator.hasNext()) {
                    BaseClickAdView view = (BaseClickAdView)iterator.next();
                    view.setInstallText(decrypt_string.decrypt(new int[]{32533, 67038, 76902, 73030, 73749}));
                }

            }
        });
        if (!this.installNotified) {
            this.installNotified = true;
            AdReportUtil.reportInstallResult(this.adModel, 1);
        }

        this.installType = 2;
        this.listeners.clear();
        AdInfoCache.getInstance().remove(this.packageName);
    }

    // Fires shortly after the installer is launched
    public static class PauseCheckRunnable extends SafeRunnable {
        private WeakReference<AppDownloadTask> outerRef;

        public PauseCheckRunnable(AppDownloadTask task) {
            this.outerRef = new WeakReference<>(task);
        }

        public void safelyRun() {
            // If the task has been garbage-collected the check is dropped silently.
            AppDownloadTask task = this.outerRef.get();
            if (task != null) {
                task.cancelPollTask(this);
            }

        }
    }

    // Fires when the install wait times out and checks whether the package got installed
    public static class TimeoutRunnable extends SafeRunnable {
        private WeakReference<AppDownloadTask> outerRef;

        public TimeoutRunnable(AppDownloadTask task) {
            this.outerRef = new WeakReference<>(task);
        }

        public void safelyRun() {
            // The runnable passes itself, so onTaskFinished can remove any further queued copy
            // before deciding.
            AppDownloadTask task = this.outerRef.get();
            if (task != null) {
                task.onTaskFinished(this);
            }

        }
    }
}
