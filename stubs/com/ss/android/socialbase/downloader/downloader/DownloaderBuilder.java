// Stand-in for the Pangle downloader's DownloaderBuilder.
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.monitor.MonitorListener;

import com.ss.android.socialbase.downloader.network.DnsResolver;

import java.util.concurrent.ExecutorService;

import com.ss.android.socialbase.downloader.network.NetworkFactory;

import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;

import android.content.Context;

import com.ss.android.downloadlib.handler.ApkDownloadHandler;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;

public class DownloaderBuilder {
    public Object getNotificationClickCallback() {
        return null;
    }

    public Object notificationClickCallback(NotificationClickCallback p0) {
        return null;
    }

    public void addDownloadCompleteHandler(ApkDownloadHandler p0) {
    }

    public Context getContext() {
        return null;
    }

    public DownloadCache getDownloadCache() {
        return null;
    }

    public HashCalculator getIdGenerator() {
        return null;
    }

    public DownloadInfoHolder getChunkCntCalculator() {
        return null;
    }

    public int getMaxDownloadPoolSize() {
        return 0;
    }

    public Object getHttpService() {
        return null;
    }

    public NetworkFactory getHeadHttpService() {
        return null;
    }

    public ChunkStrategy getDownloadLaunchHandler() {
        return null;
    }

    public ExecutorService getCPUThreadExecutor() {
        return null;
    }

    public ExecutorService getIOThreadExecutor() {
        return null;
    }

    public ExecutorService getMixDefaultDownloadExecutor() {
        return null;
    }

    public ExecutorService getMixFrequentDownloadExecutor() {
        return null;
    }

    public ExecutorService getMixApkDownloadExecutor() {
        return null;
    }

    public ExecutorService getDBThreadExecutor() {
        return null;
    }

    public ExecutorService getChunkThreadExecutor() {
        return null;
    }

    public ExecutorService getOkHttpDispatcherExecutor() {
        return null;
    }

    public DownloaderBuilder getDownloadCompleteHandlers() {
        return null;
    }

    public MonitorConfig getMonitorConfig() {
        return null;
    }

    public int getWriteBufferSize() {
        return 0;
    }

    public Object getChunkAdjustCalculator() {
        return null;
    }

    public boolean isDownloadInMultiProcess() {
        return false;
    }

    public int getDownloadExpSwitch() {
        return 0;
    }

    public DownloadSetting getDownloadSetting() {
        return null;
    }

    public com.ss.android.socialbase.downloader.network.HostLookup getDownloadDns() {
        return null;
    }

    public TtnetHandler getTTNetHandler() {
        return null;
    }

    public boolean needAutoRefreshUnSuccessTask() {
        return false;
    }

    public MonitorListener getDownloadMonitorListener() {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }
}
