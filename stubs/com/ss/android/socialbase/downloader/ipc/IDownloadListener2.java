// Stand-in for the Pangle downloader's IDownloadListener2.
package com.ss.android.socialbase.downloader.ipc;

public interface IDownloadListener2 {
    public static class Stub {
    }

    Object Stub = null;

    Object asBinder();
}
