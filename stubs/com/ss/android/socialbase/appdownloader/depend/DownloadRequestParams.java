// Stand-in for the Pangle downloader's DownloadRequestParams.
package com.ss.android.socialbase.appdownloader.depend;

public class DownloadRequestParams {
    public android.net.Uri getUriForFile(int downloadId, String authority, String filePath) {
        return null;
    }
}
