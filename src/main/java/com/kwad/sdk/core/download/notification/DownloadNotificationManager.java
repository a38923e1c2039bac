/*
 * Drives the status-bar notifications for a download's life cycle: progress, paused or status
 * changes, a finished file ready to install, and an installed app. Each listener callback gathers
 * a NotificationInfo from the task or from cached DownloadParams, fills a progress or install
 * RemoteViews builder, and hands the notification to buildNotification. buildNotification posts it
 * to a main-looper Handler, which throttles repeated updates per id, optionally cancels first, and
 * then calls notifyNow. The first notify registers a broadcast receiver, and the delete intent
 * attached to progress notifications reaches that receiver. The receiver marks a swiped-away task
 * so that later progress callbacks stop reposting it, or cancels the task.
 */
package com.kwad.sdk.core.download.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.DownloadCenter;
import com.kwad.sdk.DownloadListener2;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.push.KsNotificationCompat;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ExceptionCollector;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.service.api.DownloadFileService;
import com.kwad.sdk.utils.IntentUtils;
import com.kwad.sdk.utils.ResourceUtils2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Listener for download events. Its state is static, so every instance shares one bitmap cache,
 * one receiver and one Handler.
 */
public final class DownloadNotificationManager implements DownloadListener2 {
    /**
     * Decoded bitmaps keyed by drawable resource name or absolute file path. Weak references let
     * unused bitmaps be collected, and the loaders decode again on a miss.
     */
    private static HashMap<String, WeakReference<Bitmap>> bitmapCache = new HashMap<>();
    /**
     * Set on the first registration and never cleared, so the receiver is registered at most once
     * per process.
     */
    private static NotificationReceiver receiver;
    /**
     * One Handler per process on the main looper, so every queued notify and cancel runs on the
     * main thread.
     */
    private final static Handler handler = new NotificationHandler();

