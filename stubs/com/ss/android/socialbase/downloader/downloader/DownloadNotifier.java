// Stand-in for the Pangle downloader's DownloadNotifier.
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import java.lang.ref.WeakReference;

public class DownloadNotifier {
    public boolean isForeground() {
        return false;
    }

    public void resetStarted() {
    }

    public void startService() {
    }

    public void setServiceReference(WeakReference serviceRef) {
    }

    public boolean isStarted() {
        return false;
    }

    public void onStartCommand(Intent intent, int flags, int startId) {
    }

    public void cancelNotification(int level) {
    }

    public void submitTask(DownloadTask task) {
    }

    public void handleEvent(ServiceCallback callback) {
    }

    public void onDestroy() {
    }

    public void onTaskRemoved(DownloadTask task) {
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void enterForeground(int id, Notification notification) {
    }

    public void exitForeground(boolean notificationRemove) {
    }

    public void enqueueTask(DownloadTask p0) {
    }

    public void startForeground(int p0, Notification p1) {
    }

    public void setServiceForeground(boolean p0) {
    }

    public void startTask(DownloadTask p0) {
    }
}
