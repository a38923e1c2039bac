// Stand-in for the Pangle downloader's notification item base: keeps a download's notification state and posts what the subclass builds.
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class NotificationItem {
    private final int id;
    private String title;
    private long curBytes;
    private long totalBytes;
    private int status;
    private long firstShowTime;
    private boolean active;
    protected Notification notification;

    public NotificationItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getFirstShowTime() {
        if (firstShowTime == 0) {
            firstShowTime = System.currentTimeMillis();
        }
        return firstShowTime;
    }

    public boolean isActive() {
        return active;
    }

    public void reset() {
        firstShowTime = 0;
    }

    public void updateInfo(DownloadInfo info) {
        if (info == null) {
            return;
        }
        title = info.getTitle();
        curBytes = info.getCurBytes();
        totalBytes = info.getTotalBytes();
        status = info.getStatus();
    }

    public void updateNotification(int status, BaseException e, boolean indeterminate, boolean force) {
        this.status = status;
        refresh(e, indeterminate);
    }

    public abstract void refresh(BaseException e, boolean indeterminate);

    protected void showNotification(Notification notification) {
        active = notification != null;
        DownloadNotificationManager.getInstance().showNotification(id, status, notification);
    }
}
