// Stand-in for the Pangle downloader's DownloadActionListener.
package com.ss.android.socialbase.appdownloader.listener;

public interface DownloadActionListener {
    void onDownloadEvent(int p0, int p1, String p2, int p3, Object p4);
}
