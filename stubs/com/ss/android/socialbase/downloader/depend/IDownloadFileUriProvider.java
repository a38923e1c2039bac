// Stand-in for the Pangle downloader's IDownloadFileUriProvider.
package com.ss.android.socialbase.downloader.depend;

public class IDownloadFileUriProvider {
    public android.net.Uri getUriForFile(String authority, String path) {
        return null;
    }
}
