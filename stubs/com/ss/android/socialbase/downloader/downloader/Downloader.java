// Stand-in for the Pangle downloader's public front door: hands each call on to the downloader's engine
// (Downloader2.getDownloadPersister) and its download cache.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.impls.DownloadServiceManager;
import com.ss.android.socialbase.downloader.impls.DownloadTaskManager2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Downloader {
    private static volatile Downloader instance;
    private final List<Object> cacheSyncListeners = new CopyOnWriteArrayList<>();
    private volatile ReserveWifiStatusListener reserveWifiStatusListener;
    private volatile File globalSaveDir;

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    if (Downloader2.getAppContext() == null && context != null) {
                        Downloader2.setAppContext(context.getApplicationContext());
                    }
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public static void initOrCover(DownloaderBuilder builder, boolean cover) {
        if (cover) {
            Downloader2.updateConfig(builder);
        } else {
            Downloader2.initialize(builder);
        }
    }

    private static DownloadTaskManager2 engine() {
        return Downloader2.getDownloadPersister();
    }

    private static DownloadCacheService cache() {
        return Downloader2.getDownloadCache();
    }

    public DownloadInfo getDownloadInfo(int id) {
        return cache().getDownloadInfo(id);
    }

    public DownloadInfo getDownloadInfo(String url, String savePath) {
        return getDownloadInfo(getDownloadId(url, savePath));
    }

    public void registerDownloadCacheSyncListener(Object listener) {
        cacheSyncListeners.add(listener);
    }

    public int getDownloadId(String url, CharSequence savePath) {
        return Downloader2.computeTaskIdByKey(url, savePath == null ? null : savePath.toString());
    }

    public boolean isDownloadSuccessAndFileNotExist(DownloadInfo info) {
        return info != null && info.getStatus() == -3 && info.getTargetFilePath() != null
                && !new File(info.getTargetFilePath()).exists();
    }

    public void removeTaskMainListener(int id) {
        engine().removeDownloadListener(id, 0, null, ListenerType.MAIN, true);
    }

    public void setMainThreadListener(int id, IDownloadListener listener, boolean notifyFinished) {
        if (listener != null) {
            engine().addDownloadListenerInternal(id, listener.hashCode(), listener, ListenerType.MAIN, true, notifyFinished);
        }
    }

    public void setMainThreadListener(int id, IDownloadListener listener) {
        setMainThreadListener(id, listener, false);
    }

    public void cancel(int id, boolean deleteTargetFile) {
        engine().cancelTask(id, deleteTargetFile);
    }

    public void cancel(int id) {
        cancel(id, true);
    }

    public boolean canResume(int id) {
        DownloadInfo info = getDownloadInfo(id);
        return info != null && (info.getStatus() == -1 || info.getStatus() == -2) && !engine().isTaskActive(id);
    }

    public NotificationEventListener getDownloadNotificationEventListener(int id) {
        return engine().getNotificationListener(id);
    }

    public List<DownloadInfo> getSuccessedDownloadInfosWithMimeType(String mimeType) {
        List<DownloadInfo> infos = cache().getSucceededInfos(mimeType);
        return infos == null ? new ArrayList<>() : infos;
    }

    public boolean isDownloadServiceForeground(int id) {
        return DownloadServiceManager.getInstance(false).isForeground();
    }

    public void clearDownloadData(int id) {
        cache().removeDownloadTaskData(id);
    }

    public void restart(int id) {
        engine().restartAsyncTask(id);
    }

    public boolean isDownloading(int id) {
        return engine().isTaskActive(id);
    }

    public void restartAllFailedDownloadTasks(List<String> mimeTypes) {
        engine().resumeWaitingTasksByMime(mimeTypes);
    }

    public void restartAllPauseReserveOnWifiDownloadTasks(List<String> mimeTypes) {
        engine().resumeReserveWifiTasks(mimeTypes);
    }

    public void pauseAll() {
        engine().removeAllTasks();
    }

    public int getStatus(int id) {
        DownloadInfo info = getDownloadInfo(id);
        return info == null ? 0 : info.getStatus();
    }

    public ReserveWifiStatusListener getReserveWifiStatusListener() {
        return reserveWifiStatusListener;
    }

    public void setReserveWifiStatusListener(ReserveWifiStatusListener listener) {
        reserveWifiStatusListener = listener;
    }

    public void pause(int id) {
        engine().stopTask(id);
    }

    public void resume(int id) {
        engine().resumeWaitingTask(id);
    }

    public File getGlobalSaveDir() {
        return globalSaveDir;
    }

    public void setDefaultSavePath(String path) {
        globalSaveDir = path == null ? null : new File(path);
    }

    public List<DownloadInfo> getDownloadInfoList(String url) {
        return cache().getInfosByUrl(url);
    }

    public List<DownloadInfo> getDownloadingDownloadInfosWithMimeType(String mimeType) {
        return engine().getInfosByMimeType(mimeType);
    }

    public List<DownloadInfo> getUnCompletedDownloadInfosWithMimeType(String mimeType) {
        return cache().getUnfinishedInfos(mimeType);
    }

    public IDownloadFileUriProvider getDownloadFileUriProvider(int id) {
        return engine().getFileUriProvider(id);
    }
}
