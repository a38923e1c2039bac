// Stand-in for the Pangle downloader's DownloadService.
package com.ss.android.socialbase.downloader.downloader;

public class DownloadService {
}