    /**
     * Runs before each notify in showNotification. The null check makes every call after the first
     * return at once.
     */
    private static void registerReceiver2() {
        if (receiver != null) {
            return;
        }
        receiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(decrypt_string.decrypt(new int[]{55843, 64, 76, 78, 13, 72, 80, 66, 71, 13, 66, 64, 87, 74, 76, 77, 13, 98, 96, 119, 106, 108, 109, 124, 109, 108, 119, 106, 101, 106, 96, 98, 119, 106, 108, 109, 124, 96, 111, 106, 96, 104, 124, 96, 108, 109, 119, 113, 108, 111, 124, 97, 119, 109}));
        filter.addAction(decrypt_string.decrypt(new int[]{23707, 248, 244, 246, 181, 240, 232, 250, 255, 181, 250, 248, 239, 242, 244, 245, 181, 218, 216, 207, 210, 212, 213, 196, 213, 212, 207, 210, 221, 210, 216, 218, 207, 210, 212, 213, 196, 201, 222, 214, 212, 205, 222, 223}));
        // From API 33 a receiver registered at runtime must declare whether it is exported. Not
        // exported means broadcasts from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ServiceProvider.getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ServiceProvider.getContext().registerReceiver(receiver, filter);
        }
    }

    /**
     * Returns the cached bitmap for the resource name, or decodes the drawable again if the weak
     * reference was cleared or the bitmap was recycled. The new result replaces the cache entry,
     * even when decoding fails and returns null.
     */
    private static Bitmap loadResourceBitmap(Context context, String resourceName) {
        WeakReference<Bitmap> weakReference = bitmapCache.get(resourceName);
        Bitmap decodeResource = weakReference != null ? weakReference.get() : null;
        if (decodeResource == null || decodeResource.isRecycled()) {
            decodeResource = BitmapFactory.decodeResource(ResourceUtils2.getResources(context), ResourceUtils2.getDrawableId(context, resourceName));
            bitmapCache.put(resourceName, new WeakReference<>(decodeResource));
        }
        return decodeResource;
    }

    /**
     * Converts bytes to a float using decimal units, dividing by 1000 twice, and formats it. For
     * example, 2,500,000 bytes passes 2.5 to the format string.
     */
    @SuppressLint("DefaultLocale")
    private static String formatSizeText(long bytes) {
        return String.format(decrypt_string.decrypt(new int[]{37419, 14, 5, 25, 77, 102, 105}), bytes / 1000.0f / 1000.0f);
    }

    /**
     * Called from the Handler via notifyNow. If creating the channel throws, nothing is posted for
     * this id.
     */
    private static void showNotification(int notificationId, Notification notification) {
        registerReceiver2();
        NotificationManager notificationManager = (NotificationManager) ServiceProvider.getContext().getSystemService(decrypt_string.decrypt(new int[]{47651, 77, 76, 87, 74, 69, 74, 64, 66, 87, 74, 76, 77}));
        try {
            // Channels only exist from API 26. Re-creating an existing channel id is allowed, so
            // this runs before every notify. Default importance, with lights,
            // vibration, sound and badge turned off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(decrypt_string.decrypt(new int[]{48479, 59, 48, 40, 49, 51, 48, 62, 59, 0, 60, 55, 62, 49, 49, 58, 51}), decrypt_string.decrypt(new int[]{60610, 169, 177, 163, 166}), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(false);
                notificationChannel.enableVibration(false);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
            return;
        }
        try {
            notificationManager.notify(notificationId, notification);
        } catch (Exception e2) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e2);
        }
    }

    /**
     * Public entry point that NotificationInfo uses to build size texts.
     */
    public static String formatBytes(long bytes) {
        return formatSizeText(bytes);
    }

    /**
     * Public entry point that the Handler uses after throttling. It always goes through
     * showNotification, so the receiver and the channel exist before notify.
     */
    public static void notifyNow(int notificationId, Notification notification) {
        showNotification(notificationId, notification);
    }

    /**
     * Returns null only for a null task. A DownloadParams tag is reused and changed in place
     * rather than copied, so size, id and path written here are also seen by later readers of the
     * tag.
     */
    private static DownloadParams toDownloadParams(DownloadTask downloadTask) {
        if (downloadTask == null) {
            return null;
        }
        Object tag = downloadTask.getTag();
        // A new empty DownloadParams carries no app name, icon or package name. It holds only the
        // three fields set below.
        DownloadParams downloadParams = tag instanceof DownloadParams ? (DownloadParams) tag : new DownloadParams();
        downloadParams.mAppSize = downloadTask.getSmallFileTotalBytes();
        downloadParams.mTaskId = downloadTask.getId();
        downloadParams.filePath = downloadTask.getTargetFilePath();
        return downloadParams;
    }

    /**
     * The same weak cache as loadResourceBitmap, keyed by absolute path. Paths and resource names
     * share one map.
     */
    private static Bitmap loadBitmapFile(File file) {
        String absolutePath = file.getAbsolutePath();
        WeakReference<Bitmap> weakReference = bitmapCache.get(absolutePath);
        Bitmap decodeFile = weakReference != null ? weakReference.get() : null;
        if (decodeFile == null || decodeFile.isRecycled()) {
            decodeFile = BitmapFactory.decodeFile(absolutePath);
            bitmapCache.put(absolutePath, new WeakReference<>(decodeFile));
        }
        return decodeFile;
    }

    /**
     * Looks up params by key, which finds the entry onDownloadFinished stored when key matches the
     * package name or target path. It then shows an install-done notification whose tap launches
     * the package.
     */
    @Override // com.kwad.sdk.DownloadListener2
    public final void onInstalled(String key) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        DownloadParams downloadParams = com.kwad.sdk.core.DownloadCache.getInstance().getParams(key);
        // The key's entry is removed even when context is null, so a second call for the same key
        // finds nothing and shows nothing.
        com.kwad.sdk.core.DownloadCache.getInstance().removeParams(key);
        if (context != null && downloadParams != null) {
            // Also drops the entry that onDownloadFinished stored under the file path, so a later
            // onInstallFile for that file finds no params.
            com.kwad.sdk.core.DownloadCache.getInstance().removeParams(downloadParams.filePath);
            NotificationInfo fromParams = NotificationInfo.forParams(downloadParams, decrypt_string.decrypt(new int[]{54190, 100391, 88939, 100386, 111038}), decrypt_string.decrypt(new int[]{50227, 114424, 103944, 108128, 105267}));
            InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
            if (builder != null) {
                applyInstallInfo(context, builder, fromParams);
                // Update mode 2 lets the Handler show this even after the task is gone from
                // DownloadCenter. A force value of 1 skips the throttle.
                buildNotification(context, builder.build(), false, false, IntentUtils.createLaunchPendingIntent(context, downloadParams.mPkgname, downloadParams.mTaskId), downloadParams.mTaskId, 1, 2);
            }
        }
    }

    /**
     * Cancels straight through the system service, not through the Handler. Messages already
     * queued for the same id are not removed here.
     */
    @Override // com.kwad.sdk.DownloadListener2
    public final void cancelNotification(int notificationId) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            return;
        }
        ((NotificationManager) context.getSystemService(decrypt_string.decrypt(new int[]{30381, 195, 194, 217, 196, 203, 196, 206, 204, 217, 196, 194, 195}))).cancel(notificationId);
    }

    /**
     * Looks up params by the file's absolute path, which is how onDownloadFinished stored them,
     * and shows an install prompt whose tap installs that file. The entry is consumed, so the same
     * file only triggers this once.
     */
    @Override // com.kwad.sdk.DownloadListener2
    public final void onInstallFile(File file) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            return;
        }
        DownloadParams downloadParams = com.kwad.sdk.core.DownloadCache.getInstance().getParams(file.getAbsolutePath());
        com.kwad.sdk.core.DownloadCache.getInstance().removeParams(file.getAbsolutePath());
        if (downloadParams == null) {
            return;
        }
        // Marks the ad template's install source when one is cached for this download id. A
        // missing template does not stop the notification.
        AdTemplate adTemplate = com.kwad.sdk.core.DownloadCache.getInstance().getAdTemplate(downloadParams.mDownloadid);
        if (adTemplate != null) {
            adTemplate.installFrom = decrypt_string.decrypt(new int[]{41121, 211, 196, 194, 192, 205, 205});
        }
        NotificationInfo fromParams = NotificationInfo.forParams(downloadParams, decrypt_string.decrypt(new int[]{53901, 105606, 89584, 100609, 110749}), decrypt_string.decrypt(new int[]{18158, 80933, 71069, 73063, 118315}));
        InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
        if (builder != null) {
            applyInstallInfo(context, builder, fromParams);
            // Uses the same id, force and mode values as onInstalled, so the notification appears
            // even when no task is registered.
            buildNotification(context, builder.build(), false, false, IntentUtils.createInstallPendingIntent(context, file, downloadParams.mTaskId, downloadParams.requestInstallPermission), downloadParams.mTaskId, 1, 2);
        }
    }

    /**
     * Downloads the app icon ahead of time so that NotificationInfo can later find it through
     * getCachedFile. Nothing happens for other tag types, an empty URL, or an icon that is already
     * cached.
     */
    @Override // com.kwad.sdk.DownloadListener2
    public final void prefetchIcon(DownloadTask downloadTask) {
        Object tag = downloadTask.getTag();
        if (tag instanceof DownloadParams) {
            String iconUrl = ((DownloadParams) tag).mAppIcon;
            if (!TextUtils.isEmpty(iconUrl)) {
                File cachedFile = ServiceProvider.get(DownloadFileService.class).getCachedFile(iconUrl);
                if (cachedFile == null || !cachedFile.exists()) {
                    DownloadFileService fileService = ServiceProvider.get(DownloadFileService.class);
                    String decrypt = decrypt_string.decrypt(new int[]{13821});
                    fileService.downloadFile(true, iconUrl, decrypt, decrypt);
                }
            }
        }
    }

    /**
     * Forced update of the progress notification. Force value 1 means the 110 ms throttle in the
     * Handler never delays these calls.
     */
    @Override // com.kwad.sdk.DownloadListener2
    public final void onDownloadProgress(DownloadTask downloadTask) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            return;
        }
        // Set by the receiver when the user removed the notification. Skipping here keeps progress
        // from bringing it back.
        if (downloadTask.isNotificationRemoved()) {
            return;
        }
        // Picks the first status text only when both the bytes so far and the total are positive,
        // for example 1 of 100 bytes. At 0 so far or an unknown total it uses the second text.
        String statusText = (downloadTask.getSmallFileSoFarBytes() > 0 && downloadTask.getSmallFileTotalBytes() > 0) ? decrypt_string.decrypt(new int[]{1585, 93522, 86297, 84026, 100684}) : decrypt_string.decrypt(new int[]{7496, 85134, 83023, 86851, 102965});
        NotificationInfo forTask = NotificationInfo.forTask(downloadTask, statusText, null);
        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context, downloadTask.getId(), downloadTask.downloadEnablePause);
        if (builder != null) {
            applyTaskInfo(context, builder, forTask);
            // withDeleteIntent is true so that a swipe reaches the receiver. A completed task uses
            // mode 1, which cancels the old notification before posting.
            buildNotification(context, builder.build(), false, true, null, downloadTask.getId(), 1, downloadTask.isCompleted() ? 1 : 0);
        }
    }

    /**
     * Replaces the progress notification for the same task id with an install prompt. Mode 1
     * cancels first, then posts.
     */
    @Override // com.kwad.sdk.DownloadListener2
    public final void onDownloadFinished(DownloadTask downloadTask) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            return;
        }
        // Also writes size, id and file path into the task's params, which are cached below.
        DownloadParams downloadParams = toDownloadParams(downloadTask);
        if (downloadParams == null) {
            return;
        }
        InstallNotificationBuilder builder = InstallNotificationBuilder.create(context);
        if (builder != null) {
            String statusText = decrypt_string.decrypt(new int[]{31947, 78528, 127926, 75591, 73435});
            String installText = decrypt_string.decrypt(new int[]{34955, 127552, 121848, 119554, 65614});
            NotificationInfo forTask = NotificationInfo.forTask(downloadTask, statusText, installText);
            applyInstallInfo(context, builder, forTask);
            // Stores the params under both the target file path and the package name. These are
            // the keys that onInstallFile and onInstalled look up later.
            com.kwad.sdk.core.DownloadCache.getInstance().putParams(downloadTask.getTargetFilePath(), downloadParams);
            com.kwad.sdk.core.DownloadCache.getInstance().putParams(downloadParams.mPkgname, downloadParams);
            // The install intent is built from the task's target path, the same path used as the
            // cache key above.
            buildNotification(context, builder.build(), false, false, IntentUtils.createInstallPendingIntent(context, new File(downloadTask.getTargetFilePath()), downloadParams.mTaskId, downloadParams.requestInstallPermission), downloadTask.getId(), 1, 1);
        }
    }

    /**
     * Redraws the progress notification after a pause, resume or similar change. Only a true
     * forceUpdate skips the throttle.
     */
    @Override // com.kwad.sdk.DownloadListener2
    public final void onDownloadStatusChanged(DownloadTask downloadTask, boolean forceUpdate) {
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            return;
        }
        if (downloadTask.isNotificationRemoved()) {
            return;
        }
        NotificationInfo forTask = NotificationInfo.forTask(downloadTask, decrypt_string.decrypt(new int[]{46714, 122137, 123218, 129137, 80135}), null);
        ProgressNotificationBuilder builder = ProgressNotificationBuilder.create(context, downloadTask.getId(), downloadTask.downloadEnablePause);
        if (builder != null) {
            applyTaskInfo(context, builder, forTask);
            // Unlike onDownloadProgress, the force flag comes from the caller. Unforced updates
            // within 110 ms of the last notify for this id are delayed.
            buildNotification(context, builder.build(), false, true, null, downloadTask.getId(), forceUpdate ? 1 : 0, downloadTask.isCompleted() ? 1 : 0);
        }
    }

    /**
     * Registered by registerReceiver2 with two actions. One action cancels the download task and
     * the other marks its notification as removed.
     */
    public static final class NotificationReceiver extends BroadcastReceiver {
        /**
         * Silently ignores intents that carry no task id or name a task that DownloadCenter no
         * longer has.
         */
        private static void handleCancel(@NonNull Intent intent) {
            DownloadTask taskFromIntent = getTaskFromIntent(intent);
            if (taskFromIntent == null) {
                return;
            }
            DownloadCenter.getInstance().cancelTask(taskFromIntent.getId());
        }

        /**
         * The flag is read by onDownloadProgress and onDownloadStatusChanged, which stop posting
         * for this task once it is set.
         */
        private static void handleRemoved(@NonNull Intent intent) {
            DownloadTask taskFromIntent = getTaskFromIntent(intent);
            if (taskFromIntent != null) {
                taskFromIntent.setNotificationRemoved(true);
            }
        }

        /**
         * Reads the task id extra that buildNotification put on the delete intent. Callers must
         * pass an intent whose extras are not null, which onReceive checks.
         */
        @Nullable
        private static DownloadTask getTaskFromIntent(Intent intent) {
            int taskId = intent.getExtras().getInt(decrypt_string.decrypt(new int[]{44193, 213, 192, 210, 202, 232, 197}), 0);
            // An id of 0 is the default for a missing extra and is treated as no task.
            if (taskId == 0) {
                return null;
            }
            return DownloadCenter.getInstance().getTask(taskId);
        }

        /**
         * Intents without extras are dropped before the action is compared. Actions other than the
         * two listed do nothing.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                String action = intent.getAction();
                if (decrypt_string.decrypt(new int[]{25420, 47, 35, 33, 98, 39, 63, 45, 40, 98, 45, 47, 56, 37, 35, 34, 98, 13, 15, 24, 5, 3, 2, 19, 2, 3, 24, 5, 10, 5, 15, 13, 24, 5, 3, 2, 19, 15, 0, 5, 15, 7, 19, 15, 3, 2, 24, 30, 3, 0, 19, 14, 24, 2}).equals(action)) {
                    handleCancel(intent);
                } else if (decrypt_string.decrypt(new int[]{60793, 26, 22, 20, 87, 18, 10, 24, 29, 87, 24, 26, 13, 16, 22, 23, 87, 56, 58, 45, 48, 54, 55, 38, 55, 54, 45, 48, 63, 48, 58, 56, 45, 48, 54, 55, 38, 43, 60, 52, 54, 47, 60, 61}).equals(action)) {
                    handleRemoved(intent);
                }
            }
        }
    }

    /**
     * Each message's what field is the notification id and obj is the Notification. arg1 equal to
     * 1 forces the update, and arg2 selects mode 1 (cancel first), mode 2 (show without a task) or
     * any other value (plain update).
     */
    public static final class NotificationHandler extends Handler {
        /**
         * Time of the last notify per notification id. Entries are only replaced, never removed.
         */
        private final SparseArray<Long> lastNotifyTimes = new SparseArray<>();

        /**
         * Bound to the main looper so notifications are posted on the main thread, whichever
         * thread queued them.
         */
        public NotificationHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Shows the notification only if DownloadCenter still has the task, or if mode is 2.
         * Otherwise it drops queued messages for the id and cancels its notification.
         */
        @Override
        public final void handleMessage(Message message) {
            boolean forceUpdate;
            boolean cancelFirst;
            boolean showWithoutTask = false;
            if (message.arg1 == 1) {
                forceUpdate = true;
            } else {
                forceUpdate = false;
            }
            // Any arg2 value other than 1 or 2 means no cancel before posting and the task must
            // exist.
            int updateMode = message.arg2;
            if (updateMode == 1) {
                cancelFirst = true;
            } else {
                cancelFirst = false;
            }
            if (updateMode == 2) {
                showWithoutTask = true;
            }
            // Null for an id that was never notified, which also skips the throttle.
            Long l = this.lastNotifyTimes.get(message.what);
            NotificationManager notificationManager = (NotificationManager) DownloadCenter.getInstance().getContext().getSystemService(decrypt_string.decrypt(new int[]{61951, 145, 144, 139, 150, 153, 150, 156, 158, 139, 150, 144, 145}));
            if (notificationManager == null) {
                return;
            }
            // Install-stage notifications use mode 2 because the task may already be gone from
            // DownloadCenter.
            if (DownloadCenter.getInstance().getTask(message.what) != null || showWithoutTask) {
                // Updates for the same notification are throttled to one per 110 ms unless forced
                if (!forceUpdate && l != null && System.currentTimeMillis() - l < 110) {
                    // Re-posts a copy, because the Looper recycles the original after this call.
                    // For example, last notify at 1000 ms and now at 1050 ms gives a delay of
                    // (1000 + 110) - 1050 = 60 ms.
                    sendMessageDelayed(Message.obtain(message), (l + 110) - System.currentTimeMillis());
                    return;
                }
                // Mode 1 clears the old notification with this id, such as the progress view,
                // before the install view replaces it.
                if (cancelFirst) {
                    notificationManager.cancel(message.what);
                }
                DownloadNotificationManager.notifyNow(message.what, (Notification) message.obj);
                // Recorded after notifying, so the next unforced update is measured from this
                // post.
                this.lastNotifyTimes.put(message.what, System.currentTimeMillis());
                return;
            }
            // The task is gone and this is not an install notice, so any pending throttled copies
            // are dropped with the notification.
            removeMessages(message.what);
            notificationManager.cancel(message.what);
        }
    }

    /**
     * Display values for one notification, built either from a live task (forTask) or from cached
     * params (forParams). The params form leaves size text, progress and paused at their defaults,
     * which the install builder does not read.
     */
    public static final class NotificationInfo {
        private static String defaultIconName = "ksad_notification_default_icon";
        private String installText;
        /**
         * Stays null unless the cached icon file exists. The apply methods then fall back to the
         * default drawable.
         */
        private File icon = null;
        private boolean paused = false;
        private int progress;
        private String sizeText;
        private String status;
        private String totalSizeText;
        private String name;

        private NotificationInfo() {
        }

        public static String getDefaultIconName() {
            return defaultIconName;
        }

        /**
         * Name and icon come only from a DownloadParams tag. Status, sizes, progress and paused
         * come from the task itself.
         */
        private static NotificationInfo fromTask(DownloadTask downloadTask, String status, String installText) {
            NotificationInfo notificationInfo = new NotificationInfo();
            Object tag = downloadTask.getTag();
            if (tag instanceof DownloadParams) {
                DownloadParams downloadParams = (DownloadParams) tag;
                File iconFile = ServiceProvider.get(DownloadFileService.class).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationInfo.icon = iconFile;
                }
                notificationInfo.name = downloadParams.mAppName;
            }
            notificationInfo.paused = downloadTask.isPaused();
            notificationInfo.status = status;
            notificationInfo.installText = installText;
            // The combined text is the formatted bytes so far, a separator, and the formatted
            // total.
            notificationInfo.sizeText = DownloadNotificationManager.formatBytes(downloadTask.getSmallFileSoFarBytes()) + decrypt_string.decrypt(new int[]{41656, 152, 151, 152}) + DownloadNotificationManager.formatBytes(downloadTask.getSmallFileTotalBytes());
            notificationInfo.totalSizeText = DownloadNotificationManager.formatBytes(downloadTask.getSmallFileTotalBytes());
            // Percent from bytes so far over total, truncated to an int. For example, 512,000 of
            // 2,048,000 bytes gives 25.
            notificationInfo.progress = (int) (downloadTask.getSmallFileSoFarBytes() * 100.0f / downloadTask.getSmallFileTotalBytes());
            return notificationInfo;
        }

        public static NotificationInfo forTask(DownloadTask downloadTask, String status, String installText) {
            return fromTask(downloadTask, status, installText);
        }

        public final String getSizeText() {
            return this.sizeText;
        }

        public final String getTotalSizeText() {
            return this.totalSizeText;
        }

        public final String getStatus() {
            return this.status;
        }

        public final File getIcon() {
            return this.icon;
        }

        public final String getPercentText() {
            StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{38297, 130810, 115377, 121746, 72420, 185}));
            sb.append(this.progress);
            sb.append(decrypt_string.decrypt(new int[]{21462, 243}));
            return sb.toString();
        }

        public final String getInstallText() {
            return this.installText;
        }

        /**
         * Returns a fixed fallback string when no name was set, for example when the tag was not
         * DownloadParams.
         */
        public final String getName() {
            String name = this.name;
            return name == null ? decrypt_string.decrypt(new int[]{11825}) : name;
        }

        public final int getProgress() {
            return this.progress;
        }

        public final boolean isPaused() {
            return this.paused;
        }

        public static NotificationInfo forParams(DownloadParams downloadParams, String status, String installText) {
            return fromParams(downloadParams, status, installText);
        }

        /**
         * Needs no task, so it works after the task is gone. Only the name, icon, status, total
         * size and install text are set.
         */
        private static NotificationInfo fromParams(DownloadParams downloadParams, String status, String installText) {
            NotificationInfo notificationInfo = new NotificationInfo();
            notificationInfo.name = downloadParams.mAppName;
            if (!TextUtils.isEmpty(downloadParams.mAppIcon)) {
                File iconFile = ServiceProvider.get(DownloadFileService.class).getCachedFile(downloadParams.mAppIcon);
                if (iconFile != null && iconFile.exists()) {
                    notificationInfo.icon = iconFile;
                }
            }
            notificationInfo.status = status;
            notificationInfo.totalSizeText = DownloadNotificationManager.formatBytes(downloadParams.mAppSize);
            notificationInfo.installText = installText;
            return notificationInfo;
        }
    }

    /**
     * Returns false when loading or setting the file bitmap throws, so the caller falls back to
     * the default drawable. The exception is logged and reported, not rethrown.
     */
    private boolean setIconFromFile(ProgressNotificationBuilder progressNotificationBuilder, File file) {
        try {
            progressNotificationBuilder.setIcon(loadBitmapFile(file));
            return true;
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    private boolean setIconFromResource(Context context, ProgressNotificationBuilder progressNotificationBuilder, String resourceName) {
        try {
            progressNotificationBuilder.setIcon(loadResourceBitmap(context, resourceName));
            return true;
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    private boolean setInstallIconFromFile(InstallNotificationBuilder installNotificationBuilder, File file) {
        try {
            installNotificationBuilder.setIcon(loadBitmapFile(file));
            return true;
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    private boolean setInstallIconFromResource(Context context, InstallNotificationBuilder installNotificationBuilder, String resourceName) {
        try {
            installNotificationBuilder.setIcon(loadResourceBitmap(context, resourceName));
            return true;
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
            ExceptionCollector.gatherException(e);
            return false;
        }
    }

    /**
     * Wraps the views in a low-priority, non-auto-cancel notification with a content intent that
     * may be null, and queues it for the Handler. forceUpdate and updateMode travel as arg1 and
     * arg2.
     */
    private static void buildNotification(Context context, RemoteViews remoteViews, boolean ongoing, boolean withDeleteIntent, @Nullable PendingIntent pendingIntent, int notificationId, int forceUpdate, int updateMode) {
        KsNotificationCompat.Builder builder = new KsNotificationCompat.Builder(context, decrypt_string.decrypt(new int[]{57771, 207, 196, 220, 197, 199, 196, 202, 207, 244, 200, 195, 202, 197, 197, 206, 199}));
        // setOnlyAlertOnce keeps repeated progress updates for the same id from alerting again.
        builder.setContent(remoteViews).setWhen(System.currentTimeMillis()).setOngoing(false).setAutoCancel(false).setOnlyAlertOnce(true).setPriority(Notification.PRIORITY_LOW).setContentIntent(pendingIntent).setSmallIcon(ResourceUtils2.getDrawableId(context, decrypt_string.decrypt(new int[]{59511, 28, 4, 22, 19, 40, 25, 24, 3, 30, 17, 30, 20, 22, 3, 30, 24, 25, 40, 4, 26, 22, 27, 27, 40, 30, 20, 24, 25})));
        // The delete intent carries the notification id as the task id extra. This is the value
        // the receiver's getTaskFromIntent reads back.
        if (withDeleteIntent) {
            Intent intent = new Intent(decrypt_string.decrypt(new int[]{16116, 151, 155, 153, 218, 159, 135, 149, 144, 218, 149, 151, 128, 157, 155, 154, 218, 181, 183, 160, 189, 187, 186, 171, 186, 187, 160, 189, 178, 189, 183, 181, 160, 189, 187, 186, 171, 166, 177, 185, 187, 162, 177, 176}));
            intent.putExtra(decrypt_string.decrypt(new int[]{23770, 174, 187, 169, 177, 147, 190}), notificationId);
            builder.setDeleteIntent(IntentUtils.createBroadcastPendingIntent(context, notificationId, intent));
        }
        Handler handler2 = handler;
        // Removes any queued message for this id, so a throttled older update is replaced by this
        // newer one and only the latest state is posted.
        handler2.removeMessages(notificationId);
        handler2.obtainMessage(notificationId, forceUpdate, updateMode, builder.build()).sendToTarget();
    }

    /**
     * Fills the progress layout: name, icon, status, size text, percent text, a bar out of 100,
     * and the pause button state.
     */
    private void applyTaskInfo(Context context, ProgressNotificationBuilder progressNotificationBuilder, NotificationInfo notificationInfo) {
        progressNotificationBuilder.setName(notificationInfo.getName());
        File icon = notificationInfo.getIcon();
        // The file icon is used only if it exists and loads without throwing. Otherwise the
        // default drawable resource is tried, and if that also throws no icon is set.
        if (!(icon != null && icon.exists() && setIconFromFile(progressNotificationBuilder, icon))) {
            setIconFromResource(context, progressNotificationBuilder, NotificationInfo.getDefaultIconName());
        }
        progressNotificationBuilder.setStatus(notificationInfo.getStatus());
        progressNotificationBuilder.setSize(notificationInfo.getSizeText());
        progressNotificationBuilder.setPercentNum(notificationInfo.getPercentText());
        // Max is 100, matching the percent in getProgress, and false gives a determinate bar.
        progressNotificationBuilder.setProgress(100, notificationInfo.getProgress(), false);
        progressNotificationBuilder.setControlBtnPaused(notificationInfo.isPaused());
    }

    /**
     * Fills the install layout. It uses the total size rather than the so-far/total text, so the
     * size is present for both forTask and forParams info.
     */
    private void applyInstallInfo(Context context, InstallNotificationBuilder installNotificationBuilder, NotificationInfo notificationInfo) {
        installNotificationBuilder.setName(notificationInfo.getName());
        File icon = notificationInfo.getIcon();
        if (!(icon != null && icon.exists() && setInstallIconFromFile(installNotificationBuilder, icon))) {
            setInstallIconFromResource(context, installNotificationBuilder, NotificationInfo.getDefaultIconName());
        }
        installNotificationBuilder.setStatus(notificationInfo.getStatus());
        // totalSizeText is set by both factory methods, unlike sizeText, which params-built info
        // leaves null.
        installNotificationBuilder.setSize(notificationInfo.getTotalSizeText());
        installNotificationBuilder.setInstallText(notificationInfo.getInstallText());
    }
}
