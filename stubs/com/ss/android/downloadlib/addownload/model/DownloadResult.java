// Stand-in for the Pangle downloader's DownloadResult.
package com.ss.android.downloadlib.addownload.model;

public class DownloadResult {
    public DownloadResult(int p0, int p1) {
    }

    public DownloadResult() {
    }

    public DownloadResult(int p0) {
    }

    public int getType() {
        return 0;
    }

    public Object getMessage() {
        return null;
    }

    public Object getCode() {
        return null;
    }
}
