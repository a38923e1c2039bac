/*
 * Bridges download lifecycle callbacks to ad event logging and install tracking. onDownloadEvent
 * resolves the DownloadInfo and its ad model by id. Depending on the reported status code, it
 * sends a named event, sends an event with a JSON payload, or starts download tracking.
 * handleInstallFailure reports the failure as one of two event kinds chosen by a per-download
 * setting, and onPackageNameResolved fills in a package name and triggers an install check.
 * Auto-install and install-check decisions are delegated to DownloadConfigs and
 * PackageInstallChecker.
 */
package com.ss.android.downloadlib.handler;

import android.content.Context;

import com.common.decrypt_string;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.DownloadCallbackManager;
import com.ss.android.downloadlib.addownload.ApkDownloadRecorder;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.PackageInstallChecker;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import org.json.JSONObject;

public class DownloadEventHandler implements DownloadActionListener {

    /**
     * Application context derived from the constructor's argument; every Downloader lookup in this
     * class goes through it.
     */
    private Context appContext;

    public DownloadEventHandler(Context context){
        appContext = context.getApplicationContext();
    }

    @Override
    public void onDownloadEvent(int downloadId, int status, String downloadUrl, int totalBytes,
            long chunkCount) {
        // Events are dropped when the context is null, when no DownloadInfo exists for the id,
        // when the stored status is 0, or when no ad model matches the info.
        if (appContext == null) return;
        DownloadInfo downloadInfo = Downloader.getInstance(appContext)
                .getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return;
        }

