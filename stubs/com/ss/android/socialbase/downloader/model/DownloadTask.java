// Stand-in for the Pangle downloader's DownloadTask.
package com.ss.android.socialbase.downloader.model;

import com.ss.android.socialbase.downloader.depend.DownloadDepend;

import com.ss.android.socialbase.downloader.depend.MonitorDepend;

import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;

import android.util.SparseArray;
import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import java.util.List;

public class DownloadTask {
    private DownloadInfo downloadInfo;

    public int getDownloadId() {
        return downloadInfo == null ? 0 : downloadInfo.getId();
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public DownloadTask(DownloadInfo p0) {
        this.downloadInfo = p0;
    }

    public DownloadTask() {
    }

    public NotificationEventListener getNotificationEventListener() {
        return null;
    }

    public Object getNotificationClickCallback() {
        return null;
    }

    public IDownloadFileUriProvider getFileUriProvider() {
        return null;
    }

    public int getHashCodeForSameTask() {
        return 0;
    }

    public boolean isAutoSetHashCodeForSameTask() {
        return false;
    }

    public int autoCalAndGetHashCodeForSameTask() {
        return 0;
    }

    public MonitorDepend getMonitorDepend() {
        return null;
    }

    public void addListenerToDownloadingSameTask() {
    }

    public void copyListenerFromPendingTask(DownloadTask p0) {
    }

    public SparseArray getDownloadListeners(ListenerType p0) {
        return null;
    }

    public void setNotificationEventListener(NotificationEventListener p0) {
    }

    public void removeDownloadListener(int p0, IDownloadListener p1, ListenerType p2, boolean p3) {
    }

    public void addDownloadListener(int p0, IDownloadListener p1, ListenerType p2, boolean p3) {
    }

    public boolean canShowNotification() {
        return false;
    }

    public List<DownloadCompleteHandler> getDownloadCompleteHandlers() {
        return null;
    }

    public DownloadDepend getDepend() {
        return null;
    }

    public Object getChunkStrategy() {
        return null;
    }

    public Object getChunkAdjustCalculator() {
        return null;
    }

    public Object getForbiddenHandler() {
        return null;
    }

    public Object getDiskSpaceHandler() {
        return null;
    }

    public IDownloadInterceptor getInterceptor() {
        return null;
    }

    public t getRetryDelayTimeCalculator() {
        return null;
    }

    public void setDownloadCompleteHandlers(List<ns> p0) {
    }

    public void download() {
    }

    public static class t {
    }

    public static class ns {
    }
}
