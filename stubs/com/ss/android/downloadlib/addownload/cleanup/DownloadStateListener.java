// Stand-in for the Pangle downloader's DownloadStateListener.
package com.ss.android.downloadlib.addownload.cleanup;

public interface DownloadStateListener extends SpaceCheckListener {
}
