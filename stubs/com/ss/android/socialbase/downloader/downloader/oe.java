// Stand-in for the Pangle downloader's oe.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public class oe {
    public void u(DownloadInfo p0) {
    }

    public void ci() {
    }

    public DownloadInfo f(int p0) {
        return null;
    }

    public void ln(int p0) {
    }

    public List<com.ss.android.socialbase.downloader.model.f> z(int p0) {
        return null;
    }

    public void u(int p0, int p1) {
    }
}
