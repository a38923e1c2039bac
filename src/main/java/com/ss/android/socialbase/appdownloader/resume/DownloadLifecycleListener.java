/*
 * Reacts to batches of download records by deciding, for each record by its real status, whether
 * to restart it, defer it until wifi is present, or refresh its notification. Calls that arrive on
 * the main thread are moved to the CPU executor. Once an app context exists, each record passes
 * through showDownloadNotification, which reads per-download limits from DownloadSettings and
 * persists updated attempt counters and timestamps through updateSpData. Records that must wait
 * for wifi are collected in pendingResumeIds, and a one-shot broadcast receiver is registered
 * while that list is non-empty. When the receiver sees wifi, it drains the list, re-reads each
 * record, feeds eligible ones back through showDownloadNotification with wifi treated as
 * available, and then unregisters itself.
 */
package com.ss.android.socialbase.appdownloader.resume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.depend.DownloadChecker;
import com.ss.android.socialbase.appdownloader.ci.u;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.DownloadResumeListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.ReserveWifiStatusListener;
import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationItem;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.query.ln;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.ArrayList;
import java.util.List;

public class DownloadLifecycleListener implements DownloadResumeListener {

    /**
     * Created lazily on the first deferral. Ids are added only if not already present, and the
     * list is emptied by the receiver's task before the saved ids are processed.
     */
    private List<Integer> pendingResumeIds; // 等待恢复的下载任务id列表
    /**
     * Non-null while a registration is live or pending. It is reset to null after unregistering or
     * after a failed registration, so a later batch with pending ids registers a fresh receiver.
     */
    private BroadcastReceiver receiver;
    /**
     * 下载任务变化回调
     */
    @Override
    public void onDownloadsChanged(List<DownloadInfo> downloads, int source) {
        // Main-thread calls are handed to the CPU executor, and their exceptions are only printed.
        // Calls from other threads run inline, so exceptions reach the caller.
        if (DownloadNetworkUtils.isMainThread()) {
            Downloader2.getCpuExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        resumeDownloadsInternal(downloads, source);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            resumeDownloadsInternal(downloads, source);
        }
    }

