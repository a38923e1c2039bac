// Stand-in for the Pangle downloader's DownloadCheckCallback.
package com.ss.android.download.api.config;

public interface DownloadCheckCallback {
    void onSuccess();

    void onFailure(String filePath);
}
