// Stand-in for the Pangle downloader's DownloadUiConfig.
package com.ss.android.download.api.config;

public class DownloadUiConfig {
}
