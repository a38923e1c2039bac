/*
 * Runs app downloads through one shared controller. It turns a DownloadTaskBuilder into a
 * DownloadTask by deriving the file name, folder, MIME type and task id and attaching listeners,
 * then starts it; it also finds, pauses, resumes, restarts or installs existing downloads through
 * Downloader. It manages broadcast receivers on the application context: initialize registers one
 * set (at once or five seconds later), registerDownloadReceiver adds another, and a scheduled
 * timeout unregisters everything and registers the first set again. The state it shares is the
 * singleton, the static registration flags guarded by the downloadReceiver lock, and the pending
 * timeout future. initialize is where this class stores the context that later
 * Downloader2.getAppContext() calls read.
 */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.constants.HeaderConstants;
import com.ss.android.socialbase.appdownloader.depend.DialogBuilderFactory;
import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;
import com.ss.android.socialbase.appdownloader.depend.DownloadChecker;
import com.ss.android.socialbase.appdownloader.depend.DownloadRequestParams;
import com.ss.android.socialbase.appdownloader.depend.EventCallback;
import com.ss.android.socialbase.appdownloader.depend.NotificationCallback;
import com.ss.android.socialbase.appdownloader.depend.ReceiverCallback;
import com.ss.android.socialbase.appdownloader.depend.SdkConfig;
import com.ss.android.socialbase.appdownloader.depend.SettingsProvider;
import com.ss.android.socialbase.appdownloader.callback.TaskActionCallback;
import com.ss.android.socialbase.appdownloader.resume.DownloadLifecycleListener;
import com.ss.android.socialbase.appdownloader.notification.DownloadIconLoader;
import com.ss.android.socialbase.appdownloader.notification.InstallState;
import com.ss.android.socialbase.appdownloader.notification.NotificationDownloadListener;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadDependency;
import com.ss.android.socialbase.downloader.depend.DownloadStatusCallback;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.InstallFinishListener;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.downloader.DownloadFactory;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 应用下载处理类
 */
public class AppDownloadController {
    /**
     * Tag for every FileLogger call in this class; getTag returns it to the anonymous runnables
     * and callbacks.
     */
    private static final String LOG_TAG = "it";
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built controller.
     */
    private static volatile AppDownloadController instance;
    private DialogBuilderFactory notifier;
    private DownloadActionListener eventHandler;
    private EventCallback eventCallback;
    private DownloadRequestParams requestParams;
    private SdkConfig sdkConfig;
    private DownloadChecker checker;
    private SettingsProvider settingsProvider;
    private DownloadDependency downloadDependency;
    private DownloadStatusCallback downloadStatusCallback;
    private String customSavePath;
    /**
     * The one receiver instance registered for every filter here; it is also the lock that guards
     * both registration flags.
     */
    private DownloadReceiver downloadReceiver = new DownloadReceiver();
    /**
     * Static, and true only after registerDownloadReceivers registered both of its filters;
     * unregisterDownloadReceiver clears it.
     */
    private static boolean receiversRegistered;
    /**
     * Static, and set only by registerDownloadReceiver after its filter registers.
     */
    private static boolean downloadReceiverRegistered;
    private ReceiverCallback receiverCallback;
    private Object cacheSyncListener;
    private DownloadMonitor downloadMonitor;
    private InstallFinishListener installFinishListener;
    /**
     * Pending timeout job from scheduleTimeout; each new schedule cancels it first, so this field
     * tracks at most one pending job.
     */
    private Future scheduledFuture;
    /**
     * Delay in seconds of the latest timeout: the setting value (default 60), replaced by a
     * positive timeout argument.
     */
    private int retryIntervalSeconds;
    private String defaultFolder;

    private boolean started = false;

    /**
     * 初始化标志，只允许初始化一次，防止多次重复注册
     */
    private static boolean initialized;

    public static String getTag() {
        return LOG_TAG;
    }

    /**
     * Static accessor that the anonymous DownloadDepend in startDownload uses to read the callback
     * at event time.
     */
    public static EventCallback eventCallbackOf(AppDownloadController controller) {
        return controller.eventCallback;
    }

    /**
     * The first null check skips locking once the instance exists; the second, inside the lock,
     * stops two racing threads from both constructing one.
     */
    public static AppDownloadController getInstance() {
        if (instance == null) {
            synchronized (AppDownloadController.class) {
                if (instance == null) {
                    instance = new AppDownloadController();
                }
            }
        }
        return instance;
    }

    private AppDownloadController() {
    }