        if (downloadInfo.getStatus() == 0) return;
        AdDownloadInfo downloadModel = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);
        if (downloadModel == null) return;
        // The switch uses the status argument, not the stored status checked above. Codes other
        // than 7, 6, 5, 3 and 1 produce nothing.
        switch (status) {
            case 7: {
                // Cases 7, 6 and 5 pass the same encoded first argument and differ only in the
                // decoded event name and the code that selects them.
                AdEventLogger.getInstance().sendNamedEvent(
                        decrypt_string.decrypt(new int[]{50045, 25, 18, 10, 19, 17, 18, 28, 25, 34, 19, 18, 9, 20, 27, 20, 30, 28, 9, 20, 18, 19}),
                        decrypt_string.decrypt(new int[]{9914, 222, 213, 205, 212, 214, 213, 219, 222, 229, 212, 213, 206, 211, 220, 211, 217, 219, 206, 211, 213, 212, 229, 217, 214, 211, 217, 209}),
                        downloadModel
                );
                break;
            }
            case 6: {
                AdEventLogger.getInstance().sendNamedEvent(
                        decrypt_string.decrypt(new int[]{50045, 25, 18, 10, 19, 17, 18, 28, 25, 34, 19, 18, 9, 20, 27, 20, 30, 28, 9, 20, 18, 19}),
                        decrypt_string.decrypt(new int[]{18691, 103, 108, 116, 109, 111, 108, 98, 103, 92, 109, 108, 119, 106, 101, 106, 96, 98, 119, 106, 108, 109, 92, 96, 108, 109, 119, 106, 109, 118, 102}),
                        downloadModel
                );
                break;
            }
            case 5: {
                AdEventLogger.getInstance().sendNamedEvent(
                        decrypt_string.decrypt(new int[]{50045, 25, 18, 10, 19, 17, 18, 28, 25, 34, 19, 18, 9, 20, 27, 20, 30, 28, 9, 20, 18, 19}),
                        decrypt_string.decrypt(new int[]{18147, 135, 140, 148, 141, 143, 140, 130, 135, 188, 141, 140, 151, 138, 133, 138, 128, 130, 151, 138, 140, 141, 188, 147, 130, 150, 144, 134}),
                        downloadModel
                );
                break;
            }
            case 3: {
                // For code 3 the event carries a JSON object filled from the DownloadInfo by
                // putDownloadInfo, whose return value replaces the empty object.
                JSONObject jsonObject = new JSONObject();
                jsonObject = DownloadCallbackManager.putDownloadInfo(jsonObject, downloadInfo);
                AdEventLogger.getInstance().sendNamedEventWithJson(
                        decrypt_string.decrypt(new int[]{50045, 25, 18, 10, 19, 17, 18, 28, 25, 34, 19, 18, 9, 20, 27, 20, 30, 28, 9, 20, 18, 19}),
                        decrypt_string.decrypt(new int[]{34070, 114, 121, 97, 120, 122, 121, 119, 114, 73, 120, 121, 98, 127, 112, 127, 117, 119, 98, 127, 121, 120, 73, 127, 120, 101, 98, 119, 122, 122}),
                        jsonObject,
                        downloadModel);
                break;
            }
            case 1: {
                // The start callback runs for every code-1 event. Recording happens only when the
                // info's MIME type equals a decoded constant, and it captures the ad id, ext
                // value, log extra, title, package name and target path.
                DownloadCallbackManager.onDownloadStart(downloadInfo, downloadModel);
                String mimeType = downloadInfo.getMimeType();
                if (decrypt_string.decrypt(new int[]{25751, 246, 231, 231, 251, 254, 244, 246, 227, 254, 248, 249, 184, 225, 249, 243, 185, 246, 249, 243, 229, 248, 254, 243, 185, 231, 246, 244, 252, 246, 240, 242, 186, 246, 229, 244, 255, 254, 225, 242}).equals(mimeType)) {
                    ApkDownloadRecorder.getInstance().record(downloadInfo,
                            downloadModel.getAdId(), downloadModel.getExtValue(), downloadModel.getLogExtra(), downloadInfo.getTitle(), downloadModel.getPackageName(), downloadInfo.getTargetFilePath());
                }
                break;
            }

        }
    }

    @Override
    public boolean shouldAutoInstall(int downloadId, boolean isAutoInstalledEnable) {
        // Without an intercept listener, auto-install is declined. Otherwise the listener's
        // intercept result for the given flag is returned.
        return DownloadConfigs.getAutoInstallInterceptListener() != null
                ? DownloadConfigs.getAutoInstallInterceptListener().intercept(isAutoInstalledEnable) : false;
    }

    @Override
    public void handleInstallFailure(DownloadInfo downloadInfo) {
        if (downloadInfo == null) return;
        // The manager is told the download finished before the failure event is sent.
        AdDownloadManager.getInstance().notifyDownloadFinished(downloadInfo);
        // The setting defaults to 1 when absent, so a status-change event is reported by default.
        // Any other value sends a download-failed event instead. Both paths use BaseException code
        // 1012 with the same decoded message.
        int settingValue = DownloadSettings.getSettings(downloadInfo.getId()).getIntOrDefault(
                decrypt_string.decrypt(new int[]{2634, 56, 47, 58, 37, 56, 62, 21, 46, 37, 61, 36, 38, 37, 43, 46, 21, 41, 43, 36, 41, 47, 38}), 1);
        String failMessage = decrypt_string.decrypt(new int[]{18225});
        // the per-download setting decides which event is reported
        if (settingValue == 1) {
            AdEventLogger.getInstance().sendDownloadStatusChange(downloadInfo,
                    new BaseException(1012, failMessage));
        } else {
            AdEventLogger.getInstance().sendDownloadFailed(downloadInfo,
                    new BaseException(1012, failMessage));
        }
    }

    @Override
    public boolean isInstallCheckEnabled() {
        return PackageInstallChecker.getInstance().isEnabled();
    }

    @Override
    public void onAppInstalled(Context context, String packageName) {
        // Only the package name is forwarded to DownloadCallbackManager.
        DownloadCallbackManager.getInstance().handlePackageAdded(packageName);
    }

    @Override
    public void onPackageNameResolved(int downloadId, int status, String downloadUrl, String packageName,
            String cause) {
        if (appContext == null) return;
        DownloadInfo downloadInfo = Downloader.getInstance(appContext).getDownloadInfo(downloadId);
        // The package name is applied and the install check is run only when the stored info
        // exists and has status -3. In any other state the resolved name is ignored.
        if (downloadInfo != null && downloadInfo.getStatus() == -3) {
            downloadInfo.setPackageName(packageName);
            PackageInstallChecker.getInstance().checkInstall(appContext, downloadInfo);
        }
    }
}
