// Stand-in for the Pangle downloader's AppDownloadConfig.
package com.ss.android.download.api.config;

public class AppDownloadConfig extends DownloadUiFactory {
}
