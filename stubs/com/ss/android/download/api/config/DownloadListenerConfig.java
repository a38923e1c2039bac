// Stand-in for the Pangle downloader's DownloadListenerConfig.
package com.ss.android.download.api.config;

public class DownloadListenerConfig {
}
