// Stand-in for the Pangle downloader's per-download switches; both are off unless the host's SDK turns them on.
package com.ss.android.socialbase.downloader.dr;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class it {
    public static boolean f(DownloadInfo info) {
        return false;
    }

    public static boolean u(DownloadInfo info) {
        return false;
    }
}
