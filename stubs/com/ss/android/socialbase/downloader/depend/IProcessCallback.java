// Stand-in for the Pangle downloader's IProcessCallback.
package com.ss.android.socialbase.downloader.depend;

public class IProcessCallback {
    public static Object Stub;

    public Object asBinder() {
        return null;
    }
}
