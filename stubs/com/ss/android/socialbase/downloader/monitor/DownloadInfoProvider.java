// Stand-in for the Pangle downloader's DownloadInfoProvider.
package com.ss.android.socialbase.downloader.monitor;

public class DownloadInfoProvider {
}
