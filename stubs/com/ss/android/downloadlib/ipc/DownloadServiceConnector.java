// Stand-in for the Pangle downloader's app-market service connector.
package com.ss.android.downloadlib.ipc;

import android.content.Context;

public class DownloadServiceConnector {
    private static final DownloadServiceConnector INSTANCE = new DownloadServiceConnector();
    private Context context;

    public static DownloadServiceConnector connect() {
        return INSTANCE;
    }

    public void bind(Context context, boolean autoStart) {
        this.context = context;
    }

    public void sendRequest(DownloadParcel parcel, Object callback) {
        if (context == null) {
            throw new IllegalStateException("not bound");
        }
    }

    public void unbind() {
        context = null;
    }
}
