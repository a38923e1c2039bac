// Stand-in for the Pangle downloader's IDownloadDepend.
package com.ss.android.socialbase.downloader.depend;

public class IDownloadDepend {
    public static Object Stub;

    public Object asBinder() {
        return null;
    }
}
