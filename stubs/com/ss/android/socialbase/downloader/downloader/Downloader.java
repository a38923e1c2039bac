// Stand-in for the Pangle downloader's Downloader.
package com.ss.android.socialbase.downloader.downloader;

import java.io.File;

import com.ss.android.downloadlib.handler.DownloadCacheSyncHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import java.util.List;
import android.content.Context;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class Downloader {
    public static Downloader getInstance(Context p0) {
        return null;
    }

    public static void initOrCover(DownloaderBuilder p0, boolean p1) {
    }

    public DownloadInfo getDownloadInfo(int p0) {
        return null;
    }

    public Object registerDownloadCacheSyncListener(DownloadCacheSyncHandler p0) {
        return null;
    }

    public int getDownloadId(String p0, CharSequence p1) {
        return 0;
    }

    public boolean isDownloadSuccessAndFileNotExist(DownloadInfo p0) {
        return false;
    }

    public Object removeTaskMainListener(int p0) {
        return null;
    }

    public Object setMainThreadListener(int p0, IDownloadListener p1, boolean p2) {
        return null;
    }

    public Object setMainThreadListener(int p0, IDownloadListener p1) {
        return null;
    }

    public Object cancel(int p0, boolean p1) {
        return null;
    }

    public boolean canResume(int p0) {
        return false;
    }

    public Object cancel(int p0) {
        return null;
    }

    public NotificationEventListener getDownloadNotificationEventListener(int p0) {
        return null;
    }

    public List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String p0) {
        return new java.util.ArrayList<>();
    }

    public boolean isDownloadServiceForeground(int p0) {
        return false;
    }

    public Object clearDownloadData(int p0) {
        return null;
    }

    public Object restart(int p0) {
        return null;
    }

    public boolean isDownloading(int p0) {
        return false;
    }

    public Object restartAllFailedDownloadTasks(List<String> p0) {
        return null;
    }

    public Object restartAllPauseReserveOnWifiDownloadTasks(List<String> p0) {
        return null;
    }

    public Object pauseAll() {
        return null;
    }

    public int getStatus(int p0) {
        return 0;
    }

    public ReserveWifiStatusListener getReserveWifiStatusListener() {
        return null;
    }

    public Object pause(int p0) {
        return null;
    }

    public Object resume(int p0) {
        return null;
    }

    public File getGlobalSaveDir() {
        return null;
    }

    public Object setDefaultSavePath(String p0) {
        return null;
    }

    public List<DownloadInfo> getDownloadInfoList(String p0) {
        return null;
    }

    public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String p0) {
        return null;
    }

    public List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String p0) {
        return null;
    }

    public Object setReserveWifiStatusListener(ReserveWifiStatusListener p0) {
        return null;
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider(int p0) {
        return null;
    }
}
