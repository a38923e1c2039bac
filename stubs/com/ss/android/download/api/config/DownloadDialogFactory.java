// Stand-in for the Pangle downloader's DownloadDialogFactory.
package com.ss.android.download.api.config;

public class DownloadDialogFactory {
}
