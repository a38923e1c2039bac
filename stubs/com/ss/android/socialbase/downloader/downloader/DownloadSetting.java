// Stand-in for the Pangle downloader's DownloadSetting.
package com.ss.android.socialbase.downloader.downloader;

public class DownloadSetting {
}
