// Stand-in for the Pangle downloader's DownloadReceiver.
package com.ss.android.socialbase.downloader.downloader;

public class DownloadReceiver {
}
