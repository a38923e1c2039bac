// Stand-in for the Pangle downloader's download task: one download's record with its listeners and handlers.
// download() hands the task on to the downloader's in-process service handler.
package com.ss.android.socialbase.downloader.model;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.constants.ListenerType;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadInterceptor;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.depend.NotificationEventListener;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.downloader.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.ChunkStrategy;
import com.ss.android.socialbase.downloader.downloader.DelayProvider;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.impls.DownloadServiceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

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
    private boolean distinctDirectory;
    private boolean fromRestart;
    private boolean needRestart;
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

    public DownloadTask url(String value) {
        info().setUrl(value);
        return this;
    }

    public DownloadTask name(String value) {
        info().setName(value);
        return this;
    }

    public DownloadTask title(String value) {
        info().setTitle(value);
        return this;
    }

    public DownloadTask savePath(String value) {
        info().setSavePath(value);
        return this;
    }

    public DownloadTask onlyWifi(boolean value) {
        info().setOnlyWifi(value);
        return this;
    }

    public DownloadTask extraHeaders(List<NameValue> value) {
        info().setExtraHeaders(value);
        return this;
    }

    public DownloadTask backUpUrls(List<String> value) {
        info().setBackUpUrls(value);
        return this;
    }

    public DownloadTask retryCount(int value) {
        info().setRetryCount(value);
        return this;
    }

    public DownloadTask backUpUrlRetryCount(int value) {
        info().setBackUpUrlRetryCount(value);
        return this;
    }

    public DownloadTask showNotification(boolean value) {
        info().setShowNotification(value);
        return this;
    }

    public DownloadTask extra(String value) {
        info().setExtra(value);
        return this;
    }

    public DownloadTask mimeType(String value) {
        info().setMimeType(value);
        return this;
    }

    public DownloadTask minProgressTimeMsInterval(int value) {
        info().setMinProgressTimeMsInterval(value);
        return this;
    }

    public DownloadTask maxProgressCount(int value) {
        info().setMaxProgressCount(value);
        return this;
    }

    public DownloadTask force(boolean value) {
        info().setForce(value);
        return this;
    }

    public DownloadTask autoResumed(boolean value) {
        info().setAutoResumed(value);
        return this;
    }

    public DownloadTask showNotificationForAutoResumed(boolean value) {
        info().setShowNotificationForNetworkResumed(value);
        return this;
    }

    public DownloadTask needHttpsToHttpRetry(boolean value) {
        info().setNeedHttpsToHttpRetry(value);
        return this;
    }

    public DownloadTask packageName(String value) {
        info().setPackageName(value);
        return this;
    }

    public DownloadTask md5(String value) {
        info().setMd5(value);
        return this;
    }

    public DownloadTask expectFileLength(long value) {
        info().setExpectFileLength(value);
        return this;
    }

    public DownloadTask needRetryDelay(boolean value) {
        info().setNeedRetryDelay(value);
        return this;
    }

    public DownloadTask retryDelayTimeArray(String value) {
        info().setRetryDelayTimeArray(value);
        return this;
    }

    public DownloadTask needDefaultHttpServiceBackUp(boolean value) {
        info().setNeedDefaultHttpServiceBackUp(value);
        return this;
    }

    public DownloadTask needReuseFirstConnection(boolean value) {
        info().setNeedReuseFirstConnection(value);
        return this;
    }

    public DownloadTask needReuseChunkRunnable(boolean value) {
        info().setNeedReuseChunkRunnable(value);
        return this;
    }

    public DownloadTask needIndependentProcess(boolean value) {
        info().setNeedIndependentProcess(value);
        return this;
    }

    public DownloadTask enqueueType(EnqueueType value) {
        info().setEnqueueType(value);
        return this;
    }

    public DownloadTask headConnectionAvailable(boolean value) {
        info().setHeadConnectionAvailable(value);
        return this;
    }

    public DownloadTask needChunkDowngradeRetry(boolean value) {
        info().setNeedChunkDowngradeRetry(value);
        return this;
    }

    public DownloadTask iconUrl(String value) {
        info().setIconUrl(value);
        return this;
    }

    public DownloadTask needSDKMonitor(boolean value) {
        info().setNeedSDKMonitor(value);
        return this;
    }

    public DownloadTask monitorScene(String value) {
        info().setMonitorScene(value);
        return this;
    }

    public DownloadTask extraMonitorStatus(int[] value) {
        info().setExtraMonitorStatus(value);
        return this;
    }

    public DownloadTask executorGroup(int value) {
        info().setExecutorGroup(value);
        return this;
    }

    public DownloadTask throttleNetSpeed(long value) {
        info().setThrottleNetSpeed(value);
        return this;
    }

    public DownloadTask taskKey(String value) {
        info().setTaskKey(value);
        return this;
    }

    public DownloadTask setAutoInstall(boolean value) {
        info().setAutoInstall(value);
        return this;
    }

    public DownloadTask depend(DownloadDepend value) {
        this.depend = value;
        return this;
    }

    public DownloadTask notificationListener(IDownloadListener value) {
        if (value != null) {
            notificationListeners.put(value.hashCode(), value);
        }
        return this;
    }

    public DownloadTask notificationEventListener(NotificationEventListener value) {
        this.notificationEventListener = value;
        return this;
    }

    public DownloadTask chunkStategy(ChunkStrategy value) {
        this.chunkStrategy = value;
        return this;
    }

    public DownloadTask chunkAdjustCalculator(ChunkAdjustCalculator value) {
        this.chunkAdjustCalculator = value;
        return this;
    }

    public DownloadTask monitorDepend(MonitorDepend value) {
        this.monitorDepend = value;
        return this;
    }

    public DownloadTask retryDelayTimeCalculator(DelayProvider value) {
        this.retryDelayTimeCalculator = value;
        return this;
    }

    public DownloadTask fileUriProvider(IDownloadFileUriProvider value) {
        this.fileUriProvider = value;
        return this;
    }

    public DownloadTask diskSpaceHandler(com.ss.android.socialbase.downloader.depend.b value) {
        this.diskSpaceHandler = value;
        return this;
    }

    public DownloadTask notificationClickCallback(DownloadInfoHolder value) {
        this.notificationClickCallback = value;
        return this;
    }

    public DownloadTask distinctDirectory(boolean value) {
        this.distinctDirectory = value;
        return this;
    }

    public DownloadTask autoInstallWithoutNotification(boolean value) {
        info().setAutoInstallWithoutNotification(value);
        return this;
    }

    public DownloadTask fromRestart(boolean value) {
        this.fromRestart = value;
        return this;
    }

    public DownloadTask needRestart(boolean value) {
        this.needRestart = value;
        return this;
    }

    public DownloadTask downloadSetting(JSONObject value) {
        info().setDownloadSettingString(value == null ? null : value.toString());
        return this;
    }

    private DownloadInfo info() {
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo();
        }
        return downloadInfo;
    }

    public int download() {
        if (downloadInfo != null && downloadInfo.getId() == 0) {
            downloadInfo.setId(Downloader2.computeTaskId(downloadInfo));
        }
        DownloadServiceManager.getInstance(false).submitTask(this);
        return getDownloadId();
    }
}
