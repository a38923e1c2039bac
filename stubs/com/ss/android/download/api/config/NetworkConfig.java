// Stand-in for the Pangle downloader's NetworkConfig.
package com.ss.android.download.api.config;

public class NetworkConfig extends DownloadListenerConfig {
}
