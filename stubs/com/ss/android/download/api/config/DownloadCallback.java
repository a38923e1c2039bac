// Stand-in for the Pangle downloader's DownloadCallback.
package com.ss.android.download.api.config;

public class DownloadCallback {
}
