// Stand-in for the Pangle downloader's DownloadModelListener.
package com.ss.android.download.api.config;

public class DownloadModelListener {
}
