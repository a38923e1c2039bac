// Stand-in for the Pangle downloader's AppDownloadDepend.
package com.ss.android.downloadlib.addownload;

public class AppDownloadDepend extends com.ss.android.socialbase.downloader.depend.DownloadDependency {
}
