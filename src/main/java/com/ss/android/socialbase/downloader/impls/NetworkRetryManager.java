/*
 * Tracks failed downloads and retries them, either per task after a growing delay or for every
 * pending task when connectivity or the app's foreground state changes. handleDownloadInfo filters
 * by MIME type and passes work to handleRetry. handleRetry creates or reuses a RetryRecord in the
 * shared tasks array, marks it scheduled, and then either notifies the static RetryListener or
 * posts a delayed message keyed by task id to the main-thread handler. handleMessage sends what 0
 * to retryAllTasks, which picks records through shouldRetry, and sends any other what to retryNow.
 * Both paths end in retryTaskNow on the default executor, which unschedules the record and then
 * restarts, drops or reschedules the download according to its status. activeCount counts
 * scheduled records and gates the global checks.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.DownloadCacheService;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.exception.OutOfSpaceException;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Singleton that receives main-thread handler messages and foreground/background callbacks, and
 * turns both into retry passes.
 */
public class NetworkRetryManager implements Handler.Callback, ForegroundMonitor.ForegroundListener {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile NetworkRetryManager instance;
    /**
     * Runs on the main looper; message what 0 means a global check, and any other what is the id
     * of a task to retry.
     */
    private final Handler handler;
    /**
     * Read once at construction; when true, the listener path in handleRetry advances the record's
     * time, count and interval itself.
     */
    private final boolean timeRecordEnabled;

    /**
     * Static, so it is shared by the singleton; createRetryRecord reads it when each record is
     * built, and handleRetry reads it on each call.
     */
    private static RetryListener retryListener;
    /**
     * Retry records keyed by task id; every mutation and iteration synchronizes on this array
     * itself.
     */
    private final SparseArray<RetryRecord> tasks;
    private final Context context;
    /**
     * Set lazily, either by the network-callback registration on the executor or by the first
     * getNetworkType call.
     */
    private ConnectivityManager connectivityManager;
    /**
     * Number of records whose scheduled flag is true; it changes only under the tasks lock and is
     * clamped at zero when decremented.
     */
    private int activeCount = 0;
    /**
     * Time of the last accepted delayedRetry; non-forced checks within 10 seconds of it are
     * dropped.
     */
    private long lastNetworkCheckTime;

    /**
     * context is assigned before registerNetworkCallback2 because the runnable posted there reads
     * it, and the handler must exist before any callback can reach delayedRetry.
     */
    private NetworkRetryManager() {
        this.handler = new Handler(Looper.getMainLooper(), this);
        this.tasks = new SparseArray<>();
        this.context = Downloader2.getAppContext();
        registerNetworkCallback2();
        timeRecordEnabled = DownloadNetworkUtils.isTimeRecordEnabled();
        // Registers for foreground changes so onBackground and onForeground can trigger global
        // retry passes.
        ForegroundMonitor.getInstance().addListener(this);
    }

