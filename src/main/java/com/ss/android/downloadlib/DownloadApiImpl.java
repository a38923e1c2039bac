/*
 * Implements the download API as chained setters that store each supplied config object in the
 * static DownloadConfigs holder and return this. setDownloaderBuilder completes a
 * DownloaderBuilder with a default notification-click callback and an APK completion handler, then
 * starts or replaces the downloader with it. init wires the error logger, default save path and
 * download callback into the app download controller, then finishes device and notification setup
 * on a background task. The notification callbacks and init read their configs back from
 * DownloadConfigs when they run, so the setters belong before init; init only logs when the config
 * is not ready.
 */
package com.ss.android.downloadlib;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.download.api.DownloadApi;
import com.ss.android.download.api.config.AdConfig;
import com.ss.android.download.api.config.AppConfig;
import com.ss.android.download.api.config.AppDownloadConfig;
import com.ss.android.download.api.config.AppInfoConfig;
import com.ss.android.download.api.config.DownloadConfig;
import com.ss.android.download.api.config.DownloadUiConfig;
import com.ss.android.download.api.config.NetworkConfig;
import com.ss.android.download.api.config.OpenUrlHandler;
import com.ss.android.download.api.model.DownloadItem;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.DownloadUtils;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.log.ErrorLogger;
import com.ss.android.downloadlib.handler.ApkDownloadHandler;
import com.ss.android.downloadlib.launch.AdAppLauncher;
import com.ss.android.downloadlib.utils.AppUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;
import com.ss.android.socialbase.appdownloader.utils.DeviceUtils;
import com.ss.android.socialbase.appdownloader.utils.DownloadInitHelper;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;
import com.ss.android.socialbase.downloader.downloader.DownloaderComponents;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

public class DownloadApiImpl implements DownloadApi {

    @Override
    public DownloadApi setDownloadConfig(@NonNull AppConfig downloadSettingsConfig) {
        DownloadConfigs.setDownloadSettingsListener(downloadSettingsConfig);
        return this;
    }

    @Override
    public DownloadApi setAppConfig(@NonNull DownloadConfig appConfig) {
        DownloadConfigs.setDownloadConfig(appConfig);
        return this;
    }

    @Override
    public DownloadApi setEventConfig(@NonNull AppDownloadConfig appDownloadConfig) {
        DownloadConfigs.setAppDownloadConfig(appDownloadConfig);
        return this;
    }

    @Override
    public DownloadApi setNetworkConfig(@NonNull NetworkConfig downloadListener) {
        DownloadConfigs.setDownloadListener(downloadListener);
        return this;
    }

    @Override
    public DownloadApi setLogConfig(@NonNull AppInfoConfig appInfoConfig) {
        DownloadConfigs.setAppInfoConfig(appInfoConfig);
        return this;
    }

    @Override
    public DownloadApi setModel(@NonNull DownloadItem downloadModel) {
        DownloadConfigs.setDownloadModelConfig(downloadModel);
        return this;
    }

    @Override
    public DownloadApi setDirectory(String directory) {
        DownloadConfigs.sendDownloadLog(directory);
        return this;
    }

    @Override
    public DownloadApi setAppDownloadListener(@NonNull DownloadUiConfig
                                              downloadUiConfig) {
        DownloadConfigs.setDownloadUiConfig(downloadUiConfig);
        // Setting the UI config also installs an anonymous ForegroundCallback that overrides
        // nothing, so only the interface's own default methods apply.
        ForegroundMonitor.getInstance().setCallback(new ForegroundMonitor.ForegroundCallback() {});
        return this;
    }

