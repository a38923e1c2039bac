// Stand-in for the Pangle downloader's IDownloadSegment.
package com.ss.android.socialbase.downloader.depend;

public class IDownloadSegment {
    public static Object Stub;

    public Object asBinder() {
        return null;
    }
}
