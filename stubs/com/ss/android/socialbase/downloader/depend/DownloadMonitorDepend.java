// Stand-in for the Pangle downloader's DownloadMonitorDepend.
package com.ss.android.socialbase.downloader.depend;

public class DownloadMonitorDepend {
}
