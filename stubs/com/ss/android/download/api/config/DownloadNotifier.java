// Stand-in for the Pangle downloader's DownloadNotifier.
package com.ss.android.download.api.config;

public class DownloadNotifier {
}