    @Override
    public DownloadApi setDownloaderBuilder(DownloaderBuilder builder) {
        // A click callback the caller already put on the builder is kept; the default below is
        // installed only when there is none.
        if (builder.getNotificationClickCallback() == null) {
            builder.notificationClickCallback(new NotificationClickCallback() {
                // Needs a registered OpenUrlHandler; the URL comes from per-download settings for
                // ad tasks or from the task's extra value otherwise, and false means nothing was
                // opened.
                private boolean openByUrl(DownloadInfo info) {
                    OpenUrlHandler iOpenUrlHandler = DownloadConfigs.getDownloadAdListener();
                    if (iOpenUrlHandler != null) {
                        AdDownloadInfo adInfo = DownloadModelManager.getInstance().findByDownloadInfo(info);
                        String openUrl;
                        if (adInfo != null && adInfo.isAd()) {
                            // The key is read from this download's own settings with null as the
                            // fallback, so an ad task without that key opens nothing.
                            openUrl = DownloadSettings.getSettings(info.getId()).getStringOrDefault(decrypt_string.decrypt(new int[]{258, 99, 102, 93, 108, 109, 118, 107, 100, 107, 97, 99, 118, 107, 109, 108, 93, 104, 119, 111, 114, 93, 119, 112, 110}), null);
                        } else {
                            openUrl = DownloadUtils.getExtraValue(info);
                        }
                        // Null and empty URLs both skip the handler and fall through to false.
                        if (!TextUtils.isEmpty(openUrl)) {
                            return iOpenUrlHandler.openUrl(DownloadConfigs.getContext(), openUrl);
                        }
                    }
                    return false;
                }

                @Override
                public boolean onOtherNotificationClick(DownloadInfo info) {
                    // Always reports other notification kinds as unhandled.
                    return false;
                }

                @Override
                public boolean onNotificationClick(DownloadInfo info) {
                    DownloadSettings settings = DownloadSettings.getSettings(info.getId());
                    // A per-download integer setting picks the click mode: 1 hands the click to
                    // DownloadHandlerService instead of opening a URL.
                    int useExtraOpen = settings.getInt(decrypt_string.decrypt(new int[]{28512, 14, 15, 20, 9, 6, 9, 3, 1, 20, 9, 15, 14, 63, 15, 16, 20, 63, 82}));
                    if (useExtraOpen == 1) {
                        // Only status -2 is re-dispatched, but in this mode the click is reported
                        // handled for every status.
                        if (info.getStatus() == -2) {
                            DownloadActionListener eventHandler = AppDownloadController.getInstance().getEventHandler();
                            NotificationEventListener listener = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadNotificationEventListener(info.getId());

                            DownloadHandlerService.handleDownloadStatus(DownloadConfigs.getContext(), info, eventHandler, listener);
                        }
                        return true;
                    }

                    // The URL open runs before the delay setting is read, so it is attempted even
                    // when that setting then forces true.
                    boolean result = openByUrl(info);
                    int delayHandle = settings.getIntOrDefault(decrypt_string.decrypt(new int[]{13749, 209, 220, 198, 212, 215, 217, 208, 234, 209, 208, 217, 208, 193, 208, 234, 209, 220, 212, 217, 218, 210}), 0);
                    // The key defaults to 0, so without it the open result decides; with 1 the
                    // click counts as handled even when nothing opened.
                    if (delayHandle == 1) {
                        return true;
                    }

                    return result;
                }

                @Override
                public boolean onInstalledNotificationClick(DownloadInfo info) {
                    if (info == null) {
                        return false;
                    }
                    // Tasks known to the model manager as ad records launch through AdAppLauncher;
                    // any other task opens its app by package name.
                    AdDownloadInfo adInfo = DownloadModelManager.getInstance().findByDownloadInfo(info);
                    if (adInfo != null) {
                        AdAppLauncher.launch(adInfo);
                    } else {
                        AppUtils.openApp(DownloadConfigs.getContext(), info.getPackageName());
                    }
                    // The notification is cancelled and true returned whatever the launch did.
                    DownloadNotificationManager.getInstance().cancelNotification(info.getId());
                    return true;
                }
            });
        }

        // Added on every call, including when the caller supplied its own click callback.
        builder.addDownloadCompleteHandler(new ApkDownloadHandler());
        // The builder is handed over only after both additions above, so the downloader is built
        // with them.
        Downloader.initOrCover(builder, true);
        return this;
    }

    @Override
    public DownloadApi setAdConfig(@NonNull AdConfig adsConfig) {
        DownloadConfigs.setDownloadController(adsConfig);
        return this;
    }

    @Override
    public void init() {
        // A config that is not ready is only logged; init goes on with whatever DownloadConfigs
        // holds.
        if (!DownloadConfigs.isConfigReady()) {
            ErrorLogger.getInstance().info(decrypt_string.decrypt(new int[]{25304, 172, 172, 188, 183, 175, 182, 180, 183, 185, 188, 189, 170, 248, 177, 182, 177, 172, 248, 189, 170, 170, 183, 170}));
        }
        DownloadConfigs.setErrorLogger(ErrorLogger.getInstance());
        // A failure applying the default save path is printed and swallowed so the callback wiring
        // and background setup still run.
        try {
            AppDownloadController.getInstance().applyDefaultSavePath(DownloadConfigs.getDefaultDownloadDirectory());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppDownloadController.getInstance().setDownloadCallback(DownloadCallbackManager.getInstance());
        // Device checks, component enabling and notification setup run on AsyncExecutor's default
        // executor, so they finish after init returns.
        AsyncExecutor.getInstance().executeDefault(new Runnable() {
            @Override
            public void run() {
                DeviceUtils.check(decrypt_string.decrypt(new int[]{57142}));
                // Downloader components are enabled only when the device check reports support.
                if (DeviceUtils.isSupported()) {
                    DownloaderComponents.setEnabled(true);
                }
                // The switch defaults to 1, so DownloadInitHelper runs unless the setting holds a
                // different value.
                int downloadNotifSwitch = DownloadSettings.getDefault().getIntOrDefault(decrypt_string.decrypt(new int[]{47976, 12, 1, 27, 9, 10, 4, 13, 55, 27, 13, 11, 29, 26, 1, 28, 17, 55, 1, 6, 1, 28}), 1);
                if(downloadNotifSwitch==1){
                    DownloadInitHelper.init(DownloadConfigs.getContext());
                }
            }
        });

    }
}
