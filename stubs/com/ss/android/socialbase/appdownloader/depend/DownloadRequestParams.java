// Stand-in for the Pangle downloader's DownloadRequestParams.
package com.ss.android.socialbase.appdownloader.depend;

public class DownloadRequestParams {
    public android.net.Uri getUriForFile(int p0, String p1, String p2) {
        return null;
    }
}
