// Stand-in for the Pangle downloader's DownloadResponse.
package com.ss.android.socialbase.downloader.network;

public class DownloadResponse {
    public int getResponseCode() {
        return 0;
    }
}
