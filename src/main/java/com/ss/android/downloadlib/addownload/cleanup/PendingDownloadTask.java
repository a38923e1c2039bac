/*
 * Runs for a download stalled by low disk space. It cleans temporary and finished files, plus the
 * external cache for playable ads. If enough space was freed it restarts the download; if not, it
 * asks the dialog config to show a space dialog or logs an event instead. The matching
 * AdDownloadInfo is resolved through DownloadModelManager, and the task returns quietly if either
 * record is missing. Free space is sampled before and after cleanup so the freed amount can be
 * reported.
 */
package com.ss.android.downloadlib.addownload.cleanup;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.DownloadInfoStore;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清理磁盘空间，空间足够时重新开始下载任务
 */
public class PendingDownloadTask implements Runnable {

    private DownloadInfo downloadInfo;

    public PendingDownloadTask(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public void run() {
        if (downloadInfo == null) {
            return;
        }
        AdDownloadInfo adDownloadInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        if (adDownloadInfo == null) {
            return;
        }
        AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(new int[]{40738, 65, 78, 71, 67, 76, 81, 82, 67, 65, 71, 125, 86, 67, 81, 73}), adDownloadInfo);
        // needBytes = (setting + 1) * total - current. Example: with a setting of 0.2, a total of
        // 100 MB and 40 MB done, 1.2 * 100 - 40 = 80 MB; longValue drops any fraction.
        long needBytes = Double.valueOf((DownloadInfoUtils.getSettingDouble(downloadInfo.getId()) + 1.0) * downloadInfo.getTotalBytes()).longValue() - downloadInfo.getCurBytes();
        long before = PackageUtils2.getAvailableBytes(0);
        if (DownloadConfigs.getDownloadDialogConfig() != null)
            DownloadConfigs.getDownloadDialogConfig().prepareClean();
        DownloadFileCleaner.cleanTempFiles();
        DownloadFileCleaner.cleanSuccessfulDownloads();

        if (DownloadInfoUtils.isAdPlayable(adDownloadInfo)) {
            // The external cache is removed only for ads that isAdPlayable accepts.
            DownloadFileCleaner.cleanExternalCache(DownloadConfigs.getContext());
        }

        long after = PackageUtils2.getAvailableBytes(0);
        // Free space equal to needBytes counts as enough.
        boolean isSpaceEnough = after >= needBytes;
        if (isSpaceEnough) {

            adDownloadInfo.setSignature(decrypt_string.decrypt(new int[]{26036, 133}));
            // The signature is set before saving, so the stored record carries the new value.
            DownloadInfoStore.getInstance().save(adDownloadInfo);

            JSONObject extra = new JSONObject();
            try {
                // The recorded amount is after minus before, which is negative if free space
                // shrank during cleanup.
                extra.putOpt(decrypt_string.decrypt(new int[]{17227, 58, 62, 34, 63, 46, 20, 40, 39, 46, 42, 37, 20, 56, 34, 49, 46}), after - before);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{13391, 44, 35, 42, 46, 33, 60, 63, 46, 44, 42, 16, 43, 32, 56, 33, 35, 32, 46, 43, 16, 46, 41, 59, 42, 61, 16, 62, 58, 38, 59, 42, 16, 44, 35, 42, 46, 33}), extra, adDownloadInfo);

            // 空间足够，重新开始下载
            Downloader.getInstance(DownloadConfigs.getContext()).restart(downloadInfo.getId());
        } else {
            if (DownloadConfigs.getDownloadDialogConfig() != null) {
                adDownloadInfo.setLaunched(false);
                // An empty anonymous listener is registered under the download URL, replacing any
                // listener already stored under that URL; an empty URL makes addListener do
                // nothing.
                DownloadStateManager.getInstance().addListener(adDownloadInfo.getDownloadUrl(), new SpaceCheckListener() {
                });
                boolean windowShown = DownloadConfigs.getDownloadDialogConfig().showSpaceDialog(downloadInfo.getId(), downloadInfo.getUrl(), true, needBytes);
                // showSpaceDialog receives the id, URL, true and needBytes; the preloaded flag is
                // set only when it returns true.
                if (windowShown) {
                    adDownloadInfo.setPreloaded(true);
                }
            } else {
                JSONObject extra = new JSONObject();
                try {
                    // Without a dialog config, the shortfall is logged with the fixed value 3
                    // under this key.
                    extra.putOpt(decrypt_string.decrypt(new int[]{51520, 51, 40, 47, 55, 31, 36, 41, 33, 44, 47, 39, 31, 50, 37, 51, 53, 44, 52}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(new int[]{35053, 142, 129, 136, 140, 131, 158, 157, 140, 142, 136, 178, 154, 132, 131, 137, 130, 154, 178, 158, 133, 130, 154}), extra, adDownloadInfo);
            }
        }
    }
}
