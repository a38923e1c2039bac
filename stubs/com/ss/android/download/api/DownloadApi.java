// Stand-in for the Pangle downloader's DownloadApi.
package com.ss.android.download.api;

import com.ss.android.download.api.config.AdConfig;
import com.ss.android.download.api.config.AppConfig;
import com.ss.android.download.api.config.AppDownloadConfig;
import com.ss.android.download.api.config.AppInfoConfig;
import com.ss.android.download.api.config.DownloadConfig;
import com.ss.android.download.api.config.DownloadUiConfig;
import com.ss.android.download.api.config.NetworkConfig;
import com.ss.android.download.api.model.DownloadItem;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

public interface DownloadApi {
    DownloadApi setDownloadConfig(AppConfig downloadSettingsConfig);

    DownloadApi setAppConfig(DownloadConfig appConfig);

    DownloadApi setEventConfig(AppDownloadConfig appDownloadConfig);

    DownloadApi setNetworkConfig(NetworkConfig downloadListener);

    DownloadApi setLogConfig(AppInfoConfig appInfoConfig);

    DownloadApi setModel(DownloadItem downloadModel);

    DownloadApi setDirectory(String directory);

    DownloadApi setAppDownloadListener(DownloadUiConfig downloadUiConfig);

    DownloadApi setDownloaderBuilder(DownloaderBuilder builder);

    DownloadApi setAdConfig(AdConfig adsConfig);

    void init();
}
