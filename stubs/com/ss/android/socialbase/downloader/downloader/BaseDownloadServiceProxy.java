// Stand-in for the Pangle downloader's BaseDownloadServiceProxy.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class BaseDownloadServiceProxy {
    public void startService(Context context, ServiceConnection connection) {
    }

    public void stopService(Context context, ServiceConnection connection) {
    }

    public void onStartCommand(Intent intent, int flags, int startId) {
    }

    public void onServiceReady() {
    }
}
