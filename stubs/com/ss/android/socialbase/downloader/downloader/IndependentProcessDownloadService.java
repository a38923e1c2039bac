// Stand-in for the Pangle downloader's IndependentProcessDownloadService.
package com.ss.android.socialbase.downloader.downloader;

public class IndependentProcessDownloadService {
}
