// Stand-in for the Pangle downloader's DownloadParcel.
package com.ss.android.downloadlib.ipc;

public class DownloadParcel {
    public int type;

    public int status;

    public Object title;
}
