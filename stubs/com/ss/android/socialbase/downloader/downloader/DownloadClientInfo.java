// Stand-in for the Pangle downloader's DownloadClientInfo.
package com.ss.android.socialbase.downloader.downloader;

public class DownloadClientInfo {
    public String getThreadHash() {
        return null;
    }

    public String getThreadName() {
        return null;
    }

    public int getRetryCount() {
        return 0;
    }
}