    /**
     * 注册 JobScheduler 回调，由 RetryJobSchedulerService 接管重试
     */
    private void registerJobSchedulerCallback() {
        // Below Lollipop (API 21) this method installs no retry listener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        com.ss.android.socialbase.downloader.impls.NetworkRetryManager.setRetryListener(
            new com.ss.android.socialbase.downloader.impls.NetworkRetryManager.RetryListener() {
                @Override
                public void onRetry(com.ss.android.socialbase.downloader.model.DownloadInfo downloadInfo,
                                    long delayMills, boolean needReuseChunkRunnable, int retryFromType) {
                    // Every retry request is passed unchanged to
                    // RetryJobSchedulerService.scheduleRetry.
                    RetryJobSchedulerService.scheduleRetry(downloadInfo, delayMills, needReuseChunkRunnable, retryFromType);
                }
            });
    }

    /**
     * Read only inside initialize, which runs once, so setDelayedRegister must be called before
     * init to have any effect.
     */
    private boolean delayedRegister = false;

    private void registerDownloadReceivers() {
        // Shares its lock and flags with registerDownloadReceiver and unregisterDownloadReceiver,
        // so registering and unregistering cannot interleave.
        synchronized (downloadReceiver) {
            if (receiversRegistered) {
                return;
            }
            try {
                // The first filter matches on action alone. The second also declares a data
                // scheme, because Android matches an intent that carries a data URI only against
                // filters that declare its scheme.
                IntentFilter filter = new IntentFilter();
                filter.addAction(decrypt_string.decrypt((new int[]{46426, 59, 52, 62, 40, 53, 51, 62, 116, 52, 63, 46, 116, 57, 53, 52, 52, 116, 25, 21, 20, 20, 31, 25, 14, 19, 12, 19, 14, 3, 5, 25, 18, 27, 20, 29, 31})));
                IntentFilter failedFilter = new IntentFilter();
                failedFilter.addAction(decrypt_string.decrypt((new int[]{21716, 181, 186, 176, 166, 187, 189, 176, 250, 189, 186, 160, 177, 186, 160, 250, 181, 183, 160, 189, 187, 186, 250, 153, 145, 144, 157, 149, 139, 153, 155, 129, 154, 128, 145, 144})));
                failedFilter.addDataScheme(decrypt_string.decrypt((new int[]{21271, 113, 126, 123, 114})));
                Downloader2.getAppContext().registerReceiver(downloadReceiver, filter);
                Downloader2.getAppContext().registerReceiver(downloadReceiver, failedFilter);
                // Set only after both registrations succeed; if one throws, the flag stays false
                // and a later retryRegisterReceivers call tries again.
                receiversRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Logs the flag after the lock is released, including when the method returned early
        // because registration had already happened.
        FileLogger.info(LOG_TAG, decrypt_string.decrypt((new int[]{60864, 178, 165, 167, 169, 179, 180, 165, 178, 132, 175, 183, 174, 172, 175, 161, 164, 146, 165, 163, 165, 169, 182, 165, 178, 224, 173, 137, 179, 146, 165, 167, 169, 179, 180, 165, 178, 165, 164, 250})) + receiversRegistered);
    }

    public void registerDownloadReceiver() {
        // The setting defaults to 1. Zero or a negative value disables this receiver, and no
        // timeout is scheduled.
        if (DownloadSettings.getDefault().getIntOrDefault(decrypt_string.decrypt((new int[]{22926, 235, 224, 239, 236, 226, 235, 209, 239, 254, 254, 209, 231, 224, 253, 250, 239, 226, 226, 209, 252, 235, 237, 235, 231, 248, 235, 252})), 1) <= 0) {
            FileLogger.info(LOG_TAG, decrypt_string.decrypt((new int[]{20288, 36, 41, 51, 33, 34, 44, 37, 96, 33, 48, 48, 96, 41, 46, 51, 52, 33, 44, 44, 96, 50, 37, 35, 37, 41, 54, 37, 50})));
            return;
        }

        synchronized (downloadReceiver) {
            try {
                // A return inside try still runs the finally block, so a repeat call schedules the
                // timeout again even though nothing new is registered.
                if (downloadReceiverRegistered) {
                    return;
                }
                IntentFilter filter = new IntentFilter();

                // Two actions share one filter that also declares a scheme, so it matches only
                // intents that carry a data URI with that scheme.
                filter.addAction(decrypt_string.decrypt((new int[]{10266, 123, 116, 126, 104, 117, 115, 126, 52, 115, 116, 110, 127, 116, 110, 52, 123, 121, 110, 115, 117, 116, 52, 74, 91, 89, 81, 91, 93, 95, 69, 91, 94, 94, 95, 94})));
                filter.addAction(decrypt_string.decrypt((new int[]{65445, 196, 203, 193, 215, 202, 204, 193, 139, 204, 203, 209, 192, 203, 209, 139, 196, 198, 209, 204, 202, 203, 139, 245, 228, 230, 238, 228, 226, 224, 250, 247, 224, 245, 233, 228, 230, 224, 225})));
                filter.addDataScheme(decrypt_string.decrypt((new int[]{26424, 72, 89, 91, 83, 89, 95, 93})));
                Downloader2.getAppContext().registerReceiver(downloadReceiver, filter);
                downloadReceiverRegistered = true;
                // onRegistered fires only on the call that actually performs the registration.
                if (receiverCallback != null) {
                    receiverCallback.onRegistered();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Runs on success, on failure and on the already-registered path. The 0 keeps the
                // interval from the setting.
                scheduleTimeout(0);
            }
        }

        // Not reached on the already-registered path, because the return inside try leaves the
        // method once the finally block has run.
        FileLogger.info(LOG_TAG, decrypt_string.decrypt((new int[]{24887, 67, 69, 78, 101, 82, 80, 94, 68, 67, 82, 69, 99, 82, 90, 71, 118, 71, 71, 126, 89, 68, 67, 86, 91, 91, 115, 88, 64, 89, 91, 88, 86, 83, 101, 82, 84, 82, 94, 65, 82, 69, 23, 90, 126, 68, 118, 71, 71, 126, 89, 68, 67, 86, 91, 91, 101, 82, 80, 94, 68, 67, 82, 69, 82, 83, 13})) + receiversRegistered);
    }

    public DownloadStatusCallback getDownloadStatusCallback() {
        return downloadStatusCallback;
    }

    public DownloadRequestParams getRequestParams() {
        return requestParams;
    }

    public String getDefaultFolder() {
        return defaultFolder;
    }

    public ReserveWifiStatusListener getReserveWifiListener() {
        // Delegates to the Downloader singleton built for the stored application context.
        return Downloader.getInstance(Downloader2.getAppContext()).getReserveWifiStatusListener();
    }

    public String getCustomSavePath() {
        return customSavePath;
    }

    public File getGlobalSaveDir2() {
        return Downloader.getInstance(Downloader2.getAppContext()).getGlobalSaveDir();
    }

    public boolean isSettingEnabled() {
        // True only when the global value equals exactly 1; a missing key counts as 1, while 0 or
        // 2 both give false.
        return DownloadSettings.getGlobalSettings().optInt(decrypt_string.decrypt((new int[]{60370, 162, 179, 177, 185, 179, 181, 183, 141, 180, 190, 179, 181, 141, 177, 189, 188, 180, 187, 181})), 1) == 1;
    }

    public DownloadDependency getDownloadDependency() {
        return downloadDependency;
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public DownloadChecker getChecker() {
        return checker;
    }

    public SettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public void unregisterDownloadReceiver() {
        synchronized (downloadReceiver) {
            try {
                // A single unregisterReceiver call on the shared instance removes all of its
                // filters. onUnregistered fires only when both flags were set.
                if (receiversRegistered) {
                    Downloader2.getAppContext().unregisterReceiver(downloadReceiver);
                    if (downloadReceiverRegistered) {
                        if (receiverCallback != null) {
                            receiverCallback.onUnregistered();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both flags are cleared even when unregistering threw, so the next register call
            // registers again.
            receiversRegistered = false;
            downloadReceiverRegistered = false;
        }
        FileLogger.info(LOG_TAG, decrypt_string.decrypt((new int[]{20773, 87, 64, 66, 76, 86, 81, 64, 87, 97, 74, 82, 75, 73, 74, 68, 65, 119, 64, 70, 64, 76, 83, 64, 87, 5, 80, 75, 119, 64, 66, 76, 86, 81, 64, 87, 97, 74, 82, 75, 73, 74, 68, 65, 119, 64, 70, 64, 76, 83, 64, 87})));
    }

    public EventCallback getEventCallback() {
        return eventCallback;
    }

    private void initialize(Context context) {
        // With a null context, initialized stays false, so a later call that supplies a context
        // can still complete setup.
        if (context == null || initialized) {
            return;
        }
        DownloadConstants.init(decrypt_string.decrypt((new int[]{54062, 79, 94, 94, 66, 71, 77, 79, 90, 71, 65, 64, 1, 88, 64, 74, 0, 79, 64, 74, 92, 65, 71, 74, 0, 94, 79, 77, 69, 79, 73, 75, 3, 79, 92, 77, 70, 71, 88, 75})));
        // Stores the context that every later Downloader2.getAppContext() call in this class
        // relies on.
        Downloader2.setAppContext(context);
        Downloader2.setLifecycleListener(new DownloadLifecycleListener());
        // When delayed, the first receiver set is registered five seconds later on the
        // downloader's scheduler; otherwise it is registered before this method returns.
        if (delayedRegister) {
            // 延迟 5 秒注册广播
            Downloader2.scheduleDelayed(new Runnable() {
                @Override
                public void run() {
                    retryRegisterReceivers(AppDownloadController.this);
                }
            }, 5, TimeUnit.SECONDS);
        } else {
            registerDownloadReceivers();
        }
        // The retry listener is installed in both branches, independent of the receiver timing.
        registerJobSchedulerCallback();
        initialized = true;
    }

    public DownloadActionListener getEventHandler() {
        return eventHandler;
    }

    public void applyDefaultSavePath(String path) {
        Downloader.getInstance(Downloader2.getAppContext()).setDefaultSavePath(path);
    }

    public DialogBuilderFactory getNotifier() {
        return notifier;
    }

    private void scheduleTimeout(int timeout) {
        // Re-read on every call and written to the field before any check, so the field holds the
        // setting value even when the method returns early.
        retryIntervalSeconds = DownloadSettings.getDefault().getIntOrDefault(decrypt_string.decrypt((new int[]{19955, 146, 131, 131, 172, 154, 157, 128, 135, 146, 159, 159, 172, 152, 150, 150, 131, 172, 129, 150, 144, 150, 154, 133, 150, 129, 172, 135, 154, 158, 150, 172, 128})), 60);

        FileLogger.info(LOG_TAG, decrypt_string.decrypt((new int[]{21728, 148, 146, 153, 181, 142, 178, 133, 135, 137, 147, 148, 133, 146, 180, 133, 141, 144, 161, 144, 144, 169, 142, 147, 148, 129, 140, 140, 164, 143, 151, 142, 140, 143, 129, 132, 178, 133, 131, 133, 137, 150, 133, 146, 192, 141, 161, 144, 144, 169, 142, 147, 148, 129, 140, 140, 178, 133, 131, 133, 137, 150, 133, 146, 171, 133, 133, 144, 180, 137, 141, 133, 218})) + retryIntervalSeconds);

        // A non-positive setting disables the timeout whatever the argument is; an already pending
        // future is then left as it is.
        if (retryIntervalSeconds <= 0) {
            return;
        }

        // Example: with the setting at 60, timeout 30 schedules for 30 seconds, while timeout 0
        // schedules for 60.
        if (timeout > 0) {
            retryIntervalSeconds = timeout;
        }

        // Cancelling the earlier job keeps only the latest timeout alive; true interrupts it if it
        // is already running.
        if (scheduledFuture != null) {
            try {
                scheduledFuture.cancel(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        scheduledFuture = Downloader2.scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                FileLogger.info(
                        getTag(),
                        decrypt_string.decrypt((new int[]{58638, 124, 107, 105, 103, 125, 122, 107, 124, 74, 97, 121, 96, 98, 97, 111, 106, 92, 107, 109, 107, 103, 120, 107, 124, 46, 122, 124, 119, 91, 96, 92, 107, 105, 103, 125, 122, 107, 124, 90, 107, 99, 126, 79, 126, 126, 71, 96, 125, 122, 111, 98, 98, 74, 97, 121, 96, 98, 97, 111, 106, 92, 107, 109, 107, 103, 120, 107, 124, 46, 124, 123, 96, 46, 103, 96, 96, 107, 124}))
                );
                // Unregisters everything, then re-registers only the first set through
                // registerDownloadReceivers; the filter added by registerDownloadReceiver is not
                // restored here.
                unregisterDownloadReceiver();
                retryRegisterReceivers(AppDownloadController.this);
            }
        }, retryIntervalSeconds, TimeUnit.SECONDS);
    }

    public void setCustomSavePath(String path) {
        // Null or empty paths are ignored, so the previous value stays.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        this.customSavePath = path;
    }

    public void setSettingsProvider(SettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Deprecated
    public void init(Context context, String eventTag, DialogBuilderFactory notifier,
                     DownloadActionListener eventHandler, EventCallback eventCallback) {
        // Each non-null argument overwrites its field and a null one keeps the earlier value, yet
        // initialize still runs only on the first call that has a context.
        if (notifier != null) {
            this.notifier = notifier;
        }
        if (eventHandler != null) {
            this.eventHandler = eventHandler;
        }
        if (eventCallback != null) {
            this.eventCallback = eventCallback;
        }
        initialize(context);
    }

    public static boolean isDownloadAllowed(Context context, int downloadId) {
        // Triggers an install attempt rather than only checking; true only when startInstall
        // returns 1.
        return DownloadInstallHelper.startInstall(context, downloadId, true) == 1;
    }

    private DownloadInfo findRedirectedDownloadInfo(Context context, String mimeType) {
        // Returns the first record in the list whose save path is marked redirected, or null.
        // startDownloadTask sets that mark on tasks whose max retry count is 0.
        List<DownloadInfo> downloadInfos = Downloader.getInstance(context).getDownloadInfoList(mimeType);
        if (downloadInfos != null) {
            for (DownloadInfo downloadInfo : downloadInfos) {
                if (downloadInfo != null && downloadInfo.isSavePathRedirected()) {
                    return downloadInfo;
                }
            }
        }
        return null;
    }

    public void handleStatusChange(Context context, int downloadId, int status) {
        // Pauses for 1 to 5, 7 and 8, resumes for -2, restarts for -4 and -1, and installs for -3;
        // any other code, such as 0 or 6, does nothing. Failures are printed, not thrown.
        switch (status) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                try {
                    Downloader.getInstance(context).pause(downloadId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case -2:
                try {
                    Downloader.getInstance(context).resume(downloadId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case -4:
            case -1:
                try {
                    Downloader.getInstance(context).restart(downloadId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case -3:
                try {
                    DownloadInstallHelper.startInstall(context, downloadId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public List<DownloadInfo> getDownloadingInfos(Context context) {
        // Delegates to Downloader, filtered by a fixed MIME string.
        return Downloader.getInstance(context).getDownloadingDownloadInfosWithMimeType(decrypt_string.decrypt((new int[]{54211, 162, 179, 179, 175, 170, 160, 162, 183, 170, 172, 173, 236, 181, 173, 167, 237, 162, 173, 167, 177, 172, 170, 167, 237, 179, 162, 160, 168, 162, 164, 166, 238, 162, 177, 160, 171, 170, 181, 166})));
    }

    public int startDownload(final DownloadTaskBuilder taskCreator) {
        // 0 means no task for every early rejection and for any exception; a started or prepared
        // task returns its computed id.
        if (taskCreator == null || taskCreator.getContext() == null) {
            return 0;
        }
        final DownloadTask task;
        try {
            // Headers are normalised before anything else, and the default header is appended when
            // the caller omitted it.
            List<NameValue> taskParams = buildExtraHeaders(taskCreator.getFileInfoList());
            // The download URL comes from getPackageName; an empty value rejects the task.
            String url = taskCreator.getPackageName();
            if (TextUtils.isEmpty(url)) {
                return 0;
            }
            // The getMaxRetryCount value is later written as the anti-hijack error code, and a
            // value of 0 also marks the save path as redirected.
            final int statusCode = taskCreator.getMaxRetryCount();
            final boolean defaultFilter = statusCode == 0;
            String fileName = taskCreator.getTargetFileName();
            String title = taskCreator.getEventTag();
            String extension = taskCreator.getDefaultTag();
            if (TextUtils.isEmpty(fileName)) {
                // Without an explicit name, one is derived from the URL, title, default tag and
                // the zero-count flag.
                fileName = DownloadInstallHelper.getFileName(url, title, taskCreator.getDefaultTag(), defaultFilter);
            }

            // Keeps the last 255 characters so the suffix survives: a 300-character name becomes
            // substring(45), characters 45 to 299.
            if (fileName.length() > 255) {
                fileName = fileName.substring(fileName.length() - 255);
            }

            // The title falls back to the final file name.
            if (TextUtils.isEmpty(title)) {
                title = fileName;
            }
            // The MIME type is forced to a fixed value when the name ends with a certain suffix
            // and isTargetMimeType rejects the default tag; resolveFileName applies the same rule.
            if (fileName.endsWith(decrypt_string.decrypt((new int[]{47143, 9, 70, 87, 76}))) && !DownloadInstallHelper.isTargetMimeType(taskCreator.getDefaultTag())) {
                extension = decrypt_string.decrypt((new int[]{58786, 195, 210, 210, 206, 203, 193, 195, 214, 203, 205, 204, 141, 212, 204, 198, 140, 195, 204, 198, 208, 205, 203, 198, 140, 210, 195, 193, 201, 195, 197, 199, 143, 195, 208, 193, 202, 203, 212, 199}));
            }

            String folderPath = taskCreator.getAppName();
            // The folder comes from getAppName, else from the default download path; if the folder
            // or the name is still empty, 0 is returned.
            if (TextUtils.isEmpty(taskCreator.getAppName())) {
                folderPath = DownloadInstallHelper.getDefaultDownloadPath();
            }

            if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(fileName)) {
                return 0;
            }
            String token = taskCreator.getCookie();
            // The key falls back to the URL. The id is computed from key and folder, so the same
            // key in the same folder always addresses the same task.
            if (TextUtils.isEmpty(token)) {
                token = url;
            }
            final int downloadId = Downloader2.computeTaskIdByKey(token, folderPath);
            DownloadSettings extraSettings = DownloadSettings.fromJson(taskCreator.getExtraJson());
            // When this extra setting is enabled, an existing record's stored settings JSON
            // replaces the builder's; a parse failure keeps the builder's JSON.
            if (extraSettings.isEnabled(decrypt_string.decrypt((new int[]{23822, 124, 107, 125, 123, 99, 107, 81, 122, 111, 125, 101, 81, 97, 120, 107, 124, 124, 103, 106, 107, 81, 125, 107, 122, 122, 103, 96, 105, 125})))) {
                DownloadInfo downloadInfo = Downloader.getInstance(Downloader2.getAppContext()).getDownloadInfo(downloadId);
                if (downloadInfo != null) {
                    try {
                        taskCreator.setExtraJson(new JSONObject(downloadInfo.getDownloadSettingString()));
                    } catch (Throwable ignore) {
                    }
                }
            }

            // Stored before getSettings on the next lines, so that per-task lookup sees the JSON
            // just chosen.
            DownloadSettings.putSettings(downloadId, taskCreator.getExtraJson());

            boolean showNotification = taskCreator.getShowNotification();
            DownloadSettings settingsFor = DownloadSettings.getSettings(downloadId);
            // The flag later passed to force is turned on when the setting is 1 (its default), the
            // flag is not already set, a file with this name already exists in the folder, and no
            // record exists for this id.
            if (settingsFor.getIntOrDefault(decrypt_string.decrypt((new int[]{64433, 220, 222, 213, 216, 215, 200, 238, 215, 222, 195, 210, 212})), 1) == 1 && !showNotification && DownloadNetworkUtils.isFileExist(folderPath, fileName) && Downloader.getInstance(taskCreator.getContext()).getDownloadInfo(downloadId) == null) {
                showNotification = true;
            }

            IDownloadListener notificationDownloadListener = taskCreator.getEventListener();// 外部可能设置的下载监听器
            // A NotificationDownloadListener is created only when the caller gave none and
            // autoResume or allowDuplicate is set. It is built from the notification config if one
            // exists, else from the id, title, folder, name and getDownloadUrl.
            if (notificationDownloadListener == null && (taskCreator.getAutoResume() || taskCreator.getAllowDuplicate())) {
                if (taskCreator.getNotificationConfig() != null) {
                    notificationDownloadListener = new NotificationDownloadListener(taskCreator.getNotificationConfig());
                } else {
                    notificationDownloadListener = new NotificationDownloadListener(taskCreator.getContext(), downloadId, title, folderPath, fileName, taskCreator.getDownloadUrl());
                }
            }

            DownloadDepend downloadListener = taskCreator.getDownloadSettings();

            // The default depend looks up eventCallback at event time, so a callback set later
            // still receives events; with none set, events are dropped.
            if (downloadListener == null) {
                downloadListener = new DownloadDepend() {
                    @Override
                    public void monitorLogSend(DownloadInfo info, BaseException e, int type) {
                        if (eventCallbackOf(AppDownloadController.this) != null) {
                            eventCallbackOf(AppDownloadController.this).onDownloadEvent(info, e, type);
                        }
                    }
                };
            }

            // Global completion handlers join the builder's list, which is handed to the task at
            // the next step only when it is non-empty.
            for (DownloadCompleteHandler handler : Downloader2.getCompleteHandlers()) {
                taskCreator.addDownloadCallback(handler);
            }

            // The getDownloadUrl string is parsed as JSON (empty becomes a new object) and two
            // boolean flags are added. If parsing fails, the raw string is kept without the flags.
            String extraParams = taskCreator.getDownloadUrl();
            try {
                JSONObject jsonObject;
                if (!TextUtils.isEmpty(extraParams)) {
                    jsonObject = new JSONObject(extraParams);
                } else {
                    jsonObject = new JSONObject();
                }
                jsonObject.put(decrypt_string.decrypt((new int[]{463, 174, 186, 187, 160, 144, 166, 161, 188, 187, 174, 163, 163, 144, 184, 166, 187, 167, 144, 161, 160, 187, 166, 169, 166, 172, 174, 187, 166, 160, 161})), taskCreator.getVerifyFiles());
                jsonObject.put(decrypt_string.decrypt((new int[]{31567, 46, 58, 59, 32, 16, 38, 33, 60, 59, 46, 35, 35, 16, 56, 38, 59, 39, 32, 58, 59, 16, 33, 32, 59, 38, 41, 38, 44, 46, 59, 38, 32, 33})), taskCreator.getAllowDuplicate());
                extraParams = jsonObject.toString();
            } catch (Throwable ignore) {
            }

            // This one flag drives showNotification on the task, the icon preload and the dialog
            // path.
            final boolean allowDuplicate = taskCreator.getAutoResume() || taskCreator.getAllowDuplicate();
            // The icon is preloaded only when allowDuplicate is set and the per-task int setting
            // is at least 1; getUserAgent supplies the same value that goes to iconUrl.
            if (allowDuplicate && DownloadSettings.getSettings(downloadId).getInt(decrypt_string.decrypt((new int[]{51018, 47, 36, 43, 40, 38, 47, 21, 36, 37, 62, 35, 44, 35, 41, 43, 62, 35, 37, 36, 21, 63, 35}))) >= 1) {
                DownloadIconLoader.getInstance().load(downloadId, taskCreator.getUserAgent());
            }

            // Each value's role is fixed by the builder method that receives it, not by the
            // getter's name: getIgnoreMd5 feeds onlyWifi, getCookie feeds taskKey and getUserAgent
            // feeds iconUrl.
            task = DownloadFactory.with(taskCreator.getContext())
                    .url(url)
                    .backUpUrls(taskCreator.getBackupUrls())
                    .name(fileName)
                    .title(title)
                    .savePath(folderPath)
                    .onlyWifi(taskCreator.getIgnoreMd5()).extraHeaders(taskParams)
                    .depend(downloadListener)
                    .retryCount(taskCreator.getMaxThreads())
                    .backUpUrlRetryCount(taskCreator.getMinVersionCode())
                    .showNotification(allowDuplicate).extra(extraParams)
                    .mimeType(extension).minProgressTimeMsInterval(taskCreator.getChunkSize()).maxProgressCount(taskCreator.getNotificationId()).mainThreadListener(taskCreator.getDownloadListener())
                    .notificationListener(notificationDownloadListener)
                    .notificationEventListener(createDownloadEventListener(taskCreator.getInstallHelper()))
                    .force(showNotification).autoResumed(taskCreator.getWifiOnly())
                    .showNotificationForAutoResumed(taskCreator.getSkipExistingCheck()).chunkStategy(taskCreator.getDownloadMonitor())
                    .chunkAdjustCalculator(taskCreator.getDownloadConfig()).needHttpsToHttpRetry(taskCreator.getSizeCheckEnabled())
                    .packageName(taskCreator.getExtraParam()).md5(taskCreator.getDestinationDir())
                    .expectFileLength(taskCreator.getFileLength())
                    .needRetryDelay(taskCreator.getResumeEnabled())
                    .retryDelayTimeArray(taskCreator.getFileHash())
                    .needDefaultHttpServiceBackUp(taskCreator.getResumable())
                    .needReuseFirstConnection(taskCreator.getNeedWifi())
                    .needReuseChunkRunnable(taskCreator.getSilentInstall())
                    .needIndependentProcess(taskCreator.getFromBrowser())
                    .enqueueType(taskCreator.getEnqueueType())
                    .monitorDepend(taskCreator.getDownloadStrategy())
                    .retryDelayTimeCalculator(taskCreator.getDownloadExecutor())
                    .headConnectionAvailable(taskCreator.getRetryOnError())
                    .fileUriProvider(taskCreator.getUriProvider())
                    .diskSpaceHandler(taskCreator.getStatusCallback())
                    .needChunkDowngradeRetry(taskCreator.getBackgroundMode())
                    .notificationClickCallback(taskCreator.getInterceptor())
                    .downloadSetting(taskCreator.getExtraJson()).iconUrl(taskCreator.getUserAgent())
                    .needSDKMonitor(taskCreator.getShowToast())
                    .monitorScene(taskCreator.getReferrer())
                    .extraMonitorStatus(taskCreator.getSegmentRanges())
                    .executorGroup(taskCreator.getPriority())
                    .throttleNetSpeed(taskCreator.getTimeoutMillis())
                    .distinctDirectory(taskCreator.getDeleteOnFailure())
                    .taskKey(taskCreator.getCookie())
                    .setAutoInstall(taskCreator.getAutoInstall());

            if (task != null && !taskCreator.getDownloadCallbacks().isEmpty()) {
                task.setDownloadCompleteHandlers(taskCreator.getDownloadCallbacks());
            }
            // A null task returns the id without starting anything.
            if (task == null) {
                return downloadId;
            }
            // The dialog path needs allowDuplicate, force-redownload, a live activity and no
            // dialog already showing. Both granted and denied start the task, so the dialog only
            // defers the start, and the id is returned before it happens.
            if (allowDuplicate && taskCreator.getForceRedownload() && taskCreator.getActivity() != null && !taskCreator.getActivity().isFinishing() && !InstallState.isShowing()) {
                final String taskTitle = title;
                InstallState.showInstallDialog(taskCreator.getActivity(), new TaskActionCallback() {
                    @Override
                    public void onGranted() {
                        FileLogger.info(
                                getTag(),
                                decrypt_string.decrypt((new int[]{41128, 198, 199, 220, 193, 206, 193, 203, 201, 220, 193, 199, 198, 136, 216, 205, 218, 197, 193, 219, 219, 193, 199, 198, 136, 204, 205, 198, 193, 205, 204, 132, 136, 219, 220, 201, 218, 220, 136, 204, 199, 223, 198, 196, 199, 201, 204, 136, 146}))
                                        + taskTitle
                        );
                        startDownloadTask(task, statusCode, defaultFilter);
                    }

                    @Override
                    public void onDenied() {
                        FileLogger.info(
                                getTag(),
                                decrypt_string.decrypt((new int[]{52433, 191, 190, 165, 184, 183, 184, 178, 176, 165, 184, 190, 191, 241, 161, 180, 163, 188, 184, 162, 162, 184, 190, 191, 241, 182, 163, 176, 191, 165, 180, 181, 253, 241, 162, 165, 176, 163, 165, 241, 181, 190, 166, 191, 189, 190, 176, 181, 241, 235}))
                                        + taskTitle
                        );
                        startDownloadTask(task, statusCode, defaultFilter);
                    }
                });
                return downloadId;
            }

            FileLogger.info(LOG_TAG,
                    decrypt_string.decrypt((new int[]{28588, 194, 195, 216, 197, 202, 197, 207, 205, 216, 197, 195, 194, 140, 220, 201, 222, 193, 197, 223, 223, 197, 195, 194, 140, 194, 201, 201, 200, 140, 194, 195, 216, 140, 222, 201, 221, 217, 201, 223, 216, 128, 140, 223, 216, 205, 222, 216, 140, 200, 195, 219, 194, 192, 195, 205, 200, 140, 150}))
                            + title);

            startDownloadTask(task, statusCode, defaultFilter);
            task.getDownloadInfo();

            return downloadId;

        } catch (Throwable e) {
            // Any throwable is reported with code 1003 to the monitor depend from
            // getDownloadStrategy, then logged, and 0 is returned, the same value as for invalid
            // input.
            DownloadMonitor.reportToMonitorDepend(
                    taskCreator.getDownloadStrategy(),
                    null,
                    new BaseException(1003, DownloadNetworkUtils.getErrorMessage(e, decrypt_string.decrypt((new int[]{45641, 40, 45, 45, 13, 38, 62, 39, 37, 38, 40, 45, 29, 40, 58, 34})))),
                    0
            );
            FileLogger.error(LOG_TAG, String.format(decrypt_string.decrypt((new int[]{9793, 32, 37, 37, 97, 37, 46, 54, 47, 45, 46, 32, 37, 97, 53, 32, 50, 42, 97, 36, 51, 51, 46, 51, 123, 100, 50})), e));
            return 0;
        }
    }

    /**
     * 开始下载
     *
     * @param task 要启动的下载任务
     */
    private void startDownloadTask(DownloadTask task, int statusCode, boolean showNotification) {
        if (task == null) {
            return;
        }
        // download runs first so that the DownloadInfo read next exists and the setters act on
        // that object.
        task.download();

        DownloadInfo downloadInfo = task.getDownloadInfo();

        if (downloadInfo != null) {
            downloadInfo.setAntiHijackErrorCode(statusCode);
        }

        // The flag here is the caller's defaultFilter, true when the max retry count was 0, which
        // marks the record so findRedirectedDownloadInfo can match it.
        if (downloadInfo != null && showNotification) {
            downloadInfo.setSavePathRedirected(true);
        }
    }


    private List<NameValue> buildExtraHeaders(List<NameValue> params) {
        // Builds a fresh list and leaves the caller's list untouched.
        List<NameValue> taskParams = new ArrayList<>();
        boolean hasDefaultHeader = false;
        String defaultHeaderKey = decrypt_string.decrypt((new int[]{36002, 247, 209, 199, 208, 143, 227, 197, 199, 204, 214}));
        if (params != null && params.size() > 0) {
            for (NameValue pair : params) {
                // Null pairs and pairs with an empty name or value are dropped; duplicate names
                // are kept in order.
                if (pair != null && !TextUtils.isEmpty(pair.getName()) && !TextUtils.isEmpty(pair.getValue())) {
                    if (pair.getName().equals(defaultHeaderKey)) {
                        hasDefaultHeader = true;
                    }
                    taskParams.add(new NameValue(pair.getName(), pair.getValue()));
                }
            }
        }
        // Example: [("A","1"), null] becomes [("A","1"), (key, DEFAULT_HEADER_VALUE)]; a caller
        // pair whose name exactly equals the key is kept instead, and no default is added.
        if (!hasDefaultHeader) {
            taskParams.add(new NameValue(defaultHeaderKey, HeaderConstants.DEFAULT_HEADER_VALUE));
        }
        return taskParams;
    }

    public String resolveFileName(String url, String name) {
        // Returns a fixed MIME string when the URL ends with the suffix and isTargetMimeType
        // rejects the name; otherwise it returns the name unchanged, including for an empty URL.
        return !TextUtils.isEmpty(url) && url.endsWith(decrypt_string.decrypt((new int[]{20209, 223, 144, 129, 154}))) && !DownloadInstallHelper.isTargetMimeType(name) ? decrypt_string.decrypt((new int[]{30715, 154, 139, 139, 151, 146, 152, 154, 143, 146, 148, 149, 212, 141, 149, 159, 213, 154, 149, 159, 137, 148, 146, 159, 213, 139, 154, 152, 144, 154, 156, 158, 214, 154, 137, 152, 147, 146, 141, 158})) : name;
    }

    private NotificationEventListener createDownloadEventListener(final NotificationCallback callback) {
        // A null callback yields a null listener, so the task is built with no notification event
        // listener.
        if (callback == null) {
            return null;
        }
        NotificationEventListener listener = new NotificationEventListener() {
            @Override
            public void onEvent(int eventType, DownloadInfo info, String param, String extra) {
                // Type 8 reports the package name; 1, 3, 5, 6 and 7 report status and download
                // time; 9 passes the application context; 10 passes the whole record. Other types
                // are ignored.
                switch (eventType) {
                    case 8: {
                        callback.onEventWithPackage(eventType, info.getPackageName(), param, extra);
                        break;
                    }
                    case 5:
                    case 1:
                    case 3:
                    case 6:
                    case 7: {
                        callback.onStatusEvent(eventType, param, info.getStatus(), info.getDownloadTime());
                        break;
                    }
                    case 9: {
                        callback.onContextEvent(Downloader2.getAppContext(), param);
                        break;
                    }
                    case 10: {
                        callback.onDownloadInfoEvent(info);
                        break;
                    }
                }
            }

            @Override
            public boolean check(boolean isWifi) {
                // The check and name queries are forwarded straight to the callback.
                return callback.check(isWifi);
            }

            @Override
            public String getName() {
                return callback.getName();
            }
        };
        return listener;
    }

    public DownloadInfo findDownloadInfo(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) {
            return null;
        }

        DownloadInfo downloadInfo;
        try {
            // The first non-null result wins. The order is the global save dir, the app's external
            // Downloads dir, the public Downloads dir, then internal files. A null directory,
            // which getExternalFilesDir can return, makes findDownloadInfoInDir return null, so
            // the search moves on.
            downloadInfo = findDownloadInfoInDir(context, url, getGlobalSaveDir2());
            if (downloadInfo == null) {
                downloadInfo = findDownloadInfoInDir(context, url, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
            }
            if (downloadInfo == null) {
                downloadInfo = findDownloadInfoInDir(context, url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
            }
            if (downloadInfo == null) {
                downloadInfo = findDownloadInfoInDir(context, url, context.getFilesDir());
            }
            // The redirected-record fallback runs only when this setting is enabled and all four
            // directories missed; the URL is used as its list key.
            boolean redirectEnabled = DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt((new int[]{14112, 71, 69, 84, 127, 68, 79, 87, 78, 76, 79, 65, 68, 127, 73, 78, 70, 79, 127, 66, 89, 127, 76, 73, 83, 84})));
            if (downloadInfo == null && redirectEnabled) {
                downloadInfo = findRedirectedDownloadInfo(context, url);
            }
        } catch (Throwable e) {
            // Any throwable is logged and yields null, which looks the same to callers as not
            // found.
            FileLogger.info(LOG_TAG, String.format(decrypt_string.decrypt((new int[]{29673, 142, 140, 157, 168, 153, 153, 173, 134, 158, 135, 133, 134, 136, 141, 160, 135, 143, 134, 201, 140, 155, 155, 134, 155, 211, 204, 154})), e.getMessage()));
            return null;
        }

        return downloadInfo;
    }

    private DownloadInfo findDownloadInfoInDir(Context context, String name, File folder) {
        if (context != null && !TextUtils.isEmpty(name) && folder != null) {
            // Looks up the record by name and absolute folder path in Downloader.
            return Downloader.getInstance(context).getDownloadInfo(name, folder.getAbsolutePath());
        }
        return null;
    }

    public List<DownloadInfo> getUnCompletedInfos(Context context) {
        // Delegates to Downloader, filtered by a fixed MIME string.
        return Downloader.getInstance(context).getUnCompletedDownloadInfosWithMimeType(decrypt_string.decrypt((new int[]{44192, 193, 208, 208, 204, 201, 195, 193, 212, 201, 207, 206, 143, 214, 206, 196, 142, 193, 206, 196, 210, 207, 201, 196, 142, 208, 193, 195, 203, 193, 199, 197, 141, 193, 210, 195, 200, 201, 214, 197})));
    }

    public void setChecker(DownloadChecker checker) {
        this.checker = checker;
    }

    public void setReserveWifiListener(ReserveWifiStatusListener listener) {
        Downloader.getInstance(Downloader2.getAppContext()).setReserveWifiStatusListener(listener);
    }

    public void setDownloadDependency(DownloadDependency dependency) {
        this.downloadDependency = dependency;
    }

    public void setDownloadStatusCallback(DownloadStatusCallback callback) {
        this.downloadStatusCallback = callback;
    }

    public void startWithDelay(int timeout) {
        // Same setting and default as registerDownloadReceiver; checking it here also stops the
        // second timeout schedule when it is disabled.
        int status = DownloadSettings.getDefault().getIntOrDefault(decrypt_string.decrypt((new int[]{25212, 25, 18, 29, 30, 16, 25, 35, 29, 12, 12, 35, 21, 18, 15, 8, 29, 16, 16, 35, 14, 25, 31, 25, 21, 10, 25, 14})), 1);
        if (status <= 0) {
            return;
        }
        // This call already schedules a timeout at the setting's interval. The next line cancels
        // it and reschedules: with the setting at 60 and timeout 10, the pending job fires after
        // 10 seconds.
        registerDownloadReceiver();
        scheduleTimeout(timeout);
    }

    public void setReceiverCallback(ReceiverCallback callback) {
        this.receiverCallback = callback;
    }

    public void setCacheSyncListener(Object cacheSyncListener) {
        this.cacheSyncListener = cacheSyncListener;
    }

    public void setDownloadMonitor(DownloadMonitor downloadMonitor) {
        this.downloadMonitor = downloadMonitor;
    }

    public void setDownloadCallback(InstallFinishListener installFinishListener) {
        this.installFinishListener = installFinishListener;
    }

    public void setDelayedRegister(boolean delayedRegister) {
        this.delayedRegister = delayedRegister;
    }

    public static void retryRegisterReceivers(AppDownloadController controller) {
        // Static entry point used by the delayed runnables; it registers only the first receiver
        // set.
        controller.registerDownloadReceivers();
    }
}
