/*
 * Schedules delayed ad reminder checks for one ad download. Each public entry point picks a delay
 * in seconds, either a fixed 5 or a per-download setting that falls back to 5, and passes it to
 * one of three delayed schedulers. Each scheduler returns unless a per-download integer setting
 * equals 1. Otherwise it starts caching the notification icon and posts a Runnable that runs after
 * delay*1000 ms. The Runnable reloads the DownloadInfo, builds a JSON payload tagged with type 1,
 * 2 or 3, and either records a failure code (1001–1003) or rebuilds the notification through
 * showDownloadNotification. It then always sends one ad event carrying that JSON.
 */
package com.ss.android.downloadlib.handler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AsyncExecutor;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.EventJsonFiller;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.appdownloader.ci.u;
import com.ss.android.socialbase.appdownloader.notification.InstallState;
import com.ss.android.socialbase.appdownloader.notification.NotificationHelper;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationItem;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

/**
 * The class has no fields, and its only instance comes from InstanceHolder; its methods read all
 * their state from DownloadSettings, Downloader and the notification managers.
 */
public class AdEventScheduler {


    //计划广告事件
    public void scheduleAdEvent(@NonNull AdDownloadInfo adDownloadInfo) {
        // Uses the click-path scheduler with a fixed 5-second delay, so the delayed check is
        // whether the package install is outdated (code 1003).
        scheduleClickEventDelayed(adDownloadInfo, 5);
    }

