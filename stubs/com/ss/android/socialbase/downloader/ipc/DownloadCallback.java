// Stand-in for the Pangle downloader's DownloadCallback.
package com.ss.android.socialbase.downloader.ipc;

public class DownloadCallback {
    public void onFinished() {
    }
}
