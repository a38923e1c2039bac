/*
 * Handles one download: it binds to a ModelBundle, reacts to button clicks, builds and starts the
 * download task, and turns downloader callbacks into listener calls and event reports.
 * bindDownload must run first, because nearly every other method reads downloadRecord without a
 * null check. startDownload collects headers, settings and a save path from resolveSavePath, then
 * passes a DownloadTaskBuilder to DownloadUtils.startDownloadTask. MessageDownloadListener wraps
 * each downloader callback in a Message with what 3 and the status code in arg1, which is the
 * shape dispatchDownloadMessage accepts. Two fields are shared across calls: pendingCallback is a
 * one-shot hook that ensurePendingCallback sets and that is cleared once it fires, and
 * reportedStatus gates the status event until resetAndDispatch clears it.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.downloadad.api.model.AdDownloadInfo;
import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.download.api.config.PermissionResultListener;
import com.ss.android.download.api.download.DownloadInfoListener;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.DownloadInfo2;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.click.ClickInterceptor;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.addownload.completion.DownloadRecordStore;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.util.DownloadHelper;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.util.LogExtraBuilder;
import com.ss.android.downloadlib.utils.MainHandler;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.appdownloader.DownloadTaskBuilder;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理单个下载任务的点击处理、下载启动和状态回调。
 * <p>
 * <li>处理下载按钮点击并启动下载任务；
 * <li>将下载状态变更分发给各类监听器；
 * <li>负责埋点事件上报、存储权限检查和保存路径选择。
 */
public class DownloadActionHandler implements MainHandler.MessageCallback {
    /**
     * One-shot receiver for a DownloadInfo. It is held in pendingCallback and dropped after its
     * first call.
     */
    public interface DownloadInfoCallback {
        void onDownloadInfo(DownloadInfo info);
    }

    /**
     * Turns each downloader callback into a posted Message, so listeners run on the thread this
     * handler serves instead of the downloader's thread. The status codes are prepare 1, start 2,
     * progress 4, pause -2, u 11, failed -1, success -3 and canceled -4. onFailed does not forward
     * the BaseException.
     */
    public static class MessageDownloadListener extends com.ss.android.socialbase.downloader.depend.u {
        private MainHandler handler;

        public MessageDownloadListener(MainHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onPrepare(DownloadInfo downloadInfo) {
            postStatusMessage(downloadInfo, 1);
        }

        @Override
        public void onStart(DownloadInfo downloadInfo) {
            postStatusMessage(downloadInfo, 2);
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            postStatusMessage(downloadInfo, 4);
        }

        @Override
        public void onPause(DownloadInfo downloadInfo) {
            postStatusMessage(downloadInfo, -2);
        }

        @Override
        public void u(DownloadInfo downloadInfo) {
            postStatusMessage(downloadInfo, 11);
        }

        @Override
        public void onFailed(DownloadInfo downloadInfo, BaseException e) {
            postStatusMessage(downloadInfo, -1);
        }

        @Override
        public void onSuccessed(DownloadInfo downloadInfo) {
            postStatusMessage(downloadInfo, -3);
        }

        @Override
        public void onCanceled(DownloadInfo downloadInfo) {
            postStatusMessage(downloadInfo, -4);
        }

        /**
         * what is fixed at 3, the only value dispatchDownloadMessage acts on. The status code goes
         * in arg1 and the DownloadInfo in obj. Message.obtain takes a pooled instance rather than
         * allocating a new one.
         */
        private void postStatusMessage(DownloadInfo downloadInfo, int what) {
            Message message = Message.obtain();
            message.what = 3;
            message.obj = downloadInfo;
            message.arg1 = what;
            handler.sendMessage(message);
        }
    }

    /**
     * Stays null until bindDownload runs. It holds the model, controller, eventConfig and adId
     * that almost every method reads.
     */
    public ModelBundle downloadRecord;
    /**
     * Set only by bindDownload. Anonymous classes read it through the static getDownloadId.
     */
    private long downloadId;
    // 避免重复上报同一下载的状态
    private boolean reportedStatus = false;
    /**
     * Fires at most once per assignment. invokePendingCallback and dispatchDownloadMessage both
     * call it and then set it back to null.
     */
    private DownloadInfoCallback pendingCallback;
    /**
     * Supplies the dialog-showing flag, the button-click-listener check and the compliance dialog
     * used by handleDownloadClick.
     */
    private AdDownloadHandlerImpl downloadInterceptor;

    public DownloadActionHandler(AdDownloadHandlerImpl downloadInterceptor) {
        this.downloadInterceptor = downloadInterceptor;
    }

    // --- 下载资格校验 ---
    private boolean isAddedToDownloadManager() {
        // Throws if bindDownload has not run, because downloadRecord is dereferenced directly.
        return downloadRecord.controller.isAddToDownloadManage();
    }

    private boolean isModelValid() {
        DownloadModel model = downloadRecord.model;
        // Needs a non-null model with a non-empty package name and a non-empty download URL. For
        // example, a model with a URL but an empty package name returns false.
        return model != null && !TextUtils.isEmpty(model.getPackageName()) && !TextUtils.isEmpty(downloadRecord.model.getDownloadUrl());
    }

    /**
     * 模型已安装且链接模式满足条件时返回 true
     */
    private boolean canUseLinkMode() {
        // True only when the model's app is already installed and the controller's link mode
        // counts as a finished status for DownloadUtils.
        return PackageUtils2.isModelInstalled(downloadRecord.model) && DownloadUtils.isFinishedStatus(downloadRecord.controller.getLinkMode());
    }

    public static long getDownloadId(DownloadActionHandler ctx) {
        return ctx.downloadId;
    }

