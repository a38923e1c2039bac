// Stand-in for the Pangle downloader's DownloadProcessListener.
package com.ss.android.socialbase.downloader.depend;

public interface DownloadProcessListener {
    void onEvent(int downloadId, int status);
}
