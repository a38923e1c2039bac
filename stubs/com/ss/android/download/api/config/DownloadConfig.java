// Stand-in for the Pangle downloader's DownloadConfig.
package com.ss.android.download.api.config;

public class DownloadConfig {
}
