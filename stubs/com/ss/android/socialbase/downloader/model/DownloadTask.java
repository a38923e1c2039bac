// Stand-in for the Pangle downloader's download task: one download's record with its listeners and handlers.
// download() hands the task on to the downloader's in-process service handler.
package com.ss.android.socialbase.downloader.model;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.ChunkStrategy;
import com.ss.android.socialbase.downloader.downloader.DelayProvider;
import com.ss.android.socialbase.downloader.impls.DownloadServiceManager;

import java.util.ArrayList;
import java.util.List;

public class DownloadTask {
    private DownloadInfo downloadInfo;
    private final SparseArray<IDownloadListener> mainListeners = new SparseArray<>();
    private final SparseArray<IDownloadListener> subListeners = new SparseArray<>();
    private final SparseArray<IDownloadListener> notificationListeners = new SparseArray<>();
    private final List<DownloadCompleteHandler> completeHandlers = new ArrayList<>();
    private NotificationEventListener notificationEventListener;
    private DownloadInfoHolder notificationClickCallback;
    private IDownloadFileUriProvider fileUriProvider;
    private MonitorDepend monitorDepend;
    private DownloadDepend depend;
    private ChunkStrategy chunkStrategy;
    private ChunkAdjustCalculator chunkAdjustCalculator;
    private com.ss.android.socialbase.downloader.depend.st forbiddenHandler;
    private com.ss.android.socialbase.downloader.depend.b diskSpaceHandler;
    private IDownloadInterceptor interceptor;
    private DelayProvider retryDelayTimeCalculator;
    private int hashCodeForSameTask;
    private boolean autoSetHashCodeForSameTask;

    public DownloadTask(DownloadInfo info) {
        this.downloadInfo = info;
    }

    public DownloadTask() {
    }

    public int getDownloadId() {
        return downloadInfo == null ? 0 : downloadInfo.getId();
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public NotificationEventListener getNotificationEventListener() {
        return notificationEventListener;
    }

    public void setNotificationEventListener(NotificationEventListener listener) {
        this.notificationEventListener = listener;
    }

    public DownloadInfoHolder getNotificationClickCallback() {
        return notificationClickCallback;
    }

    public IDownloadFileUriProvider getFileUriProvider() {
        return fileUriProvider;
    }

    public int getHashCodeForSameTask() {
        return hashCodeForSameTask;
    }

    public boolean isAutoSetHashCodeForSameTask() {
        return autoSetHashCodeForSameTask;
    }

    /** Tasks with the same URL and save path share a hash code. */
    public int autoCalAndGetHashCodeForSameTask() {
        if (downloadInfo != null) {
            hashCodeForSameTask = (downloadInfo.getUrl() + "|" + downloadInfo.getSavePath()).hashCode();
        }
        return hashCodeForSameTask;
    }

    public MonitorDepend getMonitorDepend() {
        return monitorDepend;
    }

    /** Hands this task's listeners to the task of the same id that is already downloading. */
    public void addListenerToDownloadingSameTask() {
        com.ss.android.socialbase.downloader.impls.DownloadTaskManager2 engine =
                com.ss.android.socialbase.downloader.downloader.Downloader2.getDownloadPersister();
        for (ListenerType type : new ListenerType[]{ListenerType.MAIN, ListenerType.SUB, ListenerType.NOTIFICATION}) {
            SparseArray<IDownloadListener> listeners = getDownloadListeners(type);
            for (int i = 0; i < listeners.size(); i++) {
                engine.addDownloadListenerInternal(getDownloadId(), listeners.keyAt(i), listeners.valueAt(i), type,
                        type != ListenerType.MAIN, false);
            }
        }
    }

    public void copyListenerFromPendingTask(DownloadTask pending) {
        if (pending == null || pending == this) {
            return;
        }
        for (ListenerType type : new ListenerType[]{ListenerType.MAIN, ListenerType.SUB, ListenerType.NOTIFICATION}) {
            SparseArray<IDownloadListener> from = pending.getDownloadListeners(type);
            SparseArray<IDownloadListener> to = getDownloadListeners(type);
            for (int i = 0; i < from.size(); i++) {
                to.put(from.keyAt(i), from.valueAt(i));
            }
        }
    }

    public SparseArray<IDownloadListener> getDownloadListeners(ListenerType type) {
        if (type == ListenerType.SUB) {
            return subListeners;
        }
        if (type == ListenerType.NOTIFICATION) {
            return notificationListeners;
        }
        return mainListeners;
    }

    public void removeDownloadListener(int hash, IDownloadListener listener, ListenerType type, boolean subThread) {
        SparseArray<IDownloadListener> listeners = getDownloadListeners(type);
        synchronized (listeners) {
            listeners.remove(hash);
        }
    }

    public void addDownloadListener(int hash, IDownloadListener listener, ListenerType type, boolean subThread) {
        if (listener == null) {
            return;
        }
        SparseArray<IDownloadListener> listeners = getDownloadListeners(type);
        synchronized (listeners) {
            listeners.put(hash, listener);
        }
    }

    public DownloadTask mainThreadListener(IDownloadListener listener) {
        if (listener != null) {
            addDownloadListener(listener.hashCode(), listener, ListenerType.MAIN, false);
        }
        return this;
    }

    public boolean canShowNotification() {
        return downloadInfo != null && downloadInfo.canShowNotification();
    }

    public List<DownloadCompleteHandler> getDownloadCompleteHandlers() {
        return completeHandlers;
    }

    public void setDownloadCompleteHandlers(List<DownloadCompleteHandler> handlers) {
        completeHandlers.clear();
        if (handlers != null) {
            completeHandlers.addAll(handlers);
        }
    }

    public DownloadDepend getDepend() {
        return depend;
    }

    public ChunkStrategy getChunkStrategy() {
        return chunkStrategy;
    }

    public ChunkAdjustCalculator getChunkAdjustCalculator() {
        return chunkAdjustCalculator;
    }

    public com.ss.android.socialbase.downloader.depend.st getForbiddenHandler() {
        return forbiddenHandler;
    }

    public com.ss.android.socialbase.downloader.depend.b getDiskSpaceHandler() {
        return diskSpaceHandler;
    }

    public IDownloadInterceptor getInterceptor() {
        return interceptor;
    }

    public DelayProvider getRetryDelayTimeCalculator() {
        return retryDelayTimeCalculator;
    }

    public int download() {
        DownloadServiceManager.getInstance(false).submitTask(this);
        return getDownloadId();
    }
}
