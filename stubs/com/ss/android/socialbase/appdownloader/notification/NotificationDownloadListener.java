// Stand-in for the Pangle downloader's notification download listener: keeps a download's notification item up to date.
package com.ss.android.socialbase.appdownloader.notification;

import android.content.Context;

import com.ss.android.socialbase.appdownloader.ci.u;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.notification.NotificationItem;

public class NotificationDownloadListener implements IDownloadListener {
    private final NotificationItem item;

    public NotificationDownloadListener(NotificationItem item) {
        this.item = item;
    }

    public NotificationDownloadListener(Context context, int id, String title, String savePath, String name, String extra) {
        this(new u(context, id, title, savePath, name, extra));
    }

    private void update(DownloadInfo info, BaseException e) {
        if (info == null || !info.isShowNotification()) {
            return;
        }
        if (DownloadNotificationManager.getInstance().getNotification(item.getId()) == null) {
            DownloadNotificationManager.getInstance().addNotification(item);
        }
        item.updateInfo(info);
        item.updateNotification(info.getStatus(), e, false, false);
    }

    @Override
    public void onPrepare(DownloadInfo info) {
        update(info, null);
    }

    @Override
    public void onStart(DownloadInfo info) {
        update(info, null);
    }

    @Override
    public void onProgress(DownloadInfo info) {
        update(info, null);
    }

    @Override
    public void onPause(DownloadInfo info) {
        update(info, null);
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException e) {
        update(info, e);
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
        update(info, null);
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        if (info != null) {
            DownloadNotificationManager.getInstance().cancelAndRemoveNotification(info.getId());
        }
    }
}
