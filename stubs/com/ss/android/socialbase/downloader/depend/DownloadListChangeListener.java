// Stand-in for the Pangle downloader's DownloadListChangeListener.
package com.ss.android.socialbase.downloader.depend;

public interface DownloadListChangeListener {
}
