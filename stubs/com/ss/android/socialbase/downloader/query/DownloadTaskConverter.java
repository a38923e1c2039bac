// Stand-in for the Pangle downloader's DownloadTaskConverter.
package com.ss.android.socialbase.downloader.query;

import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import com.ss.android.socialbase.downloader.depend.DownloadListener2;

import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;

import com.ss.android.socialbase.downloader.depend.IProcessCallback;

import com.ss.android.socialbase.downloader.depend.DownloadProcessListener;
import com.ss.android.socialbase.downloader.depend.IDownloadConfig;
import com.ss.android.socialbase.downloader.depend.IDownloadExecutor;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadRetry;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.model.DownloadTask;

public class DownloadTaskConverter {
    public static IProcessCallback toAidlProcessListener(DownloadProcessListener listener) {
        return null;
    }

    public static DownloadInfoHolder toDownloadInfoHolder(IDownloadRetry retry) {
        return null;
    }

    public static NotificationEventListener toNotificationEventListener(IDownloadConfig config) {
        return null;
    }

    public static IDownloadConfig toAidlNotificationEventListener(NotificationEventListener listener) {
        return null;
    }

    public static DownloadListener2 toAidlListener(IDownloadListener listener, boolean secondary) {
        return null;
    }

    public static IDownloadFileUriProvider toFileUriProvider(IDownloadExecutor executor) {
        return null;
    }

    public static com.ss.android.socialbase.downloader.model.DownloadInfo convert(DownloadTask task) {
        return task == null ? null : task.getDownloadInfo();
    }
}
