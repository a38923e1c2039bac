// Stand-in for the Pangle downloader's oe.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public class oe {
    public void u(DownloadInfo info) {
    }

    public void ci() {
    }

    public DownloadInfo f(int id) {
        return null;
    }

    public void ln(int id) {
    }

    public List<com.ss.android.socialbase.downloader.model.f> z(int id) {
        return null;
    }

    public void u(int id, int status) {
    }
}
