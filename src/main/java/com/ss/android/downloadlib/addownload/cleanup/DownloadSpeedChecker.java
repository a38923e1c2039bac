/*
 * Handles disk-space checks for one download id. When a check is allowed, it cleans expired files
 * and measures free space before and after. If space is still short it sleeps for a configured
 * delay, then logs and reports the numbers. It returns whether totalBytes now fit. setDownloadId
 * should be called first, because every settings and DownloadInfo lookup uses that id. The
 * throttle timestamp lives in the DownloadStateManager singleton, so it is shared by all instances
 * and all download ids.
 */
package com.ss.android.downloadlib.addownload.cleanup;

import com.common.decrypt_string;
import com.ss.android.downloadlib.DownloadCallbackManager;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.utils.EventReporter;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.depend.DiskSpaceCallback;
import com.ss.android.socialbase.downloader.depend.DiskSpaceHandler;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

/**
 * 磁盘空间检测：检测磁盘空间、清理过期文件、按需等待
 */
public class DownloadSpeedChecker implements DiskSpaceHandler {

    /**
     * 按配置等待一段时间（最多5秒），返回等待的毫秒数
     */
    private long waitForDelay(DownloadSettings settings) {
        // The delay is read from the per-download settings; 0 or negative means no wait, and
        // anything above 5000 ms is capped, so one check sleeps at most 5 s here.
        long _delay = settings.getLongOrDefault(decrypt_string.decrypt(new int[]{57805, 174, 161, 168, 172, 191, 146, 190, 189, 172, 174, 168, 146, 190, 161, 168, 168, 189, 146, 185, 164, 160, 168}), 0L);
        if (_delay <= 0) {
            return 0;
        }
        if (_delay > 5000) {
            _delay = 5000;
        }
        String _delayLog = decrypt_string.decrypt(new int[]{47460, 19, 5, 13, 16, 13, 10, 3, 68, 2, 11, 22, 68, 23, 20, 5, 7, 1, 68, 7, 8, 1, 5, 22, 72, 68, 23, 8, 1, 1, 20, 48, 13, 9, 1, 68, 89, 68}) + _delay;
        String _eventTag = decrypt_string.decrypt(new int[]{12692, 213, 228, 228, 208, 251, 227, 250, 248, 251, 245, 240, 208, 253, 231, 255, 199, 228, 245, 247, 241, 220, 245, 250, 240, 248, 241, 230});
        EventReporter.log(_eventTag, _delayLog, null);
        try {
            // This blocks the calling thread; an interrupt ends the sleep early and is printed,
            // yet the capped delay is still returned, not the time actually slept.
            Thread.sleep(_delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        EventReporter.log(_eventTag, decrypt_string.decrypt(new int[]{29032, 31, 9, 1, 28, 1, 6, 15, 72, 13, 6, 12, 73}), null);
        return _delay;
    }

    /**
     * This stays 0 until setDownloadId is called.
     */
    private int downloadId;

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public boolean checkDownloadProgress(long downloadedBytes, long totalBytes, DiskSpaceCallback callback) {
        DownloadSettings downloadConfigs = DownloadSettings.getSettings(downloadId);
        if (!shouldCheck(downloadConfigs)) {
            // When checking is disabled or throttled, the method reports not ready without
            // touching files or calling the callback.
            return false;
        }
        long _beginCheckTimestamp = System.currentTimeMillis();
        // The time is marked before the slow cleanup, so a repeated call within the interval
        // already sees the new time and is turned away by shouldCheck.
        DownloadStateManager.getInstance().markCheckTime();//先标记时间，防止多次
        long _prevAvailBytes = PackageUtils2.getAvailableBytes(0);//当前空余磁盘
        cleanExpiredFiles();
        long _availableBytes = PackageUtils2.getAvailableBytes(0);//清理后的磁盘空间
        // The measured time covers only the cleanup; the optional wait is reported separately as
        // _waitDelay.
        long _checkUseTime = System.currentTimeMillis() - _beginCheckTimestamp;//检查耗时
        long _waitDelay = 0;
        // Example: totalBytes of 500 MB with 300 MB free after cleanup triggers the wait, and free
        // space is sampled again only if a wait actually happened.
        if (_availableBytes < totalBytes) {
            _waitDelay = waitForDelay(downloadConfigs);//清理后空间仍不足则按配置等待，返回等待的时间
            if (_waitDelay > 0) {
                _availableBytes = PackageUtils2.getAvailableBytes(0);//等待后重新获取空余磁盘
            }
        }
        // The logged values are the total size, the free space after cleanup or wait, and the
        // change from before cleanup, which is negative if space shrank meanwhile.
        String _checkResultMetrics = decrypt_string.decrypt(new int[]{45183, 28, 19, 26, 30, 17, 42, 15, 59, 22, 12, 20, 83, 95, 29, 6, 11, 26, 45, 26, 14, 10, 22, 13, 26, 27, 95, 66, 95}) + totalBytes + decrypt_string.decrypt(new int[]{15847, 203, 199, 133, 158, 147, 130, 166, 145, 134, 142, 139, 134, 133, 139, 130, 166, 129, 147, 130, 149, 199, 218, 199}) + _availableBytes + decrypt_string.decrypt(new int[]{4667, 23, 27, 88, 87, 94, 90, 85, 94, 95, 27, 6, 27}) + (_availableBytes - _prevAvailBytes);
        EventReporter.log(decrypt_string.decrypt(new int[]{60649, 168, 153, 153, 173, 134, 158, 135, 133, 134, 136, 141, 173, 128, 154, 130, 186, 153, 136, 138, 140, 161, 136, 135, 141, 133, 140, 155}), _checkResultMetrics, null);
        reportProgress(_prevAvailBytes, _availableBytes, totalBytes, _checkUseTime, _waitDelay);
        // downloadedBytes is not used: the requirement is the full totalBytes, so 100 MB free
        // against 100 MB total passes.
        if (_availableBytes < totalBytes) {
            return false;
        }
        if (callback != null) {
            callback.onSpaceReady();
        }
        return true;
    }

    private boolean shouldCheck(DownloadSettings settings) {
        // Checking is on only when this setting equals exactly 1; the default 0 disables it.
        if (settings.getIntOrDefault(decrypt_string.decrypt(new int[]{52606, 29, 18, 27, 31, 12, 33, 13, 14, 31, 29, 27, 33, 11, 13, 27, 33, 26, 23, 13, 21, 33, 22, 31, 16, 26, 18, 27, 12}), 0) != 1) {
            return false;
        }
        // The default interval is 600000 ms (10 min). Example: a check 4 min after the last gives
        // 240000 < 600000 and is refused. Because lastCheckTime starts at 0, the first check
        // passes.
        long _checkInterval = settings.getLongOrDefault(decrypt_string.decrypt(new int[]{11791, 108, 99, 106, 110, 125, 80, 124, 127, 110, 108, 106, 80, 98, 102, 97, 80, 123, 102, 98, 106, 80, 102, 97, 123, 106, 125, 121, 110, 99}), 600000);//默认10min间隔
        return (System.currentTimeMillis() - DownloadStateManager.getInstance().getLastCheckTime() >= _checkInterval);
    }

    /**
     * 清理过期的临时文件和已完成的下载文件
     */
    private void cleanExpiredFiles() {
        com.ss.android.download.api.config.DownloadTaskConfig downloadTaskConfig = DownloadConfigs.getDownloadTaskConfig();
        if (downloadTaskConfig != null) {
            // The task config's own clean runs first, then temp files are cleaned, then finished
            // downloads.
            downloadTaskConfig.clean();
        }
        DownloadFileCleaner.cleanTempFiles();
        DownloadFileCleaner.cleanSuccessfulDownloads();
    }

    /**
     * 上报磁盘空间检测结果
     */
    private void reportProgress(long avaiableBefore, long availableAfter, long totalSize, long useTimeMs, long waitTime) {
        DownloadInfo _model = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(downloadId);
        if (_model == null) {
            return;
        }
        // canInstall uses a strict comparison, while checkDownloadProgress uses >=, so equal sizes
        // return true but report canInstall as false.
        boolean canInstall = availableAfter > totalSize;
        try {
            // Exceptions from reporting are printed and swallowed, so they cannot change the
            // result of the check.
            DownloadCallbackManager.getInstance().reportDownloadStats(_model, avaiableBefore, availableAfter, totalSize, useTimeMs, waitTime, canInstall);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
