/*
 * Implements EventCallback to react to download status codes. It reports a failure event whenever
 * status is -1 with an exception, then looks up the download's ad record and stops if there is
 * none. For -1 it may show toasts, send ad events and queue a pending-download task, then logs the
 * failure with a truncated message and notifies AdDownloadManager. Codes -3 and 2001 go to
 * DownloadCallbackManager, while 11 schedules a check and, for downloads not marked first, a
 * free-space check tied to foreground events.
 */
package com.ss.android.downloadlib;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.AdDownloadUtils;
import com.ss.android.downloadlib.addownload.cleanup.PendingDownloadTask;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.EventJsonFiller;
import com.ss.android.downloadlib.utils.EventReporter;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.appdownloader.callback.EventCallback;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import org.json.JSONObject;

public class DownloadStatusHandler implements EventCallback {
    private static String tag = "z";
    /**
     * Toasts are posted here so they run on the main looper whatever thread delivers the status.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onStatusChanged(DownloadInfo info, BaseException e, int status) {
        if (info == null) {
            return;
        }
        // This report happens before the ad lookup, so failures of downloads with no ad record are
        // still reported.
        if (status == -1 && e != null) {
            JSONObject json = new JSONObject();
            EventJsonFiller.fillAdDownloadInfo(info, json);
            DownloadCallbackManager.putDownloadInfo(json, info);
            String ext = json.toString();
            EventReporter.report(decrypt_string.decrypt(new int[]{8540, 56, 51, 43, 50, 48, 51, 61, 56, 3, 58, 61, 53, 48, 57, 56}), ext);
        }
        // Downloads not tracked by DownloadModelManager get no further handling.
        AdDownloadInfo adInfo = DownloadModelManager.getInstance().findByDownloadInfo(info);
        if (adInfo == null) {
            return;
        }
        try {
            switch (status) {
                case -1:
                    BaseException truncatedException = null;
                    if (e != null) {
                        DownloadSettings downloadSettings = DownloadSettings.getSettings(info.getId());
                        // The toast appears only when this download's setting equals 1 and the
                        // error code is 1049.
                        if (downloadSettings.getIntOrDefault(
                                decrypt_string.decrypt(new int[]{830, 74, 81, 95, 77, 74, 97, 73, 87, 74, 86, 81, 75, 74, 97, 80, 91, 74, 73, 81, 76, 85}), 0) == 1
                                && e.getErrorCode() == 1049) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DownloadConfigs.getDownloadCallbackDefault().showToast(5,
                                            DownloadConfigs.getContext(), null, decrypt_string.decrypt(
                                                    new int[]{5576, 94248, 92825, 92948, 125636, 106047, 97544,
                                                            94765, 92825, 92948, 106102, 92838}), null, 0);
                                }
                            });
                        }
                        // The dialog callback, ad events and optional toast below apply only to
                        // errors that DownloadNetworkUtils classes as network exceptions.
                        if (DownloadNetworkUtils.isNetworkException(e)) {
                            if (DownloadConfigs.getDownloadDialogConfig() != null) {
                                DownloadConfigs.getDownloadDialogConfig().onDownloadStarted(adInfo.getAdId());
                            }
                            AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(
                                    new int[]{35525, 161, 170, 178, 171, 169, 170, 164, 161, 154, 163, 164, 172, 169, 160, 161, 154, 163, 170, 183, 154, 182, 181, 164, 166, 160}), adInfo);
                            // Preloaded ads skip the second event and the pending-download task.
                            if (!adInfo.isPreloaded()) {
                                AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(
                                        new int[]{63893, 241, 250, 226, 251, 249, 250, 244, 241, 202, 246, 244, 251, 202, 231, 240, 230, 225, 244, 231, 225}), adInfo);
                                notifyDownloadSuccess(info);
                            }
                            // The toast is allowed when no dialog config exists or the config does
                            // not block dialogs.
                            if (DownloadConfigs.getDownloadDialogConfig() == null
                                    || !DownloadConfigs.getDownloadDialogConfig().isDialogBlocked()) {
                                final DownloadModel model = DownloadModelManager.getInstance().getModel(adInfo.getAdId());
                                if (model != null && model.isShowToast()) {
                                    final DownloadSettings settings = DownloadSettings.getSettings(info.getId());
                                    // Needs the per-download setting to equal 1. The message text
                                    // comes from settings, with a built-in fallback.
                                    if (settings.getIntOrDefault(decrypt_string.decrypt(new int[]{37370, 137, 146, 149, 141, 165, 148, 149, 165, 159, 148, 149, 143, 157, 146, 165, 137, 138, 155, 153, 159, 165, 142, 149, 155, 137, 142}), 0) == 1) {
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                String errorMsg = settings.getStringOrDefault(decrypt_string.decrypt(new int[]{21615, 1, 0, 48, 10, 1, 0, 26, 8, 7, 48, 28, 31, 14, 12, 10, 48, 27, 0, 14, 28, 27, 48, 27, 10, 23, 27}), decrypt_string.decrypt(new int[]{54496, 111688, 107108, 102328, 99400, 110234, 82196, 105197, 88403, 76780, 89879, 113381, 106726, 98542, 99693, 89909}));
                                                DownloadConfigs.getDownloadCallbackDefault().showToast(2,
                                                        DownloadConfigs.getContext(), model, errorMsg, null, 0);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                        JSONObject extraJson = DownloadConfigs.getExtraJson();
                        // The message is cut to the extra-JSON limit, default 500. Only
                        // sendDownloadFailed gets this copy, while notifyDownloadFailed receives
                        // the original exception, and a null e leaves the copy null.
                        truncatedException = new BaseException(e.getErrorCode(), PackageUtils2.truncateString(e.getMessage(), extraJson.optInt(decrypt_string.decrypt(new int[]{27372, 137, 148, 143, 137, 156, 152, 133, 131, 130, 179, 129, 159, 139, 179, 128, 137, 130, 139, 152, 132}), 500)));
                    }
                    AdEventLogger.getInstance().sendDownloadFailed(info, truncatedException);
                    AdDownloadManager.getInstance().notifyDownloadFailed(info, e, decrypt_string.decrypt(new int[]{27341}));
                    break;
                case -3:
                    DownloadCallbackManager.onDownloadStart(info, adInfo);
                    break;
                case 2001:
                    DownloadCallbackManager.getInstance().scheduleCheck(info, adInfo, 2001);
                    break;
                case 11:
                    // Status 11 schedules the check with code 2000, not 11.
                    DownloadCallbackManager.getInstance().scheduleCheck(info, adInfo, 2000);
                    // onForeground sets firstDownload to true after a successful resume, so this
                    // space check is not scheduled again for that ad.
                    if (!adInfo.isFirstDownload()) {
                        scheduleSpaceCheck(info, adInfo);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e2) {
            // Any exception from the switch is handed to the configured exception listener and is
            // not rethrown.
            DownloadConfigs.getExceptionListener().onException(e2, decrypt_string.decrypt(new int[]{2487, 216, 217, 246, 199, 199, 243, 216, 192, 217, 219, 216, 214, 211, 250, 216, 217, 222, 195, 216, 197, 228, 210, 217, 211}));
        }
    }

    // Checks the data partition has room for the download; back in the foreground a shortfall goes to the dialog config.
    private void scheduleSpaceCheck(DownloadInfo info, AdDownloadInfo adInfo) {
        // -1 is the default for an unreadable size. Both sizes are checked against -1 before the
        // comparisons use them.
        final long freeBytes = PackageUtils2.getFileSizeOrDefault(
                Environment.getDataDirectory(), -1L);
        // The margin is the smaller of 500 MiB and a tenth of total data storage. A 64 GiB device
        // gives 500 MiB, and a 2 GiB device about 204.8 MiB.
        long minSize = Math.min(500L * 1024 * 1024, PackageUtils2.getTotalStorageBytes(
                Environment.getDataDirectory()) / 10L);
        final long totalBytes = info.getTotalBytes();
        // A 100 MiB download with a 500 MiB margin needs 100 × 2.5 + 500 = 750 MiB free.
        final double targetBytes = totalBytes * 2.5 + minSize;
        if (freeBytes > -1 && totalBytes > -1) {
            // Only a shortfall above the dialog config's minimum dismisses a low-space dialog still
            // showing, not any shortfall.
            if (freeBytes < targetBytes && targetBytes - freeBytes > AdDownloadUtils.getMinDelay()) {
                AdDownloadUtils.stopIfNeeded(info.getId());
            }
        }
        // The listener is registered whether or not space was short. It removes itself only once
        // the ad is installed or a resume succeeds.
        ForegroundMonitor.getInstance().addListener(new ForegroundMonitor.ForegroundListener() {
            @Override
            public void onForeground() {
                if (!PackageUtils2.isAdInstalled(adInfo)) {
                    if (freeBytes > -1 && totalBytes > -1 && freeBytes < targetBytes) {
                        AdEventLogger.getInstance().sendEventWithModel(decrypt_string.decrypt(
                                new int[]{9345, 226, 237, 228, 224, 239, 222, 242, 241, 224, 226, 228, 222, 232, 239, 242, 245, 224, 237, 237}), AdDownloadUtils.buildUrlObject(decrypt_string.decrypt(
                                new int[]{37464, 49, 54, 43, 44, 57, 52, 52, 7, 54, 55, 7, 61, 54, 55, 45, 63, 48, 7, 43, 40, 57, 59, 61})), adInfo);
                        // The shortfall passed is the target cast to long minus free bytes. For
                        // example, 750 MiB target and 600 MiB free gives 150 MiB, and the listener
                        // stays registered when the resume returns false.
                        if (AdDownloadUtils.tryResumeDownload(info, (long) targetBytes - freeBytes)) {
                            ForegroundMonitor.getInstance().removeListener(this);
                            adInfo.setFirstDownload(true);
                        }
                    }
                } else {
                    ForegroundMonitor.getInstance().removeListener(this);
                }
            }

            @Override
            public void onBackground() {
            }
        });
    }

    private void notifyDownloadSuccess(@NonNull DownloadInfo downloadInfo) {
        // Only downloads whose settings switch this on get the pending-download task.
        if (!DownloadInfoUtils.isOpenAppEnabled(downloadInfo.getId())) {
            return;
        }
        // The pending-download task runs on AsyncExecutor's default executor, off the caller's
        // thread.
        AsyncExecutor.getInstance().executeDefault(new PendingDownloadTask(downloadInfo));
    }

}
