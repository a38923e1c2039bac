// Stand-in for the Pangle downloader's configuration builder: holds what the host sets, read once by Downloader2.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;
import com.ss.android.socialbase.downloader.depend.NotificationClickCallback;
import com.ss.android.socialbase.downloader.monitor.MonitorListener;
import com.ss.android.socialbase.downloader.network.HeadHttpService;
import com.ss.android.socialbase.downloader.network.HostLookup;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class DownloaderBuilder {
    private NotificationClickCallback notificationClickCallback;
    private Context context;
    private DownloadCacheService downloadCache;
    private HashCalculator idGenerator;
    private DownloadInfoHolder chunkCntCalculator;
    private int maxDownloadPoolSize;
    private IDownloadHttpService httpService;
    private HeadHttpService headHttpService;
    private ChunkStrategy downloadLaunchHandler;
    private ExecutorService cpuThreadExecutor;
    private ExecutorService ioThreadExecutor;
    private ExecutorService mixDefaultDownloadExecutor;
    private ExecutorService mixFrequentDownloadExecutor;
    private ExecutorService mixApkDownloadExecutor;
    private ExecutorService dbThreadExecutor;
    private ExecutorService chunkThreadExecutor;
    private ExecutorService okHttpDispatcherExecutor;
    private MonitorConfig monitorConfig;
    private int writeBufferSize;
    private ChunkAdjustCalculator chunkAdjustCalculator;
    private boolean downloadInMultiProcess;
    private int downloadExpSwitch;
    private DownloadSetting downloadSetting;
    private HostLookup downloadDns;
    private TtnetHandler ttNetHandler;
    private boolean autoRefreshUnSuccessTask;
    private MonitorListener downloadMonitorListener;
    private final List<DownloadCompleteHandler> downloadCompleteHandlers = new ArrayList<>();

    public DownloaderBuilder(Context context) {
        this.context = context;
    }

    public DownloaderBuilder notificationClickCallback(NotificationClickCallback callback) {
        this.notificationClickCallback = callback;
        return this;
    }

    public DownloaderBuilder addDownloadCompleteHandler(DownloadCompleteHandler handler) {
        if (handler != null) {
            downloadCompleteHandlers.add(handler);
        }
        return this;
    }

    public List<DownloadCompleteHandler> getDownloadCompleteHandlers() {
        return downloadCompleteHandlers;
    }

    public NotificationClickCallback getNotificationClickCallback() {
        return notificationClickCallback;
    }

    public Context getContext() {
        return context;
    }

    public DownloadCacheService getDownloadCache() {
        return downloadCache;
    }

    public HashCalculator getIdGenerator() {
        return idGenerator;
    }

    public DownloadInfoHolder getChunkCntCalculator() {
        return chunkCntCalculator;
    }

    public int getMaxDownloadPoolSize() {
        return maxDownloadPoolSize;
    }

    public IDownloadHttpService getHttpService() {
        return httpService;
    }

    public HeadHttpService getHeadHttpService() {
        return headHttpService;
    }

    public ChunkStrategy getDownloadLaunchHandler() {
        return downloadLaunchHandler;
    }

    public ExecutorService getCPUThreadExecutor() {
        return cpuThreadExecutor;
    }

    public ExecutorService getIOThreadExecutor() {
        return ioThreadExecutor;
    }

    public ExecutorService getMixDefaultDownloadExecutor() {
        return mixDefaultDownloadExecutor;
    }

    public ExecutorService getMixFrequentDownloadExecutor() {
        return mixFrequentDownloadExecutor;
    }

    public ExecutorService getMixApkDownloadExecutor() {
        return mixApkDownloadExecutor;
    }

    public ExecutorService getDBThreadExecutor() {
        return dbThreadExecutor;
    }

    public ExecutorService getChunkThreadExecutor() {
        return chunkThreadExecutor;
    }

    public ExecutorService getOkHttpDispatcherExecutor() {
        return okHttpDispatcherExecutor;
    }

    public MonitorConfig getMonitorConfig() {
        return monitorConfig;
    }

    public int getWriteBufferSize() {
        return writeBufferSize;
    }

    public ChunkAdjustCalculator getChunkAdjustCalculator() {
        return chunkAdjustCalculator;
    }

    public boolean isDownloadInMultiProcess() {
        return downloadInMultiProcess;
    }

    public int getDownloadExpSwitch() {
        return downloadExpSwitch;
    }

    public DownloadSetting getDownloadSetting() {
        return downloadSetting;
    }

    public HostLookup getDownloadDns() {
        return downloadDns;
    }

    public TtnetHandler getTTNetHandler() {
        return ttNetHandler;
    }

    public boolean needAutoRefreshUnSuccessTask() {
        return autoRefreshUnSuccessTask;
    }

    public MonitorListener getDownloadMonitorListener() {
        return downloadMonitorListener;
    }
}