    private void registerNetworkCallback2() {
        // The callback is registered only when this setting equals 1; the default 0 leaves it off.
        if(DownloadSettings.getDefault().getIntOrDefault(decrypt_string.decrypt(new int[]{36577, 148, 146, 132, 190, 143, 132, 149, 150, 142, 147, 138, 190, 130, 128, 141, 141, 131, 128, 130, 138}), 0) != 1){
            return;
        }
        // Registration runs on the executor, so the constructor returns before the callback
        // exists.
        Downloader2.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (context == null) {
                        return;
                    }
                    // NetworkRequest and registerNetworkCallback need API 21, so older devices
                    // skip registration.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        return;
                    }
                    connectivityManager = (ConnectivityManager) context.getApplicationContext()
                            .getSystemService(decrypt_string.decrypt(new int[]{41326, 13, 1, 0, 0, 11, 13, 26, 7, 24, 7, 26, 23}));
                    // The request is built with no extra criteria; each onAvailable forces a
                    // global pass with trigger 1, which skips the 10-second throttle.
                    connectivityManager.registerNetworkCallback(
                            new NetworkRequest.Builder()
                                    .build(),
                            new ConnectivityManager.NetworkCallback() {
                                @Override
                                public void onAvailable(Network network) {
                                    FileLogger.verbose(decrypt_string.decrypt(new int[]{14260, 230, 209, 192, 198, 205, 231, 215, 220, 209, 208, 193, 216, 209, 198}),
                                            decrypt_string.decrypt(new int[]{20610, 236, 231, 246, 245, 237, 240, 233, 162, 237, 236, 195, 244, 227, 235, 238, 227, 224, 238, 231, 184, 162}));
                                    delayedRetry(1, true);
                                }
                            });
                } catch (Exception e) {
                    // A failure is only printed, so no callback is active and connectivityManager
                    // may stay null until getNetworkType sets it.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns 0 when offline, 1 for a connected non-Wi-Fi network and 2 for Wi-Fi; any exception
     * is reported as 0, which callers treat as offline.
     */
    private int getNetworkType() {
        try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(decrypt_string.decrypt(new int[]{25553, 178, 190, 191, 191, 180, 178, 165, 184, 167, 184, 165, 168}));
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 2;
                }
                return 1;
            }
            return 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Runs on the main thread and returns true so the message counts as consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {

        if (msg.what == 0) {
            //网络重连
            int trigger = msg.arg1;
            // arg1 and arg2 carry the trigger and the force flag packed by delayedRetry.
            boolean force = (msg.arg2 == 1);
            retryAllTasks(trigger, force);
        } else {
            //单任务重试
            final String msgDescribe = decrypt_string.decrypt(new int[]{30126, 198, 207, 192, 202, 194, 203, 227, 203, 221, 221, 207, 201, 203, 130, 142, 202, 193, 253, 205, 198, 203, 202, 219, 194, 203, 220, 252, 203, 218, 220, 215, 130, 142, 199, 202, 142, 147, 142}) + msg.what;
            FileLogger.debug(decrypt_string.decrypt(new int[]{52311, 5, 50, 35, 37, 46, 4, 52, 63, 50, 51, 34, 59, 50, 37}),msgDescribe);
            // Here what is the task id posted by handleRetry's delayed per-task timer.
            retryNow(msg.what);
        }
        return true;
    }

    /**
     * Runs on the executor, and returns early when nothing is scheduled or the device is offline.
     * Matching records are collected under the lock and retried only after it is released, because
     * retryTaskNow can call removeTask, which would shift SparseArray indexes during the loop.
     */
    private void retryAllTasks(final int trigger, final boolean force) {
        Downloader2.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (activeCount <= 0) {
                        return;
                    }
                    int networkType = getNetworkType();
                    if (networkType == 0) {
                        return;
                    }
                    FileLogger.debug(decrypt_string.decrypt(new int[]{10234, 168, 159, 142, 136, 131, 169, 153, 146, 159, 158, 143, 150, 159, 136}),
                            decrypt_string.decrypt(new int[]{42882, 230, 237, 209, 225, 234, 231, 230, 247, 238, 231, 195, 238, 238, 214, 227, 241, 233, 208, 231, 246, 240, 251, 184, 162, 239, 213, 227, 235, 246, 235, 236, 229, 208, 231, 246, 240, 251, 214, 227, 241, 233, 241, 193, 237, 247, 236, 246, 162, 191, 162}) + activeCount);
                    long now = System.currentTimeMillis();
                    List<RetryRecord> willRetry = new ArrayList<>();
                    synchronized (tasks) {
                        for (int idx = 0; idx < tasks.size(); idx++) {
                            RetryRecord retryRecord = tasks.valueAt(idx);
                            if (retryRecord == null) {
                                continue;
                            }
                            if (retryRecord.shouldRetry(now, trigger, networkType, force)) {
                                if (force) {
                                    // A forced pass puts the record back at its base interval
                                    // before retrying.
                                    retryRecord.resetInterval();
                                }
                                willRetry.add(retryRecord);
                            }
                        }
                    }
                    if (willRetry.size() > 0) {
                        for (RetryRecord record : willRetry) {
                            // reset is false here, so a global pass does not grow the record's
                            // interval.
                            retryTaskNow(record.taskId, networkType, false);
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        });
    }

    /**
     * Builds a record from per-task settings. When no config object exists, the defaults are 60
     * retries, a 60 s interval and a 60 s step. Seconds are multiplied by 1000, and the
     * RetryRecord constructor then clamps the values: a configured interval of 1 becomes 1000 ms
     * and is raised to 3000 ms.
     */
    private RetryRecord createRetryRecord(int taskId){
        DownloadSettings downloadSettings = DownloadSettings.getSettings(taskId);
        int minNetworkType = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{12713, 219, 204, 221, 219, 208, 246, 218, 202, 193, 204, 205, 220, 197, 204}),0);
        //对所有任务重试条件的配置
        JSONObject jsonObjectConfig = downloadSettings.getJSONObject(decrypt_string.decrypt(new int[]{28040, 250, 237, 252, 250, 241, 215, 251, 235, 224, 237, 236, 253, 228, 237, 215, 235, 231, 230, 238, 225, 239}));
        int maxRetryCount = 60;
        int intervalSecond = 60;
        int stepSecond = 60;
        boolean wifiOnly;
        int[] errorCodes;
        if (jsonObjectConfig != null) {
            //所有任务最大重试次数
            maxRetryCount = jsonObjectConfig.optInt(decrypt_string.decrypt(new int[]{48070, 171, 167, 190, 153, 165, 169, 179, 168, 178}), 60);
            //重试间隔秒
            intervalSecond = jsonObjectConfig.optInt(decrypt_string.decrypt(new int[]{5174, 95, 88, 66, 83, 68, 64, 87, 90, 105, 69, 83, 85}), 60);
            //重试间隔递增秒
            stepSecond = jsonObjectConfig.optInt(decrypt_string.decrypt(new int[]{35494, 207, 200, 210, 195, 212, 208, 199, 202, 249, 213, 195, 197, 249, 199, 197, 197, 195, 202, 195, 212, 199, 210, 207, 201, 200}), 60);
            // True only on API 21+, with a listener already set and the config flag equal to 1; it
            // is passed as the constructor's wifiOnly argument.
            wifiOnly = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && retryListener != null && jsonObjectConfig.optInt(decrypt_string.decrypt(new int[]{21516, 121, 127, 105, 83, 102, 99, 110, 83, 127, 111, 100, 105, 104, 121, 96, 105, 126}), 0) == 1);
            // A missing or unparseable list yields null, which isAllowedErrorCode treats as
            // allowing no codes.
            errorCodes = parseIntArray(jsonObjectConfig.optString(decrypt_string.decrypt(new int[]{29470, 127, 114, 114, 113, 105, 65, 123, 108, 108, 113, 108, 65, 125, 113, 122, 123})));
        } else {
            wifiOnly = false;
            errorCodes = null;
        }
        return new RetryRecord(taskId,minNetworkType,maxRetryCount,intervalSecond*1000,stepSecond*1000,wifiOnly,errorCodes);
    }

    /**
     * The first lookup runs without the lock as a fast path; the second, under the lock, keeps two
     * threads from building separate records for the same task.
     */
    private RetryRecord getOrCreateRecord(int taskId) {
        RetryRecord retryRecord = tasks.get(taskId);
        if (retryRecord == null) {
            synchronized (tasks) {
                retryRecord = tasks.get(taskId);
                if(retryRecord==null){
                    retryRecord = createRetryRecord(taskId);
                }
                tasks.put(taskId,retryRecord);
            }
        }
        return retryRecord;
    }

    public void scheduleNetworkCheck() {
        // Trigger 5 without force, so it is subject to the 10-second throttle in delayedRetry.
        delayedRetry(5,false);
    }

    /**
     * Per-task retry state: the final fields hold configuration fixed at creation, and the private
     * fields change as attempts are made.
     */
    public static class RetryRecord {
        public final int taskId;
        public final int minNetworkType;
        public final int maxRetryCount;
        public final int intervalMs;
        public final int stepMs;
        public final boolean retryEnabled;
        public final int[] allowedErrorCodes;

        /**
         * Tells whether this record is counted in activeCount; handleRetry sets it and
         * retryTaskNow clears it, both under the tasks lock.
         */
        private boolean scheduled;
        private int retryCount;
        /**
         * Delay used for the next per-task timer; it starts at intervalMs, grows by stepMs on each
         * increaseInterval, and resetInterval returns it to intervalMs.
         */
        private int currentIntervalMs;
        private long lastTriggerTime;
        /**
         * Not set by the constructor, so it is false until handleRetry copies the download's Wi-Fi
         * requirement into it.
         */
        private boolean wifiOnly;

        /**
         * Clamps the interval to at least 3000 ms and the step to at least 5000 ms; for example
         * (2000, 1000) becomes (3000, 5000).
         */
        public RetryRecord(int taskId, int minNetworkType, int maxRetryCount, int intervalMs, int stepMs, boolean wifiOnly, int[] allowedErrorCodes) {
            if(intervalMs < 3*1000){
                intervalMs = 3*1000;
            }
            if(stepMs < 5*1000){
                stepMs = 5*1000;
            }
            this.taskId = taskId;
            this.minNetworkType = minNetworkType;
            this.maxRetryCount = maxRetryCount;
            this.intervalMs = intervalMs;
            this.stepMs = stepMs;
            // The constructor's wifiOnly argument is stored in retryEnabled, which selects the
            // listener path in handleRetry; the private wifiOnly field is left untouched here.
            this.retryEnabled = wifiOnly;
            this.allowedErrorCodes = allowedErrorCodes;
            this.currentIntervalMs = intervalMs;
        }

        public synchronized void incrementRetryCount() {
            retryCount++;
        }

        public int getCurrentInterval() {
            return currentIntervalMs;
        }

        public void resetInterval() {
            currentIntervalMs = intervalMs;
        }

        public synchronized void increaseInterval() {
            currentIntervalMs += stepMs;
        }

        /**
         * Checks run in order, and the first one that fails returns false. A record passes the
         * trigger check only when minNetworkType is at least the trigger: minNetworkType 3 accepts
         * triggers 1 to 3. The time check compares against the base intervalMs, not the grown
         * interval: with intervalMs 60000, last trigger at 100000 and now 130000, the 30000 ms gap
         * fails unless force is set.
         */
        public boolean shouldRetry(long timeNow, int trigger, int currentNetwork, boolean force) {
            if (!scheduled) {
                FileLogger.debug(decrypt_string.decrypt(new int[]{43639, 37, 18, 3, 5, 14, 36, 20, 31, 18, 19, 2, 27, 18, 5}),
                        decrypt_string.decrypt(new int[]{50386, 177, 179, 188, 128, 183, 166, 160, 171, 232, 242, 191, 155, 161, 133, 179, 187, 166, 187, 188, 181, 128, 183, 166, 160, 171, 242, 187, 161, 242, 180, 179, 190, 161, 183, 254, 242, 160, 183, 166, 167, 160, 188, 242, 180, 179, 190, 161, 183, 243, 243, 243}));
                return false;
            }
            if (minNetworkType < trigger) {
                return false;
            }
            if (retryCount >= maxRetryCount) {
                return false;
            }
            if (wifiOnly && currentNetwork != 2) {
                return false;
            }
            if (!force && timeNow - lastTriggerTime < intervalMs) {
                return false;
            }
            return true;
        }

        /**
         * Synchronized like the other setters, so writes from executor threads are made under the
         * record's lock.
         */
        public synchronized void setLastTriggerTime(long lastTriggerTime) {
            this.lastTriggerTime = lastTriggerTime;
        }
    }


    /**
     * Double-checked locking: the unsynchronized read skips the lock once the instance exists.
     */
    public static NetworkRetryManager getInstance() {
        if(instance == null){
            synchronized (NetworkRetryManager.class) {
                if(instance == null){
                    instance = new NetworkRetryManager();
                }
            }
        }
        return instance;
    }


    @Override
    public void onBackground() {
        // Background uses trigger 3 and foreground uses trigger 4; neither is forced, so both are
        // throttled.
        delayedRetry(3,false);
    }

    @Override
    public void onForeground() {
        delayedRetry(4,false);
    }

    public interface RetryListener {
        void onRetry(DownloadInfo downloadInfo, long delayMs, boolean retry, int currentNetwork);
    }

    public static void setRetryListener(RetryListener retryListener) {
        // Records created before this call keep the wifiOnly value computed without a listener.
        NetworkRetryManager.retryListener = retryListener;
    }

    public void onNetworkReconnected(){
        // Forced with trigger 2, so it bypasses the throttle and replaces any pending global
        // message.
        delayedRetry(2,true);
    }

    /**
     * Handles only downloads whose MIME type equals the target constant, and an empty constant
     * disables handling entirely. The Wi-Fi requirement is true when the download is Wi-Fi-only or
     * paused while reserved for Wi-Fi.
     */
    public void handleDownloadInfo(DownloadInfo downloadInfo){
        if(downloadInfo == null){
            return;
        }
        if(TextUtils.isEmpty(DownloadConstants.TARGET_MIME_TYPE)){
            return;
        }
        if (!DownloadConstants.TARGET_MIME_TYPE.equals(downloadInfo.getMimeType())) {
            return;
        }
        handleRetry(downloadInfo,  (downloadInfo.isOnlyWifi() || downloadInfo.isPauseReserveOnWifi()), getNetworkType());
    }


    /**
     * Does nothing without a failure exception. The limit check uses a strict greater-than, so a
     * record whose retryCount equals maxRetryCount still gets past it.
     */
    private void handleRetry(DownloadInfo info, boolean wifiOnly, int currentNetwork) {
        BaseException ex = info.getFailedException();
        if (ex == null) {
            return;
        }
        RetryRecord retryRecord = getOrCreateRecord(info.getId());
        if(retryRecord.retryCount > retryRecord.maxRetryCount){
            FileLogger.warn(decrypt_string.decrypt(new int[]{59128, 170, 157, 140, 138, 129, 171, 155, 144, 157, 156, 141, 148, 157, 138}),
                    decrypt_string.decrypt(new int[]{6530, 246, 240, 251, 209, 246, 227, 240, 246, 209, 225, 234, 231, 230, 247, 238, 231, 208, 231, 246, 240, 251, 174, 162, 235, 230, 162, 191, 162}) + retryRecord.taskId + decrypt_string.decrypt(new int[]{16091, 247, 251, 182, 137, 190, 175, 169, 162, 152, 180, 174, 181, 175, 251, 230, 251}) + retryRecord.retryCount + decrypt_string.decrypt(new int[]{56514, 238, 226, 175, 163, 186, 129, 173, 183, 172, 182, 226, 255, 226}) + retryRecord.maxRetryCount);
            return;
        }
        int errorCode = ex.getErrorCode();

        // Space errors, network errors and a paused download reserved for Wi-Fi skip the
        // whitelist; any other failure continues only if its code is in allowedErrorCodes.
        if (!DownloadNetworkUtils.isInsufficientSpaceError(ex) && !DownloadNetworkUtils.isNetworkError(ex) && !(info.statusInPause() && info.isPauseReserveOnWifi())) {
            //不在指定异常码中
            if (!isAllowedErrorCode(retryRecord, errorCode)) {
                return;
            }
            FileLogger.debug(decrypt_string.decrypt(new int[]{64172, 254, 201, 216, 222, 213, 255, 207, 196, 201, 200, 217, 192, 201, 222}),
                    decrypt_string.decrypt(new int[]{30375, 198, 203, 203, 200, 208, 135, 194, 213, 213, 200, 213, 135, 196, 200, 195, 194, 139, 135, 206, 195, 135, 154, 135}) + retryRecord.taskId + decrypt_string.decrypt(new int[]{53462, 250, 246, 179, 164, 164, 185, 164, 246, 181, 185, 178, 179, 246, 235, 246}) + errorCode);
        }
        // Refreshed on every call, so shouldRetry always sees the download's latest Wi-Fi
        // requirement.
        retryRecord.wifiOnly = wifiOnly;
        // The flag and the counter change together under the lock, so each record is counted in
        // activeCount at most once.
        synchronized (tasks) {
            if (!retryRecord.scheduled) {
                retryRecord.scheduled = true;
                activeCount++;
            }
        }
        // Captured before the listener path below can grow the interval, so the listener receives
        // the current delay.
        int delay = retryRecord.getCurrentInterval();
        FileLogger.debug(decrypt_string.decrypt(new int[]{9170, 128, 183, 166, 160, 171, 129, 177, 186, 183, 182, 167, 190, 183, 160}),
                decrypt_string.decrypt(new int[]{29094, 210, 212, 223, 245, 210, 199, 212, 210, 245, 197, 206, 195, 194, 211, 202, 195, 244, 195, 210, 212, 223, 156, 134, 207, 194, 134, 155, 134}) + retryRecord.taskId + decrypt_string.decrypt(new int[]{41028, 104, 100, 32, 33, 40, 37, 61, 16, 45, 41, 33, 9, 45, 40, 40, 55, 100, 121, 100}) + delay + decrypt_string.decrypt(new int[]{39133, 241, 253, 176, 138, 188, 180, 169, 180, 179, 186, 143, 184, 169, 175, 164, 137, 188, 174, 182, 174, 253, 224, 253}) + activeCount);
        // Records with retryEnabled hand scheduling to the listener instead of the handler timer;
        // when offline, the interval is reset first, while the delay already captured above is
        // still what the listener receives.
        if (retryRecord.retryEnabled) {
            if (currentNetwork == 0) {
                retryRecord.resetInterval();
            }
            if (retryListener != null) {
                retryListener.onRetry(info, delay, wifiOnly, currentNetwork);
            }
            if (timeRecordEnabled) {
                retryRecord.setLastTriggerTime(System.currentTimeMillis());
                retryRecord.incrementRetryCount();
                retryRecord.increaseInterval();
            }
        } else {
            // With the handler path, a Wi-Fi-bound task gets no per-task timer; it stays scheduled
            // and is left for global passes, where shouldRetry enforces Wi-Fi.
            if (wifiOnly) {
                return;
            }
            // Removing first keeps at most one pending timer per task, since the message what is
            // the task id.
            handler.removeMessages(info.getId());
            handler.sendEmptyMessageDelayed(info.getId(), delay);
        }
    }


    /**
     * Skips the pass when nothing is scheduled. A non-forced call 5000 ms after the last accepted
     * one is dropped, while a forced call always passes and moves the timestamp. A forced call
     * also clears any queued what 0 message so its own trigger and flag win, and the pass runs
     * after 2000 ms.
     */
    private void delayedRetry(int trigger, boolean force) {
        if (activeCount <= 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // Guards lastNetworkCheckTime, which is read and written from the main thread, executor
        // threads and the network callback.
        synchronized (this) {
            if (!force && now - lastNetworkCheckTime < 10 * 1000) {
                return;
            }
            lastNetworkCheckTime = now;
        }
        FileLogger.debug(decrypt_string.decrypt(new int[]{33584, 98, 85, 68, 66, 73, 99, 83, 88, 85, 84, 69, 92, 85, 66}),
                decrypt_string.decrypt(new int[]{37297, 194, 210, 217, 212, 213, 196, 221, 212, 240, 221, 221, 229, 208, 194, 218, 227, 212, 197, 195, 200, 157, 145, 221, 212, 199, 212, 221, 145, 140, 145, 234}) + trigger + decrypt_string.decrypt(new int[]{44769, 188, 205, 193, 135, 142, 147, 130, 132, 193, 220, 193, 186}) + force + decrypt_string.decrypt(new int[]{48131, 94}));
        if (force) {
            handler.removeMessages(0);
        }
        Message msg = Message.obtain();
        msg.what = 0;
        msg.arg1 = trigger;
        msg.arg2 = force?1:0;
        handler.sendMessageDelayed(msg, 2000);
    }

    /**
     * Moves work off the main-thread handler onto the executor; reset is true, so a timer-driven
     * attempt grows the interval.
     */
    public void retryNow(final int taskId) {
        Downloader2.getDefaultExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    retryTaskNow(taskId, getNetworkType(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unschedules the record first so a later handleRetry can count it again. Status -3 or -4
     * drops the record. Status -5, or -2 while reserved for Wi-Fi, notifies the listener when
     * present, updates the cache and drops the record. Only status -1 retries. A missing record
     * means nothing is pending and the call returns.
     */
    private void retryTaskNow(int taskId, int currentNetwork, boolean reset) {
        if (context == null) {
            return;
        }
        RetryRecord retryRecord;
        synchronized (tasks) {
            retryRecord = tasks.get(taskId);
            if (retryRecord==null) {
                return;
            }
            if (retryRecord.scheduled) {
                retryRecord.scheduled = false;
                activeCount--;
                if (activeCount < 0) {
                    activeCount = 0;
                }
            }
        }
        FileLogger.debug(decrypt_string.decrypt(new int[]{50425, 171, 156, 141, 139, 128, 170, 154, 145, 156, 157, 140, 149, 156, 139}),
                decrypt_string.decrypt(new int[]{20534, 82, 89, 101, 85, 94, 83, 82, 67, 90, 83, 68, 100, 83, 66, 68, 79, 127, 88, 101, 67, 84, 98, 94, 68, 83, 87, 82, 12, 22, 82, 89, 65, 88, 90, 89, 87, 82, 127, 82, 22, 11, 22}) + taskId + decrypt_string.decrypt(new int[]{25977, 85, 89, 11, 28, 13, 11, 0, 58, 22, 12, 23, 13, 89, 68, 89}) + retryRecord.retryCount + decrypt_string.decrypt(new int[]{31506, 62, 50, 127, 69, 115, 123, 102, 123, 124, 117, 64, 119, 102, 96, 107, 70, 115, 97, 121, 97, 81, 125, 103, 124, 102, 50, 47, 50}) + activeCount);
        Downloader downloader = Downloader.getInstance(context);
        final DownloadInfo info = downloader.getDownloadInfo(taskId);
        if (info == null) {
            // The downloader no longer knows this task, so its record is discarded.
            removeTask(taskId);
            return;
        }
        FileLogger.info(decrypt_string.decrypt(new int[]{56130, 16, 39, 54, 48, 59, 17, 33, 42, 39, 38, 55, 46, 39, 48}),
                decrypt_string.decrypt(new int[]{56018, 182, 189, 129, 177, 186, 183, 182, 167, 190, 183, 160, 128, 183, 166, 160, 171, 155, 188, 129, 167, 176, 134, 186, 160, 183, 179, 182, 75230, 187, 182, 232}) + taskId);

        int status = info.getRealStatus();
        if (status == -3 || status == -4) {
            removeTask(taskId);
            return;
        }
        if (status == -5 || (status == -2 && info.isPauseReserveOnWifi())) {
            if (status == -2) {
                ReserveWifiStatusListener downloadReserveWifiAuthorityControl = Downloader.getInstance(Downloader2.getAppContext())
                        .getReserveWifiStatusListener();
                if (downloadReserveWifiAuthorityControl != null) {
                    downloadReserveWifiAuthorityControl.onStatusChanged(info, 4, 3);
                }
            }
            DownloadCacheService downloadCache = Downloader2.getDownloadCache();
            if (downloadCache != null) {
                downloadCache.updateDownloadInfo(info);
            }
            removeTask(taskId);
            return;
        }
        // Any other status returns with the record kept in tasks but unscheduled.
        boolean next = true;
        if (status == -1) {
            // When offline without retryEnabled, the method returns and the record waits for a
            // later handleRetry; with retryEnabled, it falls through to rescheduling.
            if(currentNetwork == 0){
                if(!retryRecord.retryEnabled){
                    return;
                }else {
                    next = false;
                }
            }
            BaseException ex = info.getFailedException();
            // A space failure is retried at once only if canResumeDownload allows it; otherwise
            // the task is rescheduled.
            if (next && DownloadNetworkUtils.isInsufficientSpaceError(ex)) {
                if (!canResumeDownload(info, ex)) {
                    next = false;
                }
            }
            // Counted before deciding, so rescheduled attempts also use up the retry budget.
            retryRecord.incrementRetryCount();
            boolean canResume = next;
            if(canResume){
                FileLogger.debug(decrypt_string.decrypt(new int[]{48650, 88, 111, 126, 120, 115, 89, 105, 98, 111, 110, 127, 102, 111, 120}),
                        decrypt_string.decrypt(new int[]{37123, 103, 108, 80, 96, 107, 102, 103, 118, 111, 102, 113, 81, 102, 119, 113, 122, 57, 35, 113, 102, 112, 119, 98, 113, 119, 35, 119, 98, 112, 104, 47, 35, 41, 41, 41, 41, 41, 41, 35, 106, 103, 35, 62, 35}) + retryRecord.taskId);
                retryRecord.setLastTriggerTime(System.currentTimeMillis());
                // Only timer-driven attempts grow the interval; global passes leave it as it is.
                if(reset){
                    retryRecord.increaseInterval();
                }
                info.setRetryScheduleCount(retryRecord.retryCount);
                // Status is read again so a download that left the failed state meanwhile is not
                // restarted.
                if(info.getStatus() == -1){
                    downloader.restart(info.getId());
                }
            }else {
                if(reset){
                    retryRecord.increaseInterval();
                }
                // Hands back to handleRetry, which marks the record scheduled again and sets a new
                // timer or calls the listener.
                handleRetry(info, (info.isOnlyWifi() || info.isPauseReserveOnWifi()), currentNetwork);
            }
        }
    }

    /**
     * Needed space is the exception's required bytes, or else total minus current bytes. When
     * enough space is available the answer is true, and otherwise settings decide. A failed space
     * lookup leaves tempSize at 0, which sends the decision to the last setting.
     */
    private boolean canResumeDownload(DownloadInfo info, BaseException ex) {
        long tempSize = 0;
        try {
            tempSize = DownloadNetworkUtils.getAvailableSpaceBytes(info.getTempPath());
        } catch (BaseException baseException) {
            baseException.printStackTrace();
        }
        if (tempSize < (ex instanceof OutOfSpaceException ? ((OutOfSpaceException) ex).getRequiredSpaceBytes()
                : info.getTotalBytes() - info.getCurBytes())) {
            DownloadSettings downloadSettings = DownloadSettings.getSettings(info.getId());
            if (downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{59422, 109, 110, 127, 125, 123, 65, 120, 119, 114, 114, 65, 110, 127, 108, 106, 65, 122, 113, 105, 112, 114, 113, 127, 122}), 0) != 1) {
                return false;
            }
            if (tempSize > 0) {
                //阈值以MB为单位
                int convertFreshDownloadThreshold = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{38800, 227, 224, 241, 243, 245, 207, 246, 249, 252, 252, 207, 253, 249, 254, 207, 251, 245, 245, 224, 207, 253, 242}), 100);
                // A threshold of zero or less skips the size test and allows the retry.
                if (convertFreshDownloadThreshold > 0) {
                    // The long multiplier keeps large thresholds from overflowing int arithmetic.
                    long resetSize = tempSize - convertFreshDownloadThreshold * 1048576L;
                    final String trigger = decrypt_string.decrypt(new int[]{59458, 48, 39, 54, 48, 59, 98, 49, 33, 42, 39, 38, 55, 46, 39, 120, 98, 35, 52, 35, 43, 46, 35, 32, 46, 39, 98, 127, 98}) + DownloadNetworkUtils.formatBytes(tempSize) + decrypt_string.decrypt(new int[]{13988, 233, 230, 136, 132, 201, 205, 202, 239, 193, 193, 212, 132, 153, 132}) + convertFreshDownloadThreshold + decrypt_string.decrypt(new int[]{48204, 1, 14, 96, 108, 47, 45, 34, 8, 35, 59, 34, 32, 35, 45, 40, 108, 113, 108}) + DownloadNetworkUtils.formatBytes(resetSize) + decrypt_string.decrypt(new int[]{52400, 253, 242});
                    FileLogger.debug(decrypt_string.decrypt(new int[]{1609, 27, 44, 61, 59, 48, 26, 42, 33, 44, 45, 60, 37, 44, 59}), trigger);
                    if (resetSize <= 0) {
                        FileLogger.warn(decrypt_string.decrypt(new int[]{1609, 27, 44, 61, 59, 48, 26, 42, 33, 44, 45, 60, 37, 44, 59})
                                , decrypt_string.decrypt(new int[]{55158, 18, 25, 37, 21, 30, 19, 18, 3, 26, 19, 4, 36, 19, 2, 4, 15, 63, 24, 37, 3, 20, 34, 30, 4, 19, 23, 18, 76, 86, 21, 23, 24, 50, 25, 1, 24, 26, 25, 23, 18, 86, 74, 75, 86, 70, 86, 90, 86, 21, 23, 24, 36, 19, 2, 4, 15, 86, 75, 86, 16, 23, 26, 5, 19, 86, 87, 87, 87, 87}));
                        return false;
                    }
                    return true;
                }
                return true;
            } else if (downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{47133, 121, 114, 106, 115, 113, 114, 124, 121, 66, 106, 117, 120, 115, 66, 110, 109, 124, 126, 120, 66, 115, 120, 122, 124, 105, 116, 107, 120}), 0) == 1) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    private boolean isAllowedErrorCode(RetryRecord retryRecord, int errorCode) {
        // A null or empty list allows no codes, so whitelisting is off by default.
        if (retryRecord.allowedErrorCodes == null || retryRecord.allowedErrorCodes.length == 0) {
            return false;
        }
        boolean allow = false;
        for (int allowedErrorCode : retryRecord.allowedErrorCodes) {
            if (allowedErrorCode == errorCode) {
                allow = true;
                break;
            }
        }
        return allow;
    }

    /**
     * Any element that fails Integer.parseInt is caught, and the whole list becomes null, not a
     * partial array.
     */
    private int[] parseIntArray(String codes) {
        if (TextUtils.isEmpty(codes)) {
            return null;
        }
        String str = decrypt_string.decrypt(new int[]{1288, 36});
        try {
            String[] split = codes.split(str);
            if (split.length <= 0) {
                return null;
            }
            int[] errorCodes = new int[split.length];
            for (int i = 0; i < split.length; i++) {
                errorCodes[i] = Integer.parseInt(split[i]);
            }
            return errorCodes;
        } catch (Throwable e) {
            // invalid format
        }
        return null;
    }

    /**
     * Leaves activeCount alone; every call in retryTaskNow comes after the record was unscheduled,
     * so the counter is already correct.
     */
    private void removeTask(int taskId) {
        synchronized (tasks) {
            tasks.remove(taskId);
        }
    }
}
