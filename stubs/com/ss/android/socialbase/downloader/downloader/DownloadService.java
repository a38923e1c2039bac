// Stand-in for the Pangle downloader's in-process download service: hands its lifecycle to the service handler,
// which then starts the queued download tasks.
package com.ss.android.socialbase.downloader.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.impls.DownloadServiceManager;

import java.lang.ref.WeakReference;

public class DownloadService extends Service {
    private DownloadNotifier handler() {
        return DownloadServiceManager.getInstance(false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Downloader2.getAppContext() == null) {
            Downloader2.setAppContext(getApplicationContext());
        }
        handler().setServiceReference(new WeakReference<>(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler().onStartCommand(intent, flags, startId);
        handler().onServiceReady();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return handler().onBind(intent);
    }

    @Override
    public void onDestroy() {
        handler().onDestroy();
        super.onDestroy();
    }
}