    /**
     * The checker sees the whole batch before any record is handled. Wifi state is sampled once
     * and used for every record in the batch.
     */
    private void resumeDownloadsInternal(List<DownloadInfo> downloads, int source) {
        if (downloads == null || downloads.isEmpty()) {
            return;
        }
        DownloadChecker downloadChecker = AppDownloadController.getInstance().getChecker();
        if (downloadChecker != null) {
            downloadChecker.checkDownloads(downloads);
        }
        Context context = Downloader2.getAppContext();
        if (context == null) {
            return;
        }

        boolean isWifiAvailable = DownloadNetworkUtils.isWifi(context);
        for (DownloadInfo info : downloads) {
            showDownloadNotification(context, info, isWifiAvailable, source);
        }
        // Registration happens only after the loop, because the loop is what fills
        // pendingResumeIds.
        if (pendingResumeIds != null && !pendingResumeIds.isEmpty()) {
            // A receiver that already exists is reused, so repeated batches do not stack
            // registrations.
            if (receiver == null) {
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        final Context appContext = context.getApplicationContext();
                        boolean isWifiAvailable = DownloadNetworkUtils.isWifi(appContext);
                        // Without wifi the receiver returns while still registered and waits for a
                        // later broadcast.
                        if (!isWifiAvailable) {
                            return;
                        }
                        FileLogger.debug(decrypt_string.decrypt(new int[]{18936, 180, 153, 141, 150, 155, 144, 170,
                                157, 139, 141, 149, 157}),
                                decrypt_string.decrypt(new int[]{32425, 198, 199, 251, 204, 202, 204, 192, 223, 204,
                                137, 147, 137, 222, 192, 207, 192, 137, 202, 198, 199, 199, 204, 202, 221, 204, 205,
                                137, 136, 136, 136}));
                        // The draining work runs on the executor, and the unregistering below runs
                        // right after submission, so it does not wait for the task.
                        Downloader2.getCpuExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (pendingResumeIds == null || pendingResumeIds.isEmpty()) {
                                        return;
                                    }
                                    // The ids are copied to an array and the list is cleared
                                    // first. This lets showDownloadNotification add to the list
                                    // again without disturbing this loop.
                                    int count = pendingResumeIds.size();
                                    Integer[] uids = new Integer[count];
                                    pendingResumeIds.toArray(uids);
                                    pendingResumeIds.clear();
                                    for (int i = 0; i < count; i++) {
                                        Integer id = uids[i];
                                        // Records are re-read by id, so the decision uses current
                                        // state; ids whose record is gone are skipped.
                                        DownloadInfo info = Downloader.getInstance(appContext).getDownloadInfo(id);
                                        if (info == null) {
                                            continue;
                                        }


                                        // Because && binds tighter than ||, this reads as status
                                        // -5, or status -2 with pause-reserve-on-wifi set.
                                        if (info.getRealStatus() == -5 || info.getRealStatus() == -2 && info.isPauseReserveOnWifi()) {
                                            // Passing true for wifi sends both the -5 path and the
                                            // -2 reserve path into their restart branches rather
                                            // than re-queuing. Source 2 is forwarded to the
                                            // reserve-wifi listener.
                                            showDownloadNotification(appContext, info, true, 2);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        try {
                            // 这里只用一次，恢复之后立即取消监听
                            appContext.unregisterReceiver(receiver);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        // Clearing the field lets the next batch that defers ids register a new
                        // receiver.
                        receiver = null;
                    }
                };
                try {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(decrypt_string.decrypt(new int[]{56438, 23, 24, 18, 4, 25, 31, 18, 88, 24, 19, 2,
                            88, 21, 25, 24, 24, 88, 53, 57, 56, 56, 51, 53, 34, 63, 32, 63, 34, 47, 41, 53, 62, 55, 56,
                            49, 51}));
                    context.registerReceiver(receiver, filter);
                } catch (Throwable t) {
                    t.printStackTrace();
                    // On failure the field is cleared, so the next batch with pending ids tries to
                    // register again.
                    receiver = null;
                }
            }
        }
    }

    /**
     * Branches on the real status: -5 may restart or defer, -3 may re-show a finished
     * notification, and -2 may restart, defer, or re-show a paused notification. Other statuses do
     * nothing.
     */
    private void showDownloadNotification(Context context, DownloadInfo info, boolean isWifiAvailable, int source) {
        // Records that do not show a notification are ignored entirely, including for restarts.
        if (info == null || !info.isShowNotification()) {
            return;
        }
        int status = info.getRealStatus();
        String logSpace = decrypt_string.decrypt(new int[]{23063, 59, 55, 116, 118, 121, 68, 127, 120, 96, 89, 120, 99,
                126, 113, 126, 116, 118, 99, 126, 120, 121, 55, 42, 55});
        String tag = decrypt_string.decrypt(new int[]{5223, 43, 6, 18, 9, 4, 15, 53, 2, 20, 18, 10, 2});
        if (status == -5) {
            String mimeType = info.getMimeType();
            // The early return at the end applies only inside this test. A -5 record that is
            // downloaded and whose MIME type does not match falls through, and since neither later
            // status matches, nothing happens.
            if (decrypt_string.decrypt(new int[]{19284, 53, 36, 36, 56, 61, 55, 53, 32, 61, 59, 58, 123, 32, 32, 36,
                    53, 32, 55, 60}).equalsIgnoreCase(mimeType) || !info.isDownloaded()) {
                DownloadSettings settings = DownloadSettings.getSettings(info.getId());
                // With the default of 0, a record with a count of 0 fails the count check (0 < 0).
                // It can resume only if the setting is raised or through the wifi-reserve override
                // below.
                int maxFailedResumeCount = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{25797, 163, 164,
                        172, 169, 160, 161, 154, 183, 160, 182, 176, 168, 160, 154, 168, 164, 189, 154, 166, 170, 176,
                        171, 177}), 0);
                double maxFailedResumeHours = settings.getDoubleOrDefault(decrypt_string.decrypt(new int[]{7206, 64,
                        71, 79, 74, 67, 66, 121, 84, 67, 85, 83, 75, 67, 121, 75, 71, 94, 121, 78, 73, 83, 84, 85}), 72);
                double minFailedResumeHours = settings.getDoubleOrDefault(decrypt_string.decrypt(new int[]{10253, 107,
                        108, 100, 97, 104, 105, 82, 127, 104, 126, 120, 96, 104, 82, 96, 100, 99, 82, 101, 98, 120,
                        127, 126}), 12);

                long curTime = System.currentTimeMillis();
                // All three checks must hold. For example, with count 1 and max 3, a last download
                // 10 h ago against 72 h, and a last failed resume 20 h ago against a 12 h minimum:
                // 1<3, 36,000,000 < 259,200,000 ms, and 72,000,000 > 43,200,000 ms, so the result
                // is true.
                boolean canResume = info.getFailedResumeCount() < maxFailedResumeCount && curTime - info.getLastDownloadTime() < maxFailedResumeHours * 3600 * 1000 && (curTime - info.getLastFailedResumeTime()) > (minFailedResumeHours * 3600 * 1000);
                // Pause-reserve-on-wifi with wifi present overrides the count and time limits.
                if (info.isPauseReserveOnWifi() && isWifiAvailable) {
                    canResume = true;
                }
                boolean b = false;
                if (canResume) {
                    boolean needWifi = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{38275, 229, 226, 234,
                            239, 230, 231, 220, 241, 230, 240, 246, 238, 230, 220, 237, 230, 230, 231, 220, 244, 234,
                            229, 234}), 1) == 1;
                    boolean canShowListener = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{49320, 206,
                            201, 193, 196, 205, 204, 247, 218, 205, 219, 221, 197, 205, 247, 198, 205, 205, 204, 247,
                            223, 201, 193, 220, 247, 223, 193, 206, 193}), 0) == 1;
                    // With the defaults (needWifi 1 and the second setting 0), !canShowListener is
                    // true, so the record restarts even without wifi. Deferral happens only when
                    // wifi is absent, wifi is required, and the second setting is 1.
                    if (isWifiAvailable || !needWifi || !canShowListener) {
                        b = true;
                        DownloadInstallHelper.restartDownload(info, true, needWifi);
                        // The timestamp and count are updated and persisted, so the next pass
                        // applies the minimum interval and the maximum count to this attempt.
                        info.setLastFailedResumeTime(curTime);
                        info.setFailedResumeCount(info.getFailedResumeCount() + 1);
                        info.updateSpData();
                        // The listener receives code 5 along with the caller's source only when
                        // the restart came through the reserve-on-wifi case.
                        if (info.isPauseReserveOnWifi() && isWifiAvailable) {
                            info.setDownloadFromReserveWifi(true);
                            ReserveWifiStatusListener listener = AppDownloadController.getInstance().getReserveWifiListener();
                            if (listener != null) {
                                listener.onStatusChanged(info, 5, source);
                            }
                        }
                    } else {
                        // 等待wifi连接后再恢复
                        if (pendingResumeIds == null) {
                            pendingResumeIds = new ArrayList<>();
                        }
                        int id = info.getId();
                        if (!pendingResumeIds.contains(id)) {
                            pendingResumeIds.add(id);
                        }
                        // The record is marked wifi-only and handed to NetworkRetryManager; b
                        // stays false, so the checker is told the resume did not happen now.
                        info.setOnlyWifi(true);
                        NetworkRetryManager.getInstance().handleDownloadInfo(info);
                    }
                }
                FileLogger.info(tag, decrypt_string.decrypt(new int[]{32907, 231, 234, 254, 229, 232, 227, 217, 238,
                        248, 254, 230, 238, 167, 171, 229, 234, 230, 238, 171, 182, 171}) + info.getTitle() + logSpace
                        + canResume + decrypt_string.decrypt(new int[]{38997, 121, 117, 49, 58, 34, 59, 57, 58, 52, 49,
                        7, 48, 38, 32, 56, 48, 49, 117, 104, 117}) + b);
                // The checker receives b, which is false both when canResume is false and when the
                // record was deferred.
                DownloadChecker downloadChecker = AppDownloadController.getInstance().getChecker();
                if (downloadChecker != null) {
                    downloadChecker.onResumeResult(info, b);
                }
                return;
            }
        }
        if (status == -3) {
            // A -3 record goes on only when canResumeDownload agrees. An installed app also ends
            // the method here, without changing any counter.
            boolean b = canResumeDownload(info);
            if (b) {
                DownloadSettings settings = DownloadSettings.getSettings(info.getId());
                boolean b1 = DownloadInstallHelper.isAppInstalled(context, info);
                if (b1) {
                    return;
                }
                // The checks match the -5 path but use the uninstall counters and timestamps, and
                // this path has no wifi override. With the default maximum of 0, a count of 0
                // fails.
                int maxUninstallResumeCount = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{11887, 26, 1,
                        6, 1, 28, 27, 14, 3, 3, 48, 29, 10, 28, 26, 2, 10, 48, 2, 14, 23, 48, 12, 0, 26, 1, 27}), 0);
                double maxUninstallResumeHours = settings.getDoubleOrDefault(decrypt_string.decrypt(new int[]{7025, 4,
                        31, 24, 31, 2, 5, 16, 29, 29, 46, 3, 20, 2, 4, 28, 20, 46, 28, 16, 9, 46, 25, 30, 4, 3, 2}), 72);
                double minUninstallResumeHours = settings.getDoubleOrDefault(decrypt_string.decrypt(new int[]{35862,
                        99, 120, 127, 120, 101, 98, 119, 122, 122, 73, 100, 115, 101, 99, 123, 115, 73, 123, 127, 120,
                        73, 126, 121, 99, 100, 101}), 12);

                long curTime = System.currentTimeMillis();
                boolean canResume = info.getUninstallResumeCount() < maxUninstallResumeCount && curTime - info.getLastDownloadTime() < maxUninstallResumeHours * 3600 * 1000 && (curTime - info.getLastUninstallResumeTime()) > (minUninstallResumeHours * 3600 * 1000);
                FileLogger.info(tag, decrypt_string.decrypt(new int[]{23285, 128, 155, 156, 155, 134, 129, 148, 153,
                        153, 167, 144, 134, 128, 152, 144, 217, 213, 155, 148, 152, 144, 213, 200, 213})
                        + info.getTitle() + logSpace + canResume);
                if (canResume) {
                    // An existing notification is refreshed; otherwise a new u is built from the
                    // record and registered with the manager.
                    NotificationItem notification = DownloadNotificationManager.getInstance().getNotification(info.getId());
                    // 创建通知栏，准备显示进度
                    if (notification == null) {
                        notification = new u(context, info.getId(), info.getTitle(), info.getSavePath(), info.getName(), info.getExtra());
                        DownloadNotificationManager.getInstance().addNotification(notification);
                    } else {
                        notification.updateInfo(info);
                    }

                    notification.setTotalBytes(info.getTotalBytes());
                    // Current bytes are set to the total, so the notification reports the full
                    // size as reached.
                    notification.setCurBytes(info.getTotalBytes());
                    notification.updateNotification(info.getStatus(), null, false, false);
                    // The counter and time are persisted only when a notification was shown, so
                    // rejected checks cost no attempt.
                    info.setLastUninstallResumeTime(curTime);
                    info.setUninstallResumeCount(info.getUninstallResumeCount() + 1);
                    info.updateSpData();
                }
            }
        } else if (status == -2){
            // Only records with pause-reserve-on-wifi can be restarted from -2, and only when wifi
            // was seen; others just get the paused notification.
            if (info.isPauseReserveOnWifi()) {
                if (isWifiAvailable) {
                    DownloadInstallHelper.restartDownload(info, true, true);
                    info.updateSpData();
                    info.setDownloadFromReserveWifi(true);
                    DownloadChecker downloadChecker = AppDownloadController.getInstance().getChecker();
                    if (downloadChecker != null) {
                        downloadChecker.onResumeResult(info, true);
                    }
                    ReserveWifiStatusListener listener = AppDownloadController.getInstance().getReserveWifiListener();
                    if (listener != null) {
                        listener.onStatusChanged(info, 5, source);
                    }
                } else {
                    // Unlike the -5 deferral, this branch does not call setOnlyWifi, and it also
                    // shows the paused notification while the record waits.
                    if (pendingResumeIds == null) {
                        pendingResumeIds = new ArrayList<>();
                    }
                    int id = info.getId();
                    if (!pendingResumeIds.contains(id)) {
                        pendingResumeIds.add(id);
                    }
                    NetworkRetryManager.getInstance().handleDownloadInfo(info);
                    showPausedNotification(info, context);
                }
            }else {
                showPausedNotification(info, context);
            }

        }
    }

    /**
     * Shows the paused state again within limits and counts each showing.
     */
    private void showPausedNotification(DownloadInfo info, Context context) {
        DownloadSettings settings = DownloadSettings.getSettings(info.getId());
        int maxPausedResumeCount = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{8852, 228, 245, 225, 231,
                241, 240, 203, 230, 241, 231, 225, 249, 241, 203, 249, 245, 236, 203, 247, 251, 225, 250, 224}), 0);
        double maxFailedResumeHours = settings.getDoubleOrDefault(decrypt_string.decrypt(new int[]{18241, 49, 32, 52,
                50, 36, 37, 30, 51, 36, 50, 52, 44, 36, 30, 44, 32, 57, 30, 41, 46, 52, 51, 50}), 72);
        int pausedResumeCount = info.getPausedResumeCount();
        // Requires the paused count to be below its setting (default 0) and the last download to
        // fall within the hours setting (default 72). Unlike the other two paths, no minimum
        // interval since the previous showing is checked.
        boolean canResume = pausedResumeCount < maxPausedResumeCount && System.currentTimeMillis() - info.getLastDownloadTime() < maxFailedResumeHours * 3600 * 1000;
        if (canResume) {
            NotificationItem notification = DownloadNotificationManager.getInstance().getNotification(info.getId());
            // 创建通知栏，准备显示进度
            if (notification == null) {
                notification = new u(context, info.getId(), info.getTitle(), info.getSavePath(), info.getName(), info.getExtra());
                DownloadNotificationManager.getInstance().addNotification(notification);
            } else {
                notification.updateInfo(info);
            }

            notification.setTotalBytes(info.getTotalBytes());
            // Here the real current bytes are shown, unlike the -3 path, which shows the total.
            notification.setCurBytes(info.getCurBytes());
            notification.updateNotification(info.getStatus(), null, false, false);
            // The incremented count is persisted, so each showing moves the record closer to the
            // setting's maximum.
            info.setPausedResumeCount(pausedResumeCount + 1);
            info.updateSpData();
        }
    }

    private boolean canResumeDownload(DownloadInfo info) {
        boolean check = DownloadSettings.getSettings(info.getId()).getBoolean(decrypt_string.decrypt(new int[]{15787,
                222, 197, 194, 197, 216, 223, 202, 199, 199, 244, 200, 202, 197, 244, 197, 196, 223, 244, 217, 206,
                216, 222, 198, 206, 244, 205, 196, 217, 244, 205, 196, 217, 200, 206, 244, 223, 202, 216, 192}), false);
        // The boolean setting, false by default, chooses the test. When it is true, the result
        // comes from ln.u with the record, false and its MD5; otherwise it is isDownloaded.
        if (check) {
            return ln.u(info, false, info.getMd5());
        } else {
            return info.isDownloaded();
        }
    }

    @Override
    public List<String> getNotificationPackages() {
        // The package list is taken as is from DownloadInstallHelper.
        return DownloadInstallHelper.getDefaultStringList();
    }
}