    /**
     * Passed to DownloadUtils.startDownloadTask as the readiness flag, so it is checked when
     * startDownload runs, not when the task is built.
     */
    private boolean isReadyForDownload() {
        return isModelValid() && isAddedToDownloadManager();
    }

    public void invokePendingCallback(@Nullable DownloadInfo i) {
        // A null DownloadInfo is passed through as it is. Clearing the field afterwards makes a
        // second call do nothing until ensurePendingCallback sets it again.
        if (pendingCallback != null) {
            pendingCallback.onDownloadInfo(i);
            pendingCallback = null;
        }
    }

    private boolean canReuseCompletedFile(DownloadInfo i) {
        // Only counts when the app is not installed. An installed app never reuses the downloaded
        // file through this path.
        return !PackageUtils2.isModelInstalled(downloadRecord.model) && isCompletedFileExisting(i);
    }

    private boolean isCompletedFileExisting(DownloadInfo i) {
        // -3 is the same success code MessageDownloadListener posts. The file must also exist at
        // the stored save path and name, so a finished record whose file was deleted returns
        // false.
        return i != null && i.getStatus() == -3
            && com.ss.android.socialbase.downloader.query.DownloadNetworkUtils.isFileExist(i.getSavePath(), i.getName());
    }

    // --- 数据绑定与上报 ---
    public void bindDownload(long downloadId) {
        this.downloadId = downloadId;
        // getBundle's result is dereferenced on the next line, so this method relies on it being
        // non-null.
        this.downloadRecord = DownloadModelManager.getInstance().getBundle(downloadId);
        // Logs a warning through ErrorLogger whenever the bundle's isValid() returns true.
        if (this.downloadRecord.isValid()) {
            ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{63840, 19, 5, 20, 33, 4, 41, 4, 64, 45, 15, 4, 5, 12, 34, 15, 24, 64, 14, 15, 20, 54, 1, 12, 9, 4}));
        }
    }

    public void reportDownloadStatus(DownloadInfo i) {
        // Only ad models report, and only once. The flag stays true until resetAndDispatch sets it
        // back to false.
        if (!DownloadUtils.isAdModel(downloadRecord.model) || reportedStatus) {
            return;
        }
        // 1 表示目标文件存在，2 表示不存在
        int exist = (i == null || !PackageUtils2.fileExists(i.getTargetFilePath())) ? 2 : 1;
        // The flag is set after sending, so the event goes out once, and later calls return at the
        // guard until the flag is reset.
        AdEventLogger.getInstance().sendEventWithValue(decrypt_string.decrypt(new int[]{59818, 204, 195, 198, 207, 245, 217, 222, 203, 222, 223, 217}), exist, downloadRecord);
        reportedStatus = true;
    }

    // --- 权限 ---
    private void checkPermissionAndRun(PermissionResultListener callback) {
        // If the first permission is already granted, the callback runs at once and no request is
        // made.
        if (DownloadHelper.isPermissionGranted(decrypt_string.decrypt(new int[]{42361, 24, 23, 29, 11, 22, 16, 29, 87, 9, 28, 11, 20, 16, 10, 10, 16, 22, 23, 87, 46, 43, 48, 45, 60, 38, 60, 33, 45, 60, 43, 55, 56, 53, 38, 42, 45, 54, 43, 56, 62, 60}))) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // On target SDK 33 running on Android 13, holding any one of three other permissions
        // counts as granted. Otherwise the permission to request is replaced with a different
        // string before the request below.
        boolean isTarget33 = PackageUtils2.isTargetSdk33OnAndroid13();
        String permission = decrypt_string.decrypt(new int[]{63395, 194, 205, 199, 209, 204, 202, 199, 141, 211, 198, 209, 206, 202, 208, 208, 202, 204, 205, 141, 241, 230, 226, 231, 252, 238, 230, 231, 234, 226, 252, 234, 238, 226, 228, 230, 240});
        if (isTarget33) {
            if (DownloadHelper.isPermissionGranted(permission) || DownloadHelper.isPermissionGranted(decrypt_string.decrypt(new int[]{224, 129, 142, 132, 146, 143, 137, 132, 206, 144, 133, 146, 141, 137, 147, 147, 137, 143, 142, 206, 178, 165, 161, 164, 191, 173, 165, 164, 169, 161, 191, 161, 181, 164, 169, 175})) || DownloadHelper.isPermissionGranted(decrypt_string.decrypt(new int[]{27295, 254, 241, 251, 237, 240, 246, 251, 177, 239, 250, 237, 242, 246, 236, 236, 246, 240, 241, 177, 205, 218, 222, 219, 192, 210, 218, 219, 214, 222, 192, 201, 214, 219, 218, 208}))) {
                if (callback != null) {
                    callback.onGranted();
                }
                return;
            }
        } else {
            permission = decrypt_string.decrypt(new int[]{10979, 130, 141, 135, 145, 140, 138, 135, 205, 147, 134, 145, 142, 138, 144, 144, 138, 140, 141, 205, 177, 166, 162, 167, 188, 166, 187, 183, 166, 177, 173, 162, 175, 188, 176, 183, 172, 177, 162, 164, 166});
        }
        // Forwards the system result to the caller. A null callback is allowed, and the request
        // still happens.
        DownloadHelper.requestPermissions(new String[]{permission}, new DownloadHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied(String perms) {
                if (callback != null) {
                    callback.onDenied(perms);
                }
            }
        });
    }

    // --- 交互处理 ---
    public boolean canSkipDownload(DownloadInfo i) {
        // For example, an installed app whose link mode is finished returns true. So does an app
        // that is not installed but has a completed download whose file still exists. An app that
        // is not installed and has no file returns false.
        return canUseLinkMode() || canReuseCompletedFile(i);
    }

    /**
     * 重置状态上报标志，并触发待处理的下载信息回调。
     */
    public void resetAndDispatch(DownloadInfo i) {
        // Clearing the flag lets the next reportDownloadStatus send its event again. The pending
        // callback then receives the info, which may be null.
        reportedStatus = false;
        invokePendingCallback(i);
    }

    /**
     * 处理下载按钮点击，返回 true 表示点击已被拦截处理。
     */
    public boolean handleDownloadClick(Context context, int downloadMode, boolean isStorageAccessible) {
        // For an installed app, any notification linked to the stored ad info is cancelled first.
        // The click result then comes entirely from interceptInstalled.
        if (PackageUtils2.isModelInstalled(downloadRecord.model)) {
            DownloadInfo2 info = DownloadModelManager.getInstance().getAdInfo(downloadRecord.adId);
            if (info != null) {
                DownloadNotificationManager.getInstance().cancelNotification(info.getDownloadFlags());
            }
            return ClickInterceptor.interceptInstalled(downloadRecord);
        }
        // This branch runs when the mode is not allowed, the package name is empty, or the remote
        // setting equals 1. Here a click is claimed only to show a dialog.
        if (!isDownloadModeAllowed(downloadMode) || TextUtils.isEmpty(downloadRecord.model.getPackageName()) || DownloadConfigs.getDownloadSettings().optInt(decrypt_string.decrypt(new int[]{45471, 251, 246, 236, 254, 253, 243, 250, 192, 242, 254, 237, 244, 250, 235})) == 1) {
            // Controller mode 4 with accessible storage claims the click once. Setting the flag
            // means a repeat click while the dialog shows returns false.
            if (isStorageAccessible && downloadRecord.controller.getDownloadMode() == 4 && !downloadInterceptor.isDialogShowing()) {
                downloadInterceptor.setDialogShowing(true);
                return true;
            }
            return false;
        }
        // The generic interceptor gets the next chance. The compliance dialog is tried only when a
        // button click listener is registered.
        if (ClickInterceptor.intercept(downloadRecord, downloadMode)) {
            return true;
        }
        return downloadInterceptor.hasButtonClickListener() && downloadInterceptor.handleComplianceDialog2(true);
    }

    @Nullable
    public String getExternalDownloadDir() {
        // 返回应用专属外部存储中的下载目录，不可用时返回 null
        File downloadsDir = DownloadConfigs.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The result of mkdirs is ignored. The second exists() check is what decides whether a
        // path is returned, so a failed create gives null.
        if (downloadsDir != null) {
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs();
            }
            if (downloadsDir.exists()) {
                return downloadsDir.getAbsolutePath();
            }
        }
        return null;
    }

    // --- 模式判断 ---
    @NonNull
    public static List<DownloadInfoListener> collectDownloadCallbacks(Map<Integer, Object> hashMap) {
        // Map values can be listeners or Soft/WeakReferences to them. Cleared references and other
        // types are skipped. A null or empty map returns an empty, modifiable list.
        List<DownloadInfoListener> result = new ArrayList<>();
        if (hashMap == null || hashMap.isEmpty()) {
            return result;
        }
        for (Object callback : hashMap.values()) {
            if (callback instanceof DownloadInfoListener) {
                result.add((DownloadInfoListener) callback);
            } else if (callback instanceof SoftReference && ((SoftReference<?>) callback).get() instanceof DownloadInfoListener) {
                result.add((DownloadInfoListener) ((SoftReference<?>) callback).get());
            } else if (callback instanceof WeakReference && ((WeakReference<?>) callback).get() instanceof DownloadInfoListener) {
                result.add((DownloadInfoListener) ((WeakReference<?>) callback).get());
            }
        }
        return result;
    }

    public boolean isDownloadModeAllowed(int mode) {
        // The controller mode must be 2. Requested mode 2 is always allowed when it is. Requested
        // mode 1 is allowed only if the remote setting is 1, with 0 as the default. For example,
        // controller mode 2 with requested mode 1 and the setting missing gives false.
        if (downloadRecord.controller.getDownloadMode() == 2 && mode == 2) {
            return true;
        }
        return downloadRecord.controller.getDownloadMode() == 2 && mode == 1 && DownloadConfigs.getDownloadSettings().optInt(decrypt_string.decrypt(new int[]{28661, 145, 156, 134, 148, 151, 153, 144, 170, 153, 133, 170, 156, 147, 170, 152, 148, 135, 158, 144, 129}), 0) == 1;
    }

    public boolean canDownloadWithModel(int downloadMode, DownloadModel model) {
        // Three checks in order: the static z() gate, the download-mode rule, and the app not
        // already being installed. The first one that fails returns false.
        if (!com.ss.android.socialbase.appdownloader.ln.ci.z())
            return false;
        boolean isAlwaysMode = isDownloadModeAllowed(downloadMode);
        if (!isAlwaysMode)
            return false;
        return !PackageUtils2.isModelInstalled(model);
    }

    public boolean isSilentDownloadMode(boolean isStorageAccessible) {
        // True only when storage is not accessible and the controller's download mode is 1.
        return !isStorageAccessible && downloadRecord.controller.getDownloadMode() == 1;
    }

    // --- 核心下载逻辑 ---
    /**
     * 确保具备所需的存储权限后再继续操作。
     * <p>
     * 步骤：
     * <ol>
     * <li>1. 判断下载目标是否已经位于内部存储或外部缓存目录，是则直接回调成功；</li>
     * <li>2. 否则按系统版本检查或申请对应权限，成功后回调 {@link PermissionResultListener#onGranted()}；</li>
     * <li>3. 若被拒绝，提示并回传失败信息给上层。</li>
     * </ol>
     */
    public void ensureFileDownloaded(@NonNull PermissionResultListener callback) {
        // If the model names no file path, the permission check below always runs.
        if (!TextUtils.isEmpty(downloadRecord.model.getFilePath())) {
            String filePath = downloadRecord.model.getFilePath();
            // 如果下载时明确指定目标目录在内部存储或外部缓存目录，则直接复用。
            if (filePath.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                callback.onGranted();
                return;
            }

            try {
                // getExternalCacheDir can return null, for example when external storage is
                // unavailable. The resulting exception is swallowed, and control falls through to
                // the permission check.
                if (filePath.startsWith(DownloadConfigs.getContext().getExternalCacheDir().getParent())) {
                    callback.onGranted();
                    return;
                }
            } catch (Exception ignored) {
            }
        }

        // Success is passed straight through. A denial first shows a toast and sends a status
        // event with code 1, then forwards the message.
        checkPermissionAndRun(new PermissionResultListener() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied(String message) {
                DownloadConfigs.getDownloadCallbackDefault().showToast(
                        1,
                        DownloadConfigs.getContext(),
                        downloadRecord.model,
                        decrypt_string.decrypt(new int[]{38471, 128751, 117685, 126918, 130341, 121144, 123759, 118047, 116463, 127236, 65559, 92491, 73136, 128463, 127236, 115273, 116682, 120908, 71994}),
                        null,
                        1
                );
                // getDownloadId is used because this code runs inside an anonymous class.
                AdEventLogger.getInstance().sendDownloadStatus(getDownloadId(DownloadActionHandler.this), 1);
                callback.onDenied(message);
            }
        });
    }

    public void dispatchDownloadMessage(Message msg, DownloadShortInfo shortInfo, Map<Integer, Object> hashMap) {
        // 下载相关回调分发
        if (msg != null && msg.what == 3) {
            DownloadInfo downloadInfo = (DownloadInfo) msg.obj;
            // Codes 1 and 6 do nothing extra. On start (2), the first-download flag triggers
            // notifyDownloadClick once and is then cleared, so later start messages only log
            // onDownloadStart.
            switch (msg.arg1) {
                case 1:
                case 6:
                    break;
                case 2:
                    if (downloadInfo.getIsFirstDownload()) {
                        AdDownloadManager.getInstance().notifyDownloadClick(downloadRecord.model, downloadRecord.controller, downloadRecord.eventConfig);
                        downloadInfo.setFirstDownload(false);
                    }

                    AdEventLogger.getInstance().onDownloadStart(downloadInfo);
                    break;
                default:
                    break;
            }
            // shortInfo is refreshed before any listener runs, so every listener below sees the
            // new state.
            shortInfo.updateFromNewDownloadInfo(downloadInfo);
            ShortInfoHelper.updateShortInfo(shortInfo);
            // The listener switch reads this category, not the raw status: 1 means active, 2
            // paused and 3 an end state. The raw status is then checked again inside categories 1
            // and 3.
            int subStatus = com.ss.android.socialbase.appdownloader.DownloadInstallHelper.getStatusCategory(downloadInfo.getStatus());
            long totalBytes = downloadInfo.getTotalBytes();
            // The long multiply keeps large files from overflowing. For example, 512 of 2048 bytes
            // gives 51200 / 2048 = 25. With an unknown total of 0, the value stays 0 and there is
            // no division.
            int percentage = 0;
            if (totalBytes > 0) {
                percentage = (int) (downloadInfo.getCurBytes() * 100 / totalBytes);
            }
            // The pending callback fires only when the total size is known, or when the downloader
            // setting is enabled. Otherwise it is kept for a later message.
            if (totalBytes > 0 || com.ss.android.socialbase.downloader.settings.DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{47856, 150, 153, 136, 175, 147, 156, 153, 147, 155, 175, 131, 132, 145, 130, 132}))) {
                if (pendingCallback != null) {
                    pendingCallback.onDownloadInfo(downloadInfo);
                    pendingCallback = null;
                }
            }
            // The loop body runs per status listener. With no status listeners, nothing is
            // notified, including the DownloadInfoListeners used for status 11.
            List<DownloadStatusChangeListener> listeners = collectStatusListeners(hashMap);
            for (DownloadStatusChangeListener listener : listeners) {
                switch (subStatus) {
                    case 1:
                        // Status 11 goes to every DownloadInfoListener in the map instead of to
                        // onDownloadActive, and this happens inside each pass of the outer loop.
                        if (downloadInfo.getStatus() == 11) {
                            List<DownloadInfoListener> callbacks = collectDownloadCallbacks(hashMap);
                            for (DownloadInfoListener callback : callbacks) {
                                callback.onDownloadInfoChanged(downloadInfo);
                            }
                        } else {
                            listener.onDownloadActive(shortInfo, ShortInfoHelper.buildProgressInfo(downloadInfo.getId(), percentage));
                        }
                        break;
                    case 2:
                        listener.onDownloadPaused(shortInfo, ShortInfoHelper.buildProgressInfo(downloadInfo.getId(), percentage));
                        break;
                    case 3:
                        // In category 3, -4 means idle, -1 failed, and -3 finished. Finished
                        // becomes onInstalled if the app is now installed. Any other raw status in
                        // this category is ignored.
                        if (downloadInfo.getStatus() == -4) {
                            listener.onIdle();
                        } else if (downloadInfo.getStatus() == -1) {
                            listener.onDownloadFailed(shortInfo);
                        } else if (downloadInfo.getStatus() == -3) {
                            if (PackageUtils2.isModelInstalled(downloadRecord.model)) {
                                listener.onInstalled(shortInfo);
                            } else {
                                listener.onDownloadFinished(shortInfo);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void ensurePendingCallback() {
        // An existing callback is kept, so repeated calls never replace a pending one.
        if (pendingCallback == null) {
            // 下载上报的逻辑
            pendingCallback = new DownloadInfoCallback() {
                @Override
                public void onDownloadInfo(DownloadInfo i) {
                    // Reports download action 2 with whatever DownloadInfo eventually arrives.
                    AdEventLogger.getInstance().sendDownloadAction(getDownloadId(DownloadActionHandler.this), 2, i);
                }
            };
        }
    }

    public int startDownload(Context context, IDownloadListener listener) {
        // Returns 0 without starting anything when context is null.
        if (context == null) {
            return 0;
        }

        // --- 拼装下载任务所需的多维度参数 ---
        Map<String, String> header = downloadRecord.model.getHeaders();
        List<com.ss.android.socialbase.downloader.model.NameValue> extraHeaders = new ArrayList<>();
        // The setting defaults to 1, so the log extra is added as the first header unless turned
        // off. If the log extra fails to parse, this adds nothing.
        if (DownloadConfigs.getDownloadSettings().optInt(decrypt_string.decrypt(new int[]{1390, 11, 0, 15, 12, 2, 11, 49, 29, 11, 0, 10, 49, 13, 2, 7, 13, 5, 49, 7, 10, 49, 7, 0, 49, 15, 30, 5}), 1) == 1 && !TextUtils.isEmpty(downloadRecord.model.getLogExtra())) {
            com.ss.android.socialbase.downloader.model.NameValue logExtra = parseLogExtra(downloadRecord.model.getLogExtra());
            if (logExtra != null) {
                extraHeaders.add(logExtra);
            }
        }

        // Model headers are appended after the log-extra entry. Null entries are skipped.
        if (header != null) {
            for (Map.Entry<String, String> headerEntry : header.entrySet()) {
                if (headerEntry != null) {
                    extraHeaders.add(new com.ss.android.socialbase.downloader.model.NameValue(headerEntry.getKey(), headerEntry.getValue()));
                }
            }
        }

        String extra = LogExtraBuilder.build(String.valueOf(downloadRecord.model.getId()), downloadRecord.model.getNotificationJumpUrl(), downloadRecord.model.isShowToast(), String.valueOf(downloadRecord.model.getModelType()));
        com.ss.android.socialbase.downloader.settings.DownloadSettings downloadSettings = DownloadInfoUtils.getDownloaderSettings(downloadRecord.model);
        JSONObject extraJson = DownloadInfoUtils.getModelSettings(downloadRecord.model);
        // When enableAH is false, the copyJson result gets an empty JSONArray under a fixed key,
        // and that object is what reaches the task builder.
        if (!downloadRecord.controller.enableAH()) {
            extraJson = PackageUtils2.copyJson(extraJson);
            JSONArray jsonArray = new JSONArray();
            PackageUtils2.putJsonOpt(extraJson, decrypt_string.decrypt(new int[]{60651, 138, 131, 180, 155, 135, 138, 133, 152}), jsonArray);
        }

        int executorGroup = downloadRecord.model.getExecutorGroup();
        // Ad and native models always run in executor group 4, whatever the model requested.
        if (downloadRecord.model.isAd() || DownloadUtils.isNativeModel(downloadRecord.model)) {
            executorGroup = 4;
        }

        // The save path must be resolved before the task id, because the id is computed from the
        // URL together with the path. A different path gives a different id.
        String savePath = resolveSavePath(downloadSettings);
        int downloadId = com.ss.android.socialbase.downloader.downloader.Downloader2.computeTaskIdByKey(downloadRecord.model.getDownloadUrl(), savePath);
        DownloadInfo savedInfo = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(downloadId);
        // For model type 3, an existing record is marked as a first download again. The next start
        // message then re-triggers notifyDownloadClick in dispatchDownloadMessage.
        if (savedInfo != null && 3 == downloadRecord.model.getModelType()) {
            savedInfo.setFirstDownload(true);
        }

        DownloadTaskBuilder taskBuilder = new DownloadTaskBuilder(context, downloadRecord.model.getDownloadUrl())
                .setBackupUrls(downloadRecord.model.getBackupUrls())
                .setEventTag(downloadRecord.model.getName())
                .setDownloadUrl(extra)
                .setFileInfoList(extraHeaders)
                .setAutoResume(downloadRecord.model.isShowNotification())
                .setIgnoreMd5(downloadRecord.model.isNeedWifi())
                .setTargetFileName(downloadRecord.model.getFileName())
                .setAppName(savePath)
                .setUserAgent(downloadRecord.model.getAppIcon())
                .setDestinationDir(downloadRecord.model.getMd5())
                .setReferrer(downloadRecord.model.getSdkMonitorScene())
                .setFileLength(downloadRecord.model.getExpectFileLength())
                .setDownloadListener(listener)
                .setFromBrowser(downloadRecord.model.needIndependentProcess()
                        || downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{63463, 137, 130, 130, 131, 184, 142, 137, 131, 130, 151, 130, 137, 131, 130, 137, 147, 184, 151, 149, 136, 132, 130, 148, 148}), 0) == 1)
                .setUriProvider(downloadRecord.model.getDownloadFileUriProvider())
                .setAllowDuplicate(downloadRecord.model.autoInstallWithoutNotification())
                .setExtraParam(downloadRecord.model.getPackageName())
                .setChunkSize(1000)
                .setNotificationId(100)
                .setExtraJson(extraJson)
                .setWifiOnly(true)
                .setSkipExistingCheck(true)

                .setMaxThreads(downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{21365, 7, 16, 1, 7, 12, 42, 22, 26, 0, 27, 1}), 5))
                .setMinVersionCode(downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{36469, 23, 20, 22, 30, 0, 5, 42, 0, 7, 25, 42, 7, 16, 1, 7, 12, 42, 22, 26, 0, 27, 1}), 0))
                .setSkipExistingCheck(true)
                .setSizeCheckEnabled(downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{53330, 60, 55, 55, 54, 13, 58, 55, 51, 54, 13, 49, 61, 60, 60, 55, 49, 38, 59, 61, 60}), 0) == 1)
                .setResumeEnabled(downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{64863, 49, 58, 58, 59, 0, 55, 43, 43, 47, 44, 0, 43, 48, 0, 55, 43, 43, 47, 0, 45, 58, 43, 45, 38}), 0) == 1)
                .setResumable(downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{12256, 142, 133, 133, 132, 191, 131, 136, 149, 142, 139, 191, 132, 143, 151, 142, 135, 146, 129, 132, 133, 191, 146, 133, 148, 146, 153}), 1) == 1)
                .setNeedWifi(downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{47864, 150, 157, 157, 156, 167, 138, 157, 140, 138, 129, 167, 156, 157, 148, 153, 129}), 0) == 1)
                .setFileHash(downloadSettings.getString(decrypt_string.decrypt(new int[]{59497, 27, 12, 29, 27, 16, 54, 13, 12, 5, 8, 16, 54, 29, 0, 4, 12, 54, 8, 27, 27, 8, 16})))
                .setSilentInstall(downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{51204, 106, 97, 97, 96, 91, 118, 97, 113, 119, 97, 91, 118, 113, 106, 106, 101, 102, 104, 97}), 0) == 1)
                .setPriority(executorGroup)
                .setAutoInstall(downloadRecord.model.isAutoInstall())
                .setDeleteOnFailure(downloadRecord.model.distinctDir());
        // A non-empty model MIME type wins. Otherwise a fixed default string is used.
        if (!TextUtils.isEmpty(downloadRecord.model.getMimeType())) {
            taskBuilder.setDefaultTag(downloadRecord.model.getMimeType());
        } else {
            taskBuilder.setDefaultTag(decrypt_string.decrypt(new int[]{51698, 147, 130, 130, 158, 155, 145, 147, 134, 155, 157, 156, 221, 132, 156, 150, 220, 147, 156, 150, 128, 157, 155, 150, 220, 130, 147, 145, 153, 147, 149, 151, 223, 147, 128, 145, 154, 155, 132, 151}));
        }
        // When this setting is 1, it overrides two values set in the builder chain above.
        if (downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{29499, 85, 84, 79, 82, 93, 82, 88, 90, 79, 82, 84, 85, 100, 84, 75, 79, 100, 9}), 0) == 1) {
            taskBuilder.setAutoResume(false);
            taskBuilder.setAllowDuplicate(true);
        }

        // The speed checker exists only when its setting is 1. It gets its id after the start
        // call, because the final id is known only then.
        com.ss.android.downloadlib.addownload.cleanup.DownloadSpeedChecker downloadSpeedChecker = null;
        if (downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{6604, 175, 160, 169, 173, 190, 147, 191, 188, 173, 175, 169, 147, 185, 191, 169, 147, 168, 165, 191, 167, 147, 164, 173, 162, 168, 160, 169, 190}), 0) == 1) {
            downloadSpeedChecker = new com.ss.android.downloadlib.addownload.cleanup.DownloadSpeedChecker();
            taskBuilder.setStatusCallback(downloadSpeedChecker);
        }

        // Only AdDownloadModel has a task key, and an empty key is not set.
        if (downloadRecord.model instanceof AdDownloadModel && !TextUtils.isEmpty(((AdDownloadModel) downloadRecord.model).getTaskKey())) {
            taskBuilder.setCookie(((AdDownloadModel) downloadRecord.model).getTaskKey());
        }

        // The id returned here replaces the one computed from the URL and path, and it is what the
        // caller receives.
        downloadId = DownloadUtils.startDownloadTask(downloadRecord, isReadyForDownload(), taskBuilder);
        if (downloadSpeedChecker != null) {
            downloadSpeedChecker.setDownloadId(downloadId);
        }

        return downloadId;
    }

    private String resolveSavePath(com.ss.android.socialbase.downloader.settings.DownloadSettings downloadSettings) {
        // A path set explicitly on the model is used as it is. No permission check, event or
        // cancel happens.
        if (!TextUtils.isEmpty(downloadRecord.model.getFilePath())) {
            return downloadRecord.model.getFilePath();
        }
        // Looks up any earlier task for the same URL, so its save path can be reused.
        DownloadInfo downloadInfo = com.ss.android.socialbase.appdownloader.AppDownloadController.getInstance().findDownloadInfo(DownloadConfigs.getContext(), downloadRecord.model.getDownloadUrl());
        boolean hasPermission = true;
        // Below Android 13 targeting, one permission decides. Otherwise hasPermission is false
        // only if none of the three checked permissions is granted.
        if (!PackageUtils2.isTargetSdk33OnAndroid13()) {
            hasPermission = DownloadHelper.isPermissionGranted(decrypt_string.decrypt(new int[]{58057, 168, 167, 173, 187, 166, 160, 173, 231, 185, 172, 187, 164, 160, 186, 186, 160, 166, 167, 231, 158, 155, 128, 157, 140, 150, 140, 145, 157, 140, 155, 135, 136, 133, 150, 154, 157, 134, 155, 136, 142, 140}));
        } else if (!DownloadHelper.isPermissionGranted(decrypt_string.decrypt(new int[]{9409, 160, 175, 165, 179, 174, 168, 165, 239, 177, 164, 179, 172, 168, 178, 178, 168, 174, 175, 239, 147, 132, 128, 133, 158, 140, 132, 133, 136, 128, 158, 136, 140, 128, 134, 132, 146}))
                && !DownloadHelper.isPermissionGranted(decrypt_string.decrypt(new int[]{50631, 166, 169, 163, 181, 168, 174, 163, 233, 183, 162, 181, 170, 174, 180, 180, 174, 168, 169, 233, 149, 130, 134, 131, 152, 138, 130, 131, 142, 134, 152, 134, 146, 131, 142, 136}))
                && !DownloadHelper.isPermissionGranted(decrypt_string.decrypt(new int[]{1480, 169, 166, 172, 186, 167, 161, 172, 230, 184, 173, 186, 165, 161, 187, 187, 161, 167, 166, 230, 154, 141, 137, 140, 151, 133, 141, 140, 129, 137, 151, 158, 129, 140, 141, 135}))) {
            hasPermission = false;
        }
        String downloadDir = getExternalDownloadDir();
        // An earlier save path is kept if permission is held, or if it lies under the data
        // directory or the app's external downloads directory. Otherwise the earlier task is
        // cancelled before a new directory is chosen.
        if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getSavePath())) {
            String oldPath = downloadInfo.getSavePath();
            if (hasPermission) {
                return oldPath;
            }

            if (oldPath.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                return oldPath;
            } else {
                try {
                    if (!TextUtils.isEmpty(downloadDir) && oldPath.startsWith(downloadDir)) {
                        return oldPath;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Downloader.getInstance(com.ss.android.socialbase.downloader.downloader.z.eo()).cancel(downloadInfo.getId());
        }

        // Reports 1 when permission is held and 2 otherwise, before the directory is picked.
        JSONObject extJson = new JSONObject();
        String hasPermissionKey = decrypt_string.decrypt(new int[]{52842, 30, 30, 14, 5, 29, 4, 6, 5, 11, 14, 15, 24, 53, 9, 5, 14, 15});
        int hasPermissionValue = hasPermission ? 1 : 2;
        try {
            extJson.putOpt(hasPermissionKey, hasPermissionValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{51881, 197, 200, 203, 204, 197, 246, 204, 209, 221, 204, 219, 199, 200, 197, 246, 217, 204, 219, 196, 192, 218, 218, 192, 198, 199}), extJson, downloadRecord);
        // If getDefaultDownloadPath throws, the default stays null, and every fallback below can
        // return null.
        String downloadDirn = null;
        try {
            downloadDirn = com.ss.android.socialbase.appdownloader.DownloadInstallHelper.getDefaultDownloadPath();
        } catch (Exception e) {
        }
        // Storage mode 0 uses the default path. Mode 1 uses the default path with permission, and
        // otherwise the app external downloads dir. Mode 3 prefers that external dir regardless of
        // permission. Mode 2 uses the default path with permission, and otherwise internal files.
        // Mode 4 always prefers internal files. For example, mode 1 without permission returns the
        // external dir when it exists.
        int storageMoe = DownloadInfoUtils.getSettingInt(downloadSettings);
        switch (storageMoe) {
            case 0:
                return downloadDirn;
            case 1:
            case 3:
                if (storageMoe == 1 && hasPermission) {
                    return downloadDirn;
                }

                if (!TextUtils.isEmpty(downloadDir)) {
                    return downloadDir;
                }

                return downloadDirn;
            case 2:
            case 4:
                if (storageMoe == 2 && hasPermission) {
                    return downloadDirn;
                }

                // Same create-then-check pattern as getExternalDownloadDir. If the directory still
                // does not exist, the default path is returned.
                File installDir = DownloadConfigs.getContext().getFilesDir();
                if (!installDir.exists()) {
                    installDir.mkdirs();
                }

                if (installDir.exists()) {
                    return installDir.getAbsolutePath();
                }

                return downloadDirn;
            default: {
                return downloadDirn;
            }
        }
    }

    /**
     * 用于埋点
     */
    public void onDownloadStatusChanged(DownloadInfo downloadInfo, boolean isVanAds) {
        // Skips a null model, a null info, or an id of 0.
        if (downloadRecord.model != null && downloadInfo != null && downloadInfo.getId() != 0) {
            int status = downloadInfo.getStatus();
            // Sends click event 2 for failed or cancelled downloads, for any ad model, or for
            // VanAds when paused or finished with reporting enabled. This can add to the extra
            // click event sent in the -2 and -3 cases below.
            if ((status == -1 || status == -4) || DownloadUtils.isAdModel(downloadRecord.model)
                    || (isVanAds && DownloadRecordStore.getInstance().isStatusReportEnabled() && (status == -2 || status == -3))) {
                AdEventLogger.getInstance().sendClickEvent(downloadId, 2);
            }
            switch (status) {
                case -4:
                case -1: {
                    // On failure or cancel, the one-shot reporter is armed and the ad info is
                    // registered with DownloadModelManager.
                    ensurePendingCallback();
                    DownloadModelManager.getInstance().addAdInfo(new AdDownloadInfo(downloadRecord.model, downloadRecord.eventConfig, downloadRecord.controller, downloadInfo.getId()));
                    break;
                }
                case -2:
                    AdEventLogger.getInstance().sendDownloadAction(downloadId, 4, downloadInfo);
                    // VanAds sends another click event when the record check is on and the store
                    // has no record for this id and log extra.
                    if (isVanAds && DownloadRecordStore.getInstance().isRecordCheckEnabled() && !DownloadRecordStore.getInstance().hasRecord(downloadId, downloadRecord.model.getLogExtra())) {
                        AdEventLogger.getInstance().sendClickEvent(downloadId, 2);
                    }
                    break;
                case -3:
                    // A finished download of an app that is already installed only logs a warning.
                    // The finish action 5 is sent only when the app is not installed.
                    if (PackageUtils2.isModelInstalled(downloadRecord.model)) {
                        ErrorLogger.getInstance().warn(decrypt_string.decrypt(new int[]{12958, 205, 203, 221, 221, 219, 205, 205, 219, 218, 190, 247, 237, 215, 240, 237, 234, 255, 242, 242, 251, 250, 223, 238, 238}));
                    } else {
                        AdEventLogger.getInstance().sendDownloadAction(downloadId, 5, downloadInfo);
                        if (isVanAds && DownloadRecordStore.getInstance().isRecordCheckEnabled() && !DownloadRecordStore.getInstance().hasRecord(downloadId, downloadRecord.model.getLogExtra())) {
                            AdEventLogger.getInstance().sendClickEvent(downloadId, 2);
                        }
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    // All running statuses map to download action 3.
                    AdEventLogger.getInstance().sendDownloadAction(downloadId, 3, downloadInfo);
                    break;
                default:
                    break;
            }
        }
    }

    public void notifyStatusListeners(DownloadInfo downloadInfo, DownloadShortInfo shortInfo, List<DownloadStatusChangeListener> listeners, boolean isFinished) {
        // With no listeners, nothing happens, not even the shortInfo update.
        if (listeners.isEmpty()) {
            return;
        }

        // A missing info or shortInfo sets every listener to idle.
        if (downloadInfo == null || shortInfo == null) {
            for (DownloadStatusChangeListener listener : listeners) {
                // 状态置为未开始
                listener.onIdle();
            }

            return;
        }

        int percent = 0;
        // The try and the clamp keep percent in a usable range. A negative result, such as one
        // from negative byte counts, becomes 0.
        try {
            if (downloadInfo.getTotalBytes() > 0) {
                percent = (int) (downloadInfo.getCurBytes() * 100 / downloadInfo.getTotalBytes());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (percent < 0) {
            percent = 0;
        }

        shortInfo.updateFromNewDownloadInfo(downloadInfo);
        ShortInfoHelper.updateShortInfo(shortInfo);
        for (DownloadStatusChangeListener listener : listeners) {
            // Switches on the raw status, unlike dispatchDownloadMessage, which switches on the
            // status category.
            switch (downloadInfo.getStatus()) {
                case 1:
                    listener.onDownloadActive(shortInfo, ShortInfoHelper.buildProgressInfo(downloadInfo.getId(), percent));
                    break;
                case -3:
                    if (isFinished) {
                        listener.onInstalled(shortInfo);
                    } else {
                        listener.onDownloadFinished(shortInfo);
                    }

                    break;
                case -1:
                    listener.onDownloadFailed(shortInfo);
                    break;
                case -2:
                    listener.onDownloadPaused(shortInfo, ShortInfoHelper.buildProgressInfo(downloadInfo.getId(), percent));
                    break;
                case -4:
                case 0:
                    // For -4 and 0, an installed app is reported as installed. shortInfo.status is
                    // set to -3 before the call, so listeners see the finished state.
                    if (PackageUtils2.isModelInstalled(downloadRecord.model)) {
                        shortInfo.status = -3;
                        listener.onInstalled(shortInfo);
                    } else {
                        listener.onIdle();
                    }

                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    listener.onDownloadActive(shortInfo, ShortInfoHelper.buildProgressInfo(downloadInfo.getId(), percent));
                    break;
                case 11:
                    // Listeners that also implement DownloadInfoListener get the full info. Other
                    // listeners get an ordinary progress update.
                    if (listener instanceof DownloadInfoListener) {
                        ((DownloadInfoListener) listener).onDownloadInfoChanged(downloadInfo);
                    } else {
                        listener.onDownloadActive(shortInfo, ShortInfoHelper.buildProgressInfo(downloadInfo.getId(), percent));
                    }

                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    public static List<DownloadStatusChangeListener> collectStatusListeners(Map<Integer, Object> hashMap) {
        // Same unwrapping rules as collectDownloadCallbacks, but for DownloadStatusChangeListener.
        // Cleared references are skipped.
        List<DownloadStatusChangeListener> result = new ArrayList<>();
        if (hashMap == null || hashMap.isEmpty()) {
            return result;
        }

        for (Object statusListener : hashMap.values()) {
            if (statusListener instanceof DownloadStatusChangeListener) {
                result.add((DownloadStatusChangeListener) statusListener);
            } else if (statusListener instanceof SoftReference && ((SoftReference<?>) statusListener).get() instanceof DownloadStatusChangeListener) {
                result.add((DownloadStatusChangeListener) ((SoftReference<?>) statusListener).get());
            } else if (statusListener instanceof WeakReference && ((WeakReference<?>) statusListener).get() instanceof DownloadStatusChangeListener) {
                result.add((DownloadStatusChangeListener) ((WeakReference<?>) statusListener).get());
            }
        }

        return result;
    }

    /**
     * Empty. Messages delivered here are not processed by this class.
     */
    @Override
    public void handleMessage(Message msg) {
    }

    private com.ss.android.socialbase.downloader.model.NameValue parseLogExtra(String logExtra) {
        // The same decoded key is used for the header name and the JSON field. If the field is
        // missing, optString gives an empty string, not null.
        String extra = decrypt_string.decrypt(new int[]{39173, 102, 105, 108, 102, 110, 108, 97});
        try {
            if (!TextUtils.isEmpty(logExtra)) {
                JSONObject jsonObject = new JSONObject(logExtra);
                return new com.ss.android.socialbase.downloader.model.NameValue(extra, jsonObject.optString(extra));
            }
        } catch (JSONException e) {
            // Malformed JSON goes to the exception listener and returns null, so startDownload
            // adds no log-extra header.
            DownloadConfigs.getExceptionListener().onException(e, decrypt_string.decrypt(new int[]{13689, 9, 24, 11, 10, 28, 53, 22, 30, 60, 1, 13, 11, 24, 89, 60, 11, 11, 22, 11}));
        }
        return null;
    }
}
