// Stand-in for the Pangle downloader's DownloadNotifier.
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.lang.ref.WeakReference;

public interface DownloadNotifier {
    boolean isForeground();

    void resetStarted();

    void startService();

    void setServiceReference(WeakReference serviceRef);

    boolean isStarted();

    void onStartCommand(Intent intent, int flags, int startId);

    default void onServiceReady() {
    }

    void cancelNotification(int level);

    void submitTask(DownloadTask task);

    default void setCallback(ServiceCallback callback) {
    }

    void cacheTask(DownloadTask task);

    void handleEvent(ServiceCallback callback);

    void onDestroy();

    void onTaskRemoved(DownloadTask task);

    IBinder onBind(Intent intent);

    void enterForeground(int id, Notification notification);

    void exitForeground(boolean notificationRemove);

}
