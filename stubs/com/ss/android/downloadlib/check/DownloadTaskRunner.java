// Stand-in for the Pangle downloader's DownloadTaskRunner.
package com.ss.android.downloadlib.check;

public class DownloadTaskRunner {
    public void onCheckComplete(boolean z) {
    }
}
