// Stand-in for the Pangle downloader's DownloadApiSelector.
package com.ss.android.download.api.config;

import com.ss.android.download.api.DownloadApi;

public class DownloadApiSelector {
    public boolean canHandle(String url) {
        return false;
    }

    public DownloadApi getDownloadApi(String url) {
        return null;
    }
}
