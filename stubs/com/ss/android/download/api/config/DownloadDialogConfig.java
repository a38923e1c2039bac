// Stand-in for the Pangle downloader's DownloadDialogConfig.
package com.ss.android.download.api.config;

public class DownloadDialogConfig {
}
