// Stand-in for the Pangle downloader's AppDownloadDepend.
package com.ss.android.downloadlib.addownload;

public class AppDownloadDepend {
}