    public void scheduleStartEvent(AdDownloadInfo adDownloadInfo) {
        // A null argument is ignored here, while the entry points marked @NonNull would fail at
        // getDownloadFlags.
        if (adDownloadInfo == null) {
            return;
        }

        // getDownloadFlags is used as the download id here and in every scheduler, for both the
        // settings lookup and the Downloader lookup.
        DownloadSettings downloadSettings = DownloadSettings.getSettings(adDownloadInfo.getDownloadFlags());
        // The delay in seconds comes from a per-download setting with a default of 5; for example,
        // a setting of 10 makes the Runnable run 10000 ms later.
        long delay = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{20441, 183, 182, 173, 176, 134, 186, 182, 183, 173, 176, 183, 172, 188, 134, 189, 188, 181, 184, 160, 134, 170, 188, 186, 170}), 5);
        scheduleStartEventDelayed(adDownloadInfo, delay);
    }

    public void scheduleFinishEvent(@NonNull AdDownloadInfo adDownloadInfo) {
        DownloadSettings downloadSettings = DownloadSettings.getSettings(adDownloadInfo.getDownloadFlags());
        long delay = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{32717, 163, 162, 185, 164, 146, 164, 163, 190, 185, 172, 161, 161, 146, 169, 168, 161, 172, 180, 146, 190, 168, 174, 190}), 5);
        // Routes to the install-path scheduler, whose delayed check records 1002 when the ad
        // package is already installed.
        scheduleInstallEventDelayed(adDownloadInfo, delay);
    }

    // 计划点击事件
    public void scheduleCompleteEvent(@NonNull AdDownloadInfo adDownloadInfo) {
        DownloadSettings downloadSettings = DownloadSettings.getSettings(adDownloadInfo.getDownloadFlags());
        // Same pattern with its own settings key and the click-path scheduler, so the delayed
        // check is install staleness.
        long delay = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{29178, 148, 149, 142, 147, 165, 149, 138, 159, 148, 165, 158, 159, 150, 155, 131, 165, 137, 159, 153, 137}), 5);
        scheduleClickEventDelayed(adDownloadInfo, delay);
    }

    //计划安装事件
    public void scheduleInstallEvent(@NonNull AdDownloadInfo adDownloadInfo) {
        // Fixed 5-second delay; DownloadStatusHandler.checkPendingEvents calls this for finished
        // downloads whose package is not installed.
        scheduleInstallEventDelayed(adDownloadInfo, 5);
    }


    public static class InstanceHolder {
        /**
         * Created eagerly when InstanceHolder is first loaded; JVM class initialization makes that
         * creation happen once, even if several threads call getInstance first at the same time.
         */
        private static AdEventScheduler instance = new AdEventScheduler();

        public static AdEventScheduler getInstance() {
            return instance;
        }
    }

    public static AdEventScheduler getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * Private, so instances can only come from InstanceHolder.
     */
    private AdEventScheduler() {

    }

    private void scheduleStartEventDelayed(@NonNull AdDownloadInfo adDownloadInfo, final long delay) {
        // Captured as final so the Runnable can look the download up again when it runs, instead
        // of using state taken now.
        final int downloadId = adDownloadInfo.getDownloadFlags();
        DownloadSettings downloadSettings = DownloadSettings.getSettings(downloadId);

        int enable = downloadSettings.getInt(decrypt_string.decrypt(new int[]{22565, 75, 74, 81, 76, 67, 76, 70, 68, 81, 76, 74, 75, 122, 74, 85, 81, 122, 23})); //判断是否计划
        // Only the exact value 1 enables scheduling; any other value returns before anything is
        // cached or posted.
        if (enable != 1) {
            return;
        }
        // Icon caching starts before the delay, giving it time to finish before the notification
        // may be rebuilt.
        cacheNotificationIcon(downloadId);
        final AdDownloadInfo adDownloadInfo1 = adDownloadInfo;
        // The Runnable runs on AsyncExecutor after delay*1000 ms; for example, delay 5 gives 5000
        // ms.
        AsyncExecutor.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {

                // Read when the Runnable runs, so the checks below see the state after the delay;
                // the result may be null if the download has been removed.
                DownloadInfo downloadInfo = Downloader.getInstance(com.ss.android.downloadlib.addownload.DownloadConfigs.getContext()).getDownloadInfo(downloadId);
                JSONObject jsonObject = new JSONObject();
                // Type 1 tags this start path, as opposed to the install path (2) and the click
                // path (3).
                PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{8925, 169, 169, 185, 178, 170, 179, 177, 178, 188, 185, 184, 175, 130, 169, 164, 173, 184}), 1);
                EventJsonFiller.fillDownloadInfo(downloadInfo, jsonObject);
                // Code 1001 is recorded unless the download exists, its real status is -2 and
                // isPauseReserveOnWifi is false; for example, a download at status -3 gets 1001
                // and no notification.
                if (downloadInfo == null || -2 != downloadInfo.getRealStatus() || downloadInfo.isPauseReserveOnWifi()) {
                    PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{17102, 171, 188, 188, 161, 188, 145, 173, 161, 170, 171}), 1001);
                } else {
                    // The helper may add failure code 1004 or 1005 to this same JSON before it is
                    // logged below.
                    callShowNotification(AdEventScheduler.this, downloadId, adDownloadInfo1, jsonObject);
                }
                // Sent on every branch, so the event carries the failure code or its absence; on
                // success, showDownloadNotification has already sent its own event.
                AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{49545, 237, 230, 254, 231, 229, 230, 232, 237, 214, 231, 230, 253, 224, 239, 224, 234, 232, 253, 224, 230, 231, 214, 253, 251, 240, 214, 250, 225, 230, 254}), jsonObject, adDownloadInfo1);
            }
        }, delay * 1000);
    }

    private void scheduleInstallEventDelayed(@NonNull AdDownloadInfo adDownloadInfo, final long delay) {
        // Same gate, icon caching and delayed lookup as the start path; only the type tag and the
        // check differ.
        final int downloadId = adDownloadInfo.getDownloadFlags();
        DownloadSettings downloadSettings = DownloadSettings.getSettings(downloadId);

        int enable = downloadSettings.getInt(decrypt_string.decrypt(new int[]{30590, 16, 17, 10, 23, 24, 23, 29, 31, 10, 23, 17, 16, 33, 17, 14, 10, 33, 76})); //判断是否计划
        if (enable != 1) {
            return;
        }
        cacheNotificationIcon(downloadId);
        final AdDownloadInfo adDownloadInfo1 = adDownloadInfo;
        AsyncExecutor.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadInfo downloadInfo = Downloader.getInstance(com.ss.android.downloadlib.addownload.DownloadConfigs.getContext()).getDownloadInfo(downloadId);
                JSONObject jsonObject = new JSONObject();
                // Type 2 tags the install path.
                PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{52115, 231, 231, 247, 252, 228, 253, 255, 252, 242, 247, 246, 225, 204, 231, 234, 227, 246}), 2);
                EventJsonFiller.fillDownloadInfo(downloadInfo, jsonObject);
                // An installed ad package records 1002 and skips the notification; otherwise the
                // notification is rebuilt.
                if (PackageUtils2.isAdInstalled(adDownloadInfo1)) { //有了匹配包
                    PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{9201, 148, 131, 131, 158, 131, 174, 146, 158, 149, 148}), 1002);
                } else {
                    callShowNotification(AdEventScheduler.this, downloadId, adDownloadInfo1, jsonObject);
                }
                AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{28116, 176, 187, 163, 186, 184, 187, 181, 176, 139, 186, 187, 160, 189, 178, 189, 183, 181, 160, 189, 187, 186, 139, 160, 166, 173, 139, 167, 188, 187, 163}), jsonObject, adDownloadInfo1);
            }
        }, delay * 1000);
    }


    /**
     * The click entry point uses the start-path scheduler with a fixed 5-second delay, so its
     * delayed check is whether the download is still at real status -2.
     */
    public void scheduleClickEvent(AdDownloadInfo adDownloadInfo) {
        scheduleStartEventDelayed(adDownloadInfo, 5);
    }

    /**
     * Public, unlike the other two delayed schedulers, so callers can pass their own delay in
     * seconds; the same enable gate applies.
     */
    public void scheduleClickEventDelayed(@NonNull AdDownloadInfo adDownloadInfo, final long delay) {
        final int downloadId = adDownloadInfo.getDownloadFlags();
        DownloadSettings downloadSettings = DownloadSettings.getSettings(downloadId);

        int enable = downloadSettings.getInt(decrypt_string.decrypt(new int[]{42878, 16, 17, 10, 23, 24, 23, 29, 31, 10, 23, 17, 16, 33, 17, 14, 10, 33, 76}));
        if (enable != 1) {
            return;
        }
        cacheNotificationIcon(downloadId);
        final AdDownloadInfo adDownloadInfo1 = adDownloadInfo;
        AsyncExecutor.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadInfo downloadInfo = Downloader.getInstance(com.ss.android.downloadlib.addownload.DownloadConfigs.getContext()).getDownloadInfo(downloadId);
                JSONObject jsonObject = new JSONObject();
                // Type 3 tags the click path.
                PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{12444, 232, 232, 248, 243, 235, 242, 240, 243, 253, 248, 249, 238, 195, 232, 229, 236, 249}), 3);
                EventJsonFiller.fillDownloadInfo(downloadInfo, jsonObject);
                // When isInstallOutdated reports the package name as outdated, code 1003 is
                // recorded; otherwise the notification is rebuilt.
                if (PackageUtils2.isInstallOutdated(adDownloadInfo1.getPackageName())) { //判断已经过期
                    PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{60276, 17, 6, 6, 27, 6, 43, 23, 27, 16, 17}), 1003); //过期了
                } else {
                    callShowNotification(AdEventScheduler.this, downloadId, adDownloadInfo1, jsonObject);
                }
                AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{56391, 35, 40, 48, 41, 43, 40, 38, 35, 24, 41, 40, 51, 46, 33, 46, 36, 38, 51, 46, 40, 41, 24, 51, 53, 62, 24, 52, 47, 40, 48}), jsonObject, adDownloadInfo1);
            }
        }, delay * 1000);
    }

    /**
     * Rebuilds the download notification from the current DownloadInfo. Failure codes are written
     * into the caller's JSON instead of being returned, so the caller's later log carries them;
     * only the success path sends its own event.
     */
    private void showDownloadNotification(int downloadId, AdDownloadInfo adDownloadInfo, JSONObject jsonObject) {
        boolean isNotificationOn = InstallState.areNotificationsEnabled2();
        int failReason;
        // Checked first, so when notifications are disabled the download is never looked up and
        // 1004 is recorded.
        if (!isNotificationOn) { //通知未开启
            failReason = 1004;  //通知被关闭
            PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{64546, 71, 80, 80, 77, 80, 125, 65, 77, 70, 71}), failReason);
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(
                com.ss.android.downloadlib.addownload.DownloadConfigs.getContext())
                .getDownloadInfo(downloadId);
        // Code 1005 covers a download that disappeared between scheduling and this call.
        if (downloadInfo == null) {
            failReason = 1005;  //下载信息被删除
            PackageUtils2.putJsonOpt(jsonObject, decrypt_string.decrypt(new int[]{64546, 71, 80, 80, 77, 80, 125, 65, 77, 70, 71}), failReason);
            return;
        }
        // An existing notification for this id is cancelled first, so the item added below is the
        // one registered for the id.
        if (DownloadNotificationManager.getInstance().getNotification(downloadId) != null) {
            DownloadNotificationManager.getInstance().cancelNotification(downloadId);
        }
        NotificationItem notification = new u(
                com.ss.android.downloadlib.addownload.DownloadConfigs.getContext(), downloadId,
                downloadInfo.getTitle(), downloadInfo.getSavePath(), downloadInfo.getName(), downloadInfo.getExtra());
        // Byte counts are set before updateNotification so the drawn progress matches the stored
        // download.
        notification.setCurBytes(downloadInfo.getCurBytes());
        notification.setTotalBytes(downloadInfo.getTotalBytes());
        notification.updateNotification(downloadInfo.getStatus(), null, false, false);
        // refresh runs after addNotification, so the manager already tracks the item when it is
        // refreshed.
        DownloadNotificationManager.getInstance().addNotification(notification);
        notification.refresh(null, false);
        // Sent only after a notification was rebuilt, in addition to the event the scheduling
        // Runnable sends afterwards.
        AdEventLogger.getInstance().sendAdEventWithJson(decrypt_string.decrypt(new int[]{6572, 200, 195, 219, 194, 192, 195, 205, 200, 243, 194, 195, 216, 197, 202, 197, 207, 205, 216, 197, 195, 194, 243, 223, 196, 195, 219}), jsonObject, adDownloadInfo);
    }


    /**
     * Returns early if NotificationHelper already holds an icon for the id; if the download is
     * unknown, nothing is cached. Each scheduler calls this before posting its Runnable.
     */
    public void cacheNotificationIcon(int downloadId) {
        // 尝试提前缓存广告的icon
        if (NotificationHelper.getInstance().getIcon(downloadId) != null) {
            return;
        }

        DownloadInfo downloadInfo = Downloader.getInstance(
                com.ss.android.downloadlib.addownload.DownloadConfigs.getContext())
                .getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            NotificationHelper.getInstance().cacheIcon(downloadId, downloadInfo.getIconUrl());
        }
    }




    /**
     * Static bridge that lets the anonymous Runnables call the private showDownloadNotification
     * through an explicit instance.
     */
    public static void callShowNotification(final AdEventScheduler adEventScheduler, final int downloadId, final AdDownloadInfo adDownloadInfo, final JSONObject jsonObject) {
        adEventScheduler.showDownloadNotification(downloadId, adDownloadInfo, jsonObject);
    }
}
