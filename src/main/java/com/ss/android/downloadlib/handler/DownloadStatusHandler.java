/*
 * Reacts to download changes and runs a delayed sweep over pending ad reminders. onDownloadChanged
 * feeds sendDownloadEvent, which updates the stored progress on the matching ad record, saves it
 * through DownloadInfoStore and logs a named event with the download details. checkPendingEvents
 * waits 5 s on AsyncExecutor, then walks every ad record. For each enabled download it asks
 * AdEventScheduler to schedule at most one kind of reminder, counting sends in the download's own
 * key-value values against a per-download limit that defaults to 1. Both paths call
 * DownloadModelManager.init before any lookup.
 */
package com.ss.android.downloadlib.handler;

import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.manage.DownloadInfoStore;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.AsyncExecutor;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.appdownloader.callback.AppDownloadEventHandler;
import com.ss.android.socialbase.downloader.depend.DownloadListChangeListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds no state; onIdle and onListUpdate are empty, so only per-download changes and the
 * pending-event sweep do any work.
 */
public class DownloadStatusHandler implements AppDownloadEventHandler, DownloadListChangeListener {
    @Override
    public void onDownloadChanged(DownloadInfo downloadInfo, boolean updateProgressOnly) {
        // A null DownloadInfo is ignored.
        if (downloadInfo == null) {
            return;
        }
        // getRealStatus, not getStatus, is the status reported in the logged event.
        sendDownloadEvent(downloadInfo, downloadInfo.getRealStatus(), updateProgressOnly);
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onListUpdate(List<DownloadInfo> downloadInfos) {

    }

    //循环计划广告事件
    @Override
    public void checkPendingEvents() {
        // The whole sweep runs once, 5000 ms after this call, on AsyncExecutor.
        AsyncExecutor.getInstance().scheduleDelayed(new Runnable() {
            @Override
            public void run() {
                // init runs before getAdInfos so the map is loaded before it is iterated.
                DownloadModelManager.getInstance().init();
                for (AdDownloadInfo adDownloadInfo : DownloadModelManager.getInstance().getAdInfos().values()) { //遍历数据
                    int downloadId = adDownloadInfo.getDownloadFlags(); //获取数据id
                    // An ad record with id 0 has no linked download and is skipped.
                    if (downloadId == 0) {
                        continue; //跳过循环
                    }
                    DownloadSettings downloadSettings = DownloadSettings.getSettings(downloadId);
                    int scheduleSetting = downloadSettings.getInt(decrypt_string.decrypt(new int[]{8022, 56, 57, 34, 63, 48, 63, 53, 55, 34, 63, 57, 56, 9, 57, 38, 34, 9, 100})); //判断配置的计划
                    // Same enable gate that AdEventScheduler applies; checking it here keeps
                    // disabled downloads from using up their send counter.
                    if (scheduleSetting != 1) {
                        continue;
                    }
                    DownloadInfo downloadInfo = Downloader.getInstance(com.ss.android.downloadlib.addownload.DownloadConfigs.getContext()).getDownloadInfo(downloadId);
                    if (downloadInfo == null) {
                        continue;
                    }
                    // The first branch covers an installed, non-outdated package; the continue
                    // below keeps that download out of the later status branches.
                    if (PackageUtils2.isAdInstalled(adDownloadInfo)
                            && !PackageUtils2.isInstallOutdated(adDownloadInfo.getPackageName())) { //判断安装事件并且没过期
                        String bDingWithPackageSpKey = decrypt_string.decrypt(new int[]{1044, 102, 113, 103, 96, 117, 102, 96, 75, 122, 123, 96, 125, 114, 109, 75, 123, 100, 113, 122, 75, 117, 100, 100, 75, 119, 123, 97, 122, 96});
                        // The counter lives in the download's key-value values and is raised when
                        // scheduling, not when the delayed check runs; with the default limit 1,
                        // count 0 schedules once and stores "1", and later sweeps skip the
                        // download.
                        int sendCount = downloadInfo.getSpIntVal(bDingWithPackageSpKey);
                        int scheduleCount = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{625, 31, 30, 5, 24, 46, 30, 1, 20, 31, 46, 3, 20, 2, 5, 16, 3, 5, 46, 5, 24, 28, 20, 2}), 1);
                        if (sendCount < scheduleCount) {
                            AdEventScheduler.getInstance().scheduleAdEvent(adDownloadInfo);
                            downloadInfo.setSpValue(bDingWithPackageSpKey, String.valueOf(sendCount + 1));  //置为已经计划
                        }
                        continue;
                    }

                    // Real status -2 schedules the click reminder, which uses the start-path check
                    // in AdEventScheduler.
                    if (downloadInfo.getRealStatus() == -2) {
                        String bingWithClickSpKey = decrypt_string.decrypt(new int[]{9621, 231, 240, 230, 225, 244, 231, 225, 202, 251, 250, 225, 252, 243, 236, 202, 246, 250, 251, 225, 252, 251, 224, 240, 202, 246, 250, 224, 251, 225});
                        int sendCount = downloadInfo.getSpIntVal(bingWithClickSpKey);
                        int scheduleCount = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{13009, 191, 190, 165, 184, 142, 178, 190, 191, 165, 184, 191, 164, 180, 142, 163, 180, 162, 165, 176, 163, 165, 142, 165, 184, 188, 180, 162}), 1);
                        if (sendCount < scheduleCount) {
                            AdEventScheduler.getInstance().scheduleClickEvent(adDownloadInfo);
                            downloadInfo.setSpValue(bingWithClickSpKey, String.valueOf(sendCount + 1));  //置为已经计划
                        }
                        continue;
                    }

                    //触发安装事件
                    if (downloadInfo.getRealStatus() == -3
                            && DownloadNetworkUtils.isDownloadedFileValid(downloadInfo)
                            && !PackageUtils2.isAdInstalled(adDownloadInfo)) { //未安装
                        String installWithPackageSpKey = decrypt_string.decrypt(new int[]{3680, 18, 5, 19, 20, 1, 18, 20, 63, 14, 15, 20, 9, 6, 25, 63, 9, 14, 19, 20, 1, 12, 12, 63, 3, 15, 21, 14, 20});
                        int sendCount = downloadInfo.getSpIntVal(installWithPackageSpKey);
                        int scheduleCount = downloadSettings.getIntOrDefault(decrypt_string.decrypt(new int[]{24498, 220, 221, 198, 219, 237, 219, 220, 193, 198, 211, 222, 222, 237, 192, 215, 193, 198, 211, 192, 198, 237, 198, 219, 223, 215, 193}), 1);
                        if (sendCount < scheduleCount) {
                            AdEventScheduler.getInstance().scheduleInstallEvent(adDownloadInfo);
                            downloadInfo.setSpValue(installWithPackageSpKey, String.valueOf(sendCount + 1));  //置为已经计划
                        }
                    }
                }
            }
        }, 5000);
    }

    @WorkerThread
    public void sendDownloadEvent(DownloadInfo downloadInfo, int download_status, boolean updateProgressOnly) {
        DownloadModelManager.getInstance().init();
        AdDownloadInfo adDownloadInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        if (adDownloadInfo == null) {
            return;
        }
        try {
            // Progress-only updates store getFailedResumeCount as the record's progress.
            if (updateProgressOnly) {
                final int newProgress = downloadInfo.getFailedResumeCount();
                adDownloadInfo.setDownloadProgress(newProgress);

            } else {
                //如果进度没有变化，那么就不缓存或上报
                final int newProgress = -1;
                // Other updates store -1; if the record already holds -1, the call returns, so a
                // second status change in a row is neither saved nor logged until a progress-only
                // update changes the value.
                if (adDownloadInfo.getDownloadProgress() == newProgress) {
                    return;
                }
                adDownloadInfo.setDownloadProgress(newProgress);
            }

            // The record is saved before the event is built, so a failure while building the JSON
            // still leaves it saved.
            DownloadInfoStore.getInstance().save(adDownloadInfo);
            JSONObject extraParams = new JSONObject();
            extraParams.put(decrypt_string.decrypt(new int[]{49749, 49, 58, 34, 59, 57, 58, 52, 49, 10, 60, 49}), downloadInfo.getId());
            extraParams.put(decrypt_string.decrypt(new int[]{38400, 110, 97, 109, 101}), downloadInfo.getName());
            extraParams.put(decrypt_string.decrypt(new int[]{21865, 28, 27, 5}), downloadInfo.getUrl());
            extraParams.put(decrypt_string.decrypt(new int[]{64152, 252, 247, 239, 246, 244, 247, 249, 252, 199, 236, 241, 245, 253}), downloadInfo.getDownloadTime());
            extraParams.put(decrypt_string.decrypt(new int[]{18990, 74, 65, 89, 64, 66, 65, 79, 74, 113, 93, 90, 79, 90, 91, 93}), download_status);
            extraParams.put(decrypt_string.decrypt(new int[]{38275, 224, 246, 241, 220, 225, 250, 247, 230, 240}), downloadInfo.getCurBytes());
            extraParams.put(decrypt_string.decrypt(new int[]{20306, 38, 61, 38, 51, 62, 13, 48, 43, 38, 55, 33}), downloadInfo.getTotalBytes());
            extraParams.put(decrypt_string.decrypt(new int[]{35265, 174, 175, 173, 184, 158, 182, 168, 167, 168}), downloadInfo.isOnlyWifi() ? 1 : 0);
            extraParams.put(decrypt_string.decrypt(new int[]{25027, 160, 171, 182, 173, 168, 156, 160, 172, 182, 173, 183}), downloadInfo.getChunkCount());
            // 1 marks a progress-only update and 2 any other change.
            extraParams.put(decrypt_string.decrypt(new int[]{33539, 111, 98, 118, 109, 96, 107, 92, 113, 102, 112, 118, 110, 102, 103}), updateProgressOnly ? 1 : 2);
            extraParams.put(decrypt_string.decrypt(new int[]{44683, 237, 234, 226, 231, 238, 239, 212, 249, 238, 248, 254, 230, 238, 212, 232, 228, 254, 229, 255}), downloadInfo.getFailedResumeCount());
            AdEventLogger.getInstance().sendNamedEventWithJson(decrypt_string.decrypt(new int[]{13045, 144, 152, 151, 144, 145, 144, 145, 170, 148, 145}), decrypt_string.decrypt(new int[]{26934, 82, 89, 65, 88, 90, 89, 87, 82, 105, 67, 88, 85, 89, 91, 70, 90, 83, 66, 83, 82}), extraParams, adDownloadInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
