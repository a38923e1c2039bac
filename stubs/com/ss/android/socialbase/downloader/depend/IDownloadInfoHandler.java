// Stand-in for the Pangle downloader's IDownloadInfoHandler.
package com.ss.android.socialbase.downloader.depend;

public interface IDownloadInfoHandler {
}
