/*
 * A short-lived service that takes intents for one download, picks an operation from the intent
 * action and carries it out. The operations are: ask to delete the task, pause, resume, restart or
 * install it according to its status, refresh its notification, or restart all failed tasks in the
 * background. onStartCommand handles the intent on the calling thread, then stops the service and
 * returns START_NOT_STICKY. handleDownloadStatus is public and static, so other code can reuse the
 * status-based toggle without starting the service. Each change is reported to the app-level
 * DownloadActionListener and to the task's NotificationEventListener, and either of them may be
 * null. Task data comes from the Downloader singleton, and per-task DownloadSettings values switch
 * individual behaviours.
 */
package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;
import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.DownloadConfigHolder;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationItem;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadHandlerService extends Service {

    private static final String logTag = "DownloadHandlerService";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The app context is stored before any intent is handled, because the background runnables
        // and showFailedToast read it back through Downloader2.getAppContext().
        Downloader2.setAppContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (FileLogger.isDebugEnabled()) {
            FileLogger.debug(logTag, decrypt_string.decrypt(new int[]{22623, 48, 49, 12, 43, 62, 45, 43, 28, 48, 50, 50, 62, 49, 59}));
        }
        // Handling finishes before stopSelf, except for work posted to the CPU executor, which
        // keeps running after the service has stopped.
        handleIntent(intent);
        stopSelf();
        // With START_NOT_STICKY the system does not recreate the service with a null intent after
        // killing it.
        return Service.START_NOT_STICKY;
    }

    /**
     * Returns true only for the restart-all branch; every other path, including a successful
     * toggle or delete, returns false, and onStartCommand ignores the value anyway.
     */
    private boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        // A missing id extra yields 0, which goes through the same lookup as any other id; if no
        // DownloadInfo is found, handling ends at the null check below.
        int downloadId = intent.getIntExtra(decrypt_string.decrypt(new int[]{17737, 44, 49, 61, 59, 40, 22, 42, 37, 32, 42, 34, 22, 45, 38, 62, 39, 37, 38, 40, 45, 22, 32, 45, 58}), 0);
        intent.getIntExtra(decrypt_string.decrypt(new int[]{9494, 115, 110, 98, 100, 119, 73, 117, 122, 127, 117, 125, 73, 114, 121, 97, 120, 122, 121, 119, 114, 73, 98, 111, 102, 115}), 0);
        DownloadActionListener eventHandler = AppDownloadController.getInstance().getEventHandler();

        // Fetched before the DownloadInfo is checked and passed down as is, so every helper must
        // accept a null listener.
        NotificationEventListener downloadNotificationEventListener = Downloader.getInstance(DownloadHandlerService.this).getDownloadNotificationEventListener(downloadId);

        // When this boolean extra is set and the task's setting equals 1, the notification is
        // cancelled before the action is dispatched, even if the DownloadInfo lookup then fails.
        final boolean extraFlag = intent.getBooleanExtra(decrypt_string.decrypt(new int[]{18529, 4, 25, 21, 19, 0, 62, 7, 19, 14, 12, 62, 15, 14, 21, 8, 7, 8, 2, 0, 21, 8, 14, 15}), false);
        if (extraFlag) {
            if (DownloadSettings.getSettings(downloadId).getInt(decrypt_string.decrypt(new int[]{13951, 17, 16, 11, 22, 25, 22, 28, 30, 11, 22, 16, 17, 32, 16, 15, 11, 32, 77})) == 1) {
                DownloadNotificationManager.getInstance().cancelNotification(downloadId);
            }
        }

        final DownloadInfo downloadInfo = Downloader.getInstance(this).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return false;
        } else if (action.equals(decrypt_string.decrypt(new int[]{35088, 113, 126, 116, 98, 127, 121, 116, 62, 99, 99, 62, 121, 126, 100, 117, 126, 100, 62, 113, 115, 100, 121, 127, 126, 62, 84, 95, 71, 94, 92, 95, 81, 84, 79, 83, 92, 89, 83, 91, 79, 83, 95, 94, 68, 85, 94, 68}))) {
            // First action: the task's DownloadInfoHolder gets the first chance to delete, and the
            // confirmation activity is shown only if it declines.
            deleteTaskIfUnhandled(downloadInfo, eventHandler, downloadNotificationEventListener);
        } else if (action.equals(decrypt_string.decrypt(new int[]{38944, 65, 78, 68, 82, 79, 73, 68, 14, 83, 83, 14, 73, 78, 84, 69, 78, 84, 14, 65, 67, 84, 73, 79, 78, 14, 100, 111, 119, 110, 108, 111, 97, 100, 127, 111, 112, 101, 110}))) {
            // Second action: pause, resume, restart or install, depending on the current status.
            handleDownloadStatus(this, downloadInfo, eventHandler, downloadNotificationEventListener);
        } else if (action.equals(decrypt_string.decrypt(new int[]{53427, 210, 221, 215, 193, 220, 218, 215, 157, 192, 192, 157, 218, 221, 199, 214, 221, 199, 157, 210, 208, 199, 218, 220, 221, 157, 247, 252, 228, 253, 255, 252, 242, 247, 236, 240, 255, 250, 240, 248, 236, 241, 231, 253}))) {
            // Third action: status 0 is ignored; otherwise it does the same toggle, then may clear
            // the notification once the task is in an over status.
            if (downloadInfo.getStatus() == 0) {
                return false;
            }
            handleDownloadStatus(this, downloadInfo, eventHandler, downloadNotificationEventListener);
            if (downloadInfo.isDownloadOverStatus()) {
                int firstSetting = DownloadSettings.getSettings(downloadId).getIntOrDefault(decrypt_string.decrypt(new int[]{31606, 24, 25, 41, 30, 31, 18, 19, 41, 24, 25, 2, 31, 16, 31, 21, 23, 2, 31, 25, 24}), 0);
                // The status is read after handleDownloadStatus, which may already have changed
                // it. Example: with firstSetting 0, the second setting 3 and status -1, the result
                // is false and the notification stays; with status -3 it is true.
                boolean cancelNotification = firstSetting == 0 && (DownloadSettings.getSettings(downloadId).getInt(decrypt_string.decrypt(new int[]{2363, 94, 85, 90, 89, 87, 94, 100, 85, 84, 79, 82, 93, 82, 88, 90, 79, 82, 84, 85, 100, 78, 82})) < 2 || downloadInfo.getStatus() != -1) ? true : false;

                if (cancelNotification) {
                    // The notification is refreshed before it is cancelled, so it reflects the
                    // final state before removal.
                    DownloadNotificationManager.getInstance().refreshNotification(downloadId);
                    DownloadNotificationManager.getInstance().cancelNotification(downloadId);
                }
            }
        } else if (action.equals(decrypt_string.decrypt(new int[]{64414, 255, 240, 250, 236, 241, 247, 250, 176, 237, 237, 176, 247, 240, 234, 251, 240, 234, 176, 255, 253, 234, 247, 241, 240, 176, 218, 209, 201, 208, 210, 209, 223, 218, 193, 218, 219, 210, 219, 202, 219}))) {
            // Fourth action: the confirmation activity is always shown, without asking the
            // DownloadInfoHolder first.
            deleteDownloadTask(downloadInfo, eventHandler, downloadNotificationEventListener);
        } else if (action.equals(decrypt_string.decrypt(new int[]{47567, 174, 161, 171, 189, 160, 166, 171, 225, 188, 188, 225, 166, 161, 187, 170, 161, 187, 225, 174, 172, 187, 166, 160, 161, 225, 139, 128, 152, 129, 131, 128, 142, 139, 144, 135, 134, 139, 138}))) {
            DownloadNotificationManager.getInstance().refreshNotification(downloadId);
        } else if (action.equals(decrypt_string.decrypt(new int[]{57543, 166, 169, 163, 181, 168, 174, 163, 233, 174, 169, 179, 162, 169, 179, 233, 166, 164, 179, 174, 168, 169, 233, 138, 130, 131, 142, 134, 152, 138, 136, 146, 137, 147, 130, 131}))) {
            // Last action: restartAllFailedDownloadTasks runs on the CPU executor with a
            // two-string list as its argument, and the method returns true at once, without
            // waiting.
            Downloader2.getCpuExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> list = new ArrayList<>();
                        list.add(decrypt_string.decrypt(new int[]{54662, 231, 246, 246, 234, 239, 229, 231, 242, 239, 233, 232, 169, 240, 232, 226, 168, 231, 232, 226, 244, 233, 239, 226, 168, 246, 231, 229, 237, 231, 225, 227, 171, 231, 244, 229, 238, 239, 240, 227}));

                        list.add(decrypt_string.decrypt(new int[]{59275, 230, 226, 230, 238, 212, 255, 242, 251, 238, 212, 251, 231, 236}));
                        Downloader.getInstance(Downloader2.getAppContext()).restartAllFailedDownloadTasks(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Opens DownloadTaskDeleteActivity for this id, refreshes the notification, stamps the
     * download time, then reports event 7 to whichever listeners are non-null.
     */
    private void deleteDownloadTask(@NonNull DownloadInfo downloadInfo, DownloadActionListener eventHandler, NotificationEventListener notificationEventListener) {
        final int downloadId = downloadInfo.getId();
        //启动弹窗Activity，询问是否删除文件
        Intent deleteIntent = new Intent(this, DownloadTaskDeleteActivity.class);
        deleteIntent.putExtra(decrypt_string.decrypt(new int[]{42300, 89, 68, 72, 78, 93, 99, 95, 80, 85, 95, 87, 99, 88, 83, 75, 82, 80, 83, 93, 88, 99, 85, 88, 79}), downloadId);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // not an activity.
        deleteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(deleteIntent);
        DownloadNotificationManager.getInstance().refreshNotification(downloadId);
        // The time is updated before getDownloadTime is read below, so listeners receive the fresh
        // value.
        downloadInfo.updateDownloadTime();
        if (eventHandler != null) {
            int status = downloadInfo.getStatus();
            long time = downloadInfo.getDownloadTime();
            eventHandler.onStatusChanged(downloadId, 7, decrypt_string.decrypt(new int[]{42579}), status, time);
        }
        if (notificationEventListener != null) {
            notificationEventListener.onEvent(7, downloadInfo, decrypt_string.decrypt(new int[]{51316}), decrypt_string.decrypt(new int[]{51316}));
        }

    }

    /**
     * Clears the pause-reserve-on-Wi-Fi flag only when the device is currently on Wi-Fi and the
     * flag is set; on any other network the flag is left unchanged.
     */
    private static void stopPauseOnWifi(Context context, DownloadInfo info) {
        if (DownloadNetworkUtils.isWifi(context.getApplicationContext())) {
            boolean isPauseReverseOnWifi = info.isPauseReserveOnWifi();
            if (isPauseReverseOnWifi) {
                info.stopPauseReserveOnWifi();
            }
        }
    }


    /**
     * When installInMain is true, the task's holder may take over through tryHandle, and a true
     * result ends the method. A missing DownloadInfo or a thrown Throwable falls through to the
     * installer.
     */
    private static void showFailedToast(Context context, int downloadId, boolean installInMain) {
        if (installInMain) {
            DownloadInfoHolder holder = DownloadConfigHolder.getInstance().getInfoHolder(downloadId);
            if (holder != null) {
                try {
                    DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
                    if (downloadInfo != null && holder.tryHandle(downloadInfo))
                        return;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        // A toast appears only when startInstall returns 0; any other return value shows nothing.
        if (DownloadInstallHelper.startInstall(context, downloadId, true) == 0) {
            Toast.makeText(context,
                    decrypt_string.decrypt(new int[]{56616, 103, 88, 77, 70, 8, 110, 73, 65, 68, 9}),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public static void handleDownloadStatus(Context context, final DownloadInfo downloadInfo, final DownloadActionListener downloadAction, final NotificationEventListener notifyListener) {
        int downloadId = downloadInfo.getId();
        DownloadInfoHolder holder = DownloadConfigHolder.getInstance().getInfoHolder(downloadId);
        String mimeType = downloadInfo.getMimeType();
        // Early exit for one specific MIME type. The conditions short-circuit in order, so
        // holder.tryInstall runs only when a holder exists and isAppInstalled is true, and only a
        // true result skips the status switch.
        if (decrypt_string.decrypt(new int[]{26215, 6, 23, 23, 11, 14, 4, 6, 19, 14, 8, 9, 72, 17, 9, 3, 73, 6, 9, 3, 21, 8, 14, 3, 73, 23, 6, 4, 12, 6, 0, 2, 74, 6, 21, 4, 15, 14, 17, 2}).equals(mimeType) && holder != null && DownloadInstallHelper.isAppInstalled(context, downloadInfo) && holder.tryInstall(downloadInfo))
            return;
        // Passed as both string arguments of the event 6 and event 5 notifications below.
        String extra = decrypt_string.decrypt(new int[]{16220});
        switch (downloadInfo.getStatus()) {
            case -4:
            case -1:
                // Statuses -4 and -1 restart the task. When the setting is at least 2, the
                // only-Wi-Fi restriction is cleared first, so the restart is not limited to Wi-Fi.
                if (DownloadSettings.getSettings(downloadId).getInt(decrypt_string.decrypt(new int[]{2400, 5, 14, 1, 2, 12, 5, 63, 14, 15, 20, 9, 6, 9, 3, 1, 20, 9, 15, 14, 63, 21, 9})) >= 2 && downloadInfo.isOnlyWifi()) {
                    downloadInfo.setOnlyWifi(false);
                }
                Downloader.getInstance(context).restart(downloadId);
                break;
            case -3: {
                // Status -3 first tries the holder or installer, then reports the package name on
                // the executor, then updates the notification.
                showFailedToast(Downloader2.getAppContext(), downloadId, true);
                checkInstalledPackage(context, downloadAction, downloadInfo);
                // True only when the setting is explicitly 0; the default of 1 takes the plain
                // refresh path.
                boolean updateExisting = DownloadSettings.getSettings(downloadId).getIntOrDefault(decrypt_string.decrypt(new int[]{26376, 102, 103, 124, 97, 110, 97, 107, 105, 124, 97, 103, 102, 87, 107, 100, 97, 107, 99, 87, 97, 102, 123, 124, 105, 100, 100, 87, 105, 125, 124, 103, 87, 107, 105, 102, 107, 109, 100}), 1) == 0;
                NotificationItem downloadNotification = null;
                // The assignment inside the condition runs only when updateExisting is true; if no
                // notification exists for the id, the code falls back to refreshNotification.
                if (updateExisting && (downloadNotification = DownloadNotificationManager.getInstance().getNotification(downloadId)) != null) {
                    downloadNotification.reset();
                    downloadNotification.updateNotification(-3, null, false, true);
                } else {
                    DownloadNotificationManager.getInstance().refreshNotification(downloadId);
                }
                break;
            }
            case -2:
                // Status -2 resumes the task when the config holder allows it, and otherwise
                // restarts it through DownloadInstallHelper, then reports event 6.
                if (DownloadConfigHolder.getInstance().canResume(downloadId)) {
                    Downloader.getInstance(context).resume(downloadId);
                } else {
                    DownloadInstallHelper.restartDownload(downloadInfo, true, false);
                }
                if (downloadAction != null) {
                    // Read after the resume or restart call, so listeners see the status those
                    // calls left.
                    int status = downloadInfo.getStatus();
                    long time = downloadInfo.getDownloadTime();
                    downloadAction.onStatusChanged(downloadId, 6, decrypt_string.decrypt(new int[]{20058}), status, time);
                }
                if (notifyListener != null) {
                    notifyListener.onEvent(6, downloadInfo, extra, extra);
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Statuses 1 to 5 pause the task, clear the Wi-Fi pause reserve, and report event
                // 5.
                Downloader.getInstance(context).pause(downloadId);
                stopPauseOnWifi(context, downloadInfo);
                if (downloadAction != null) {
                    int status = downloadInfo.getStatus();
                    long time = downloadInfo.getDownloadTime();
                    downloadAction.onStatusChanged(downloadId, 5, decrypt_string.decrypt(new int[]{60291}), status, time);
                }
                if (notifyListener != null) {
                    notifyListener.onEvent(5, downloadInfo, extra, extra);
                }
                break;
            // Status 0 and any status not listed are left untouched.
            default:
                break;
        }
    }

    /**
     * Reports event 3 on the CPU executor, with status -3 fixed. Nothing is reported when both
     * listeners are null or when the file at savePath/name does not exist.
     */
    private static void checkInstalledPackage(Context context, final DownloadActionListener downloadAction,
                                              final DownloadInfo info) {
        if (info == null) return;
        final NotificationEventListener notifyListener = Downloader.getInstance(context).getDownloadNotificationEventListener(info.getId());
        if (downloadAction == null && notifyListener == null) return;
        Downloader2.getCpuExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = new File(info.getSavePath(), info.getName());
                    if (!file.exists()) {
                        return;
                    }
                    Context context = Downloader2.getAppContext();
                    final String fallbackName = decrypt_string.decrypt(new int[]{61937});
                    // read the package name from the downloaded file when an app context is available
                    PackageInfo packageInfo = null;
                    // Without an app context the package is not read, and the fallback string is
                    // reported as the package name.
                    if (context != null) {
                        packageInfo = DownloadInstallHelper.getPackageInfo(info, file);
                    }
                    final String pkg = packageInfo != null ? packageInfo.packageName : fallbackName;
                    if (downloadAction != null) {
                        downloadAction.onStatusChanged(info.getId(), 3, pkg, -3, info.getDownloadTime());
                    }
                    if (notifyListener != null) {
                        notifyListener.onEvent(3, info, pkg, fallbackName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Lets the task's DownloadInfoHolder try tryDelete first; a missing holder, a false result or
     * a thrown Throwable all lead to the same confirmation flow as deleteDownloadTask.
     */
    private void deleteTaskIfUnhandled(@NonNull DownloadInfo downloadInfo, DownloadActionListener eventHandler, NotificationEventListener notificationEventListener) {
        final int downloadId = downloadInfo.getId();
        final DownloadInfoHolder infoHolder = DownloadConfigHolder.getInstance().getInfoHolder(downloadId);

        boolean deleteResult = false;
        if (null != infoHolder) {
            try {
                deleteResult = infoHolder.tryDelete(downloadInfo);
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

        if (!deleteResult) {
            //启动弹窗Activity，询问是否删除文件
            Intent deleteIntent = new Intent(this, DownloadTaskDeleteActivity.class);
            deleteIntent.putExtra(decrypt_string.decrypt(new int[]{56760, 221, 192, 204, 202, 217, 231, 219, 212, 209, 219, 211, 231, 220, 215, 207, 214, 212, 215, 217, 220, 231, 209, 220, 203}), downloadId);
            deleteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(deleteIntent);
            DownloadNotificationManager.getInstance().refreshNotification(downloadId);
            // Stamped before getDownloadTime is read below, so the event 7 callbacks carry the new
            // time.
            downloadInfo.updateDownloadTime();
            if (eventHandler != null) {

                int status = downloadInfo.getStatus();
                long time = downloadInfo.getDownloadTime();
                eventHandler.onStatusChanged(downloadId, 7, decrypt_string.decrypt(new int[]{25013}), status, time);
            }
            if (notificationEventListener != null) {

                notificationEventListener.onEvent(7, downloadInfo, decrypt_string.decrypt(new int[]{64655}), decrypt_string.decrypt(new int[]{64655}));
            }
        }
    }

}
