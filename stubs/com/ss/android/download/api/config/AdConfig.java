// Stand-in for the Pangle downloader's AdConfig.
package com.ss.android.download.api.config;

public class AdConfig extends DownloadModelListener {
}
