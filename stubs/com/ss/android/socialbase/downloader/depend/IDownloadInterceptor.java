// Stand-in for the Pangle downloader's IDownloadInterceptor.
package com.ss.android.socialbase.downloader.depend;

public class IDownloadInterceptor {
    public boolean intercepte() {
        return false;
    }
}
