/*
 * Holds the process-wide download entry point, built once from a Context and exposing the default
 * DownloadApi, the ad download API and the ad download manager. Construction stores the context
 * and wires the downloader and the app download controller with their handlers before the ad
 * download API is fetched. The start, bind, status and pause methods each post a runnable through
 * ThreadUtils.runOnUiThread that forwards its arguments to the AdDownloadManager kept in
 * serviceHolder. The query methods instead look tasks up synchronously, by URL alone through the
 * app download controller or by URL and save path through the downloader.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.common.decrypt_string;
import com.ss.android.download.api.DownloadApi;
import com.ss.android.download.api.config.DownloadApiSelector;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.event.AdDownloadEventListener;
import com.ss.android.downloadad.api.AdDownloadApi;
import com.ss.android.downloadad.api.AdService;
import com.ss.android.downloadlib.addownload.AppDownloadDepend;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.base.ThreadUtils;
import com.ss.android.downloadlib.handler.DownloadCacheSyncHandler;
import com.ss.android.downloadlib.handler.DownloadDependHandler;
import com.ss.android.downloadlib.handler.DownloadEventHandler;
import com.ss.android.downloadlib.handler.DownloaderCallbackHandler;
import com.ss.android.socialbase.downloader.it.DownloadMonitor;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloaderComponents;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/**
 * 下载模块对外入口，下载与绑定相关的调用转交给 {@link AdDownloadManager} 处理
 */
public class DownloadSdk {

    /**
     * Volatile so the unlocked null check in getInstance sees a fully built instance published by
     * another thread.
     */
    private static volatile DownloadSdk instance;
    /**
     * Captured once at construction; holderOf and the UI-thread runnables reach the manager only
     * through this field.
     */
    private final AdDownloadManager serviceHolder;
    private final DownloadApi downloadApi;
    private final AdDownloadApi adDownloadApi;
    /**
     * Left null until getAdService first runs.
     */
    private AdService adService;
    /**
     * Wall-clock milliseconds, set in the constructor and overwritten by updateCreateTime.
     */
    private long createTime;

    /**
     * Static form of the private getter, used inside the anonymous runnables below.
     */
    public static AdDownloadManager holderOf(DownloadSdk sdk) {
        return sdk.getServiceHolder();
    }

    private AdDownloadManager getServiceHolder() {
        return serviceHolder;
    }

    /**
     * Replaces the singleton without taking the lock; once set, getInstance returns it and
     * constructs nothing. Returns its argument so getInstance can assign and use it in one call.
     */
    public static DownloadSdk setInstance(DownloadSdk instance) {
        DownloadSdk.instance = instance;
        return instance;
    }

    public AdService getAdService(){
        // Filled from AdServiceFactory on the first call and reused afterwards.
        if(adService==null){
            adService = AdServiceFactory.getInstance();
        }
        return adService;
    }

    public AdDownloadApi getAdDownloadApi(){
        return adDownloadApi;
    }

    public String getDownloadPath() {
        return DownloadConfigs.getDownloadTag();
    }

    /**
     * Shuts down the AsyncExecutor singleton, the same executor DownloadApiImpl.init posts its
     * background setup to.
     */
    public void stopAllTasks() {
        AsyncExecutor.getInstance().shutdown();
    }


    public void updateCreateTime() {
        createTime = System.currentTimeMillis();
    }


    /**
     * Order matters: the manager and default API exist first, initSdk wires the downloader stack,
     * and only then is the ad download API fetched.
     */
    private DownloadSdk(Context context) {
        serviceHolder = AdDownloadManager.getInstance();
        downloadApi = new DownloadApiImpl();
        createTime = System.currentTimeMillis();
        initSdk(context);
        adDownloadApi = DownloadCallbackManager.getInstance();
    }

    /**
     * 初始化 sdk
     *
     * @param context 上下文
     */
    private void initSdk(Context context) {
        // Stored first because every later step reads the context back through
        // DownloadConfigs.getContext.
        DownloadConfigs.setContext(context);
        // Creates the downloader for this context before the model manager and the controller are
        // initialised.
        Downloader.getInstance(DownloadConfigs.getContext());
        DownloadModelManager.getInstance().init();
        AppDownloadController appDownloadController = AppDownloadController.getInstance();
        // Initialises the controller with an encoded string plus the depend, event and status
        // handlers that receive its callbacks.
        appDownloadController.init(DownloadConfigs.getContext(), decrypt_string.decrypt(new int[]{36955, 54, 50, 40, 56, 4, 56, 52, 53, 61, 50, 60}), new DownloadDependHandler(),
                new DownloadEventHandler(context), new DownloadStatusHandler());
        // One listener object is registered on both the controller and the downloader, so
        // cache-sync callbacks from either reach the same instance.
        DownloadCacheSyncHandler cacheSyncListener = new DownloadCacheSyncHandler();
        AppDownloadController.getInstance().setCacheSyncListener(cacheSyncListener);
        Downloader.getInstance(context).registerDownloadCacheSyncListener(cacheSyncListener);
        AppDownloadController.getInstance().setDownloadDependency(new AppDownloadDepend());
        DownloaderComponents.setCallbackHandler(new DownloaderCallbackHandler());
        AppDownloadController.getInstance().setDownloadMonitor(new DownloadMonitor());
    }


    /**
     * 单例获取
     *
     * @param context 上下文
     * @return 实例
     */
    public static DownloadSdk getInstance(final Context context) {

        // Constructed on the calling thread under the lock, so every caller gets the one instance.
        if (instance == null) {
            synchronized (DownloadSdk.class) {
                if (instance == null) {
                    setInstance(new DownloadSdk(context));
                }
            }
        }

        return instance;
    }


    public DownloadApi getDownloadApi() {
        return downloadApi;
    }

    public DownloadApi getDownloadApiFor(String url) {
        // The selector from AdConfigHolder may route a URL to another API; a null selector or
        // canHandle returning false yields the default downloadApi.
        DownloadApiSelector selector = AdConfigHolder.getInstance().getApiSelector();

        if (selector != null && selector.canHandle(url)) {
            return selector.getDownloadApi(url);
        }

        return downloadApi;
    }

    /**
     * 注册 {@link AdDownloadEventListener} 监听
     *
     * @param adDownloadEventListener 监听
     */
    public void onEvent(AdDownloadEventListener adDownloadEventListener) {
        // The listener is kept by the AdDownloadManager, not by this class.
        getServiceHolder().addListener(adDownloadEventListener);
    }


    public long getCreateTime() {
        return createTime;
    }

    /**
     * 根据url 获取到下载队列中对应的task
     */
    public DownloadInfo getDownloadInfoByUrl(String downloadUrl) {
        // Null or empty URLs return null without touching the controller.
        if (TextUtils.isEmpty(downloadUrl)) return null;
        return AppDownloadController.getInstance().findDownloadInfo(DownloadConfigs.getContext(), downloadUrl);

    }

    @MainThread
    public void startDownload(
            final Context context,
            int downloadId,
            DownloadStatusChangeListener statusChangeListener,
            DownloadModel downloadModel) {
        // The forwarded call happens inside the runnable handed to ThreadUtils.runOnUiThread, not
        // directly on the calling thread.
        ThreadUtils.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                DownloadSdk.holderOf(DownloadSdk.this).startDownload(context, downloadId, statusChangeListener, downloadModel);
            }
        });
    }

    @MainThread
    public void bindAdDownload(final String url, final long adId, final int scene, final DownloadEventConfig eventConfig, final DownloadController downloadController,
                               final OnItemClickListener onItemClickListener, final IDownloadButtonClickListener iDownloadButtonClickListener) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The full variant forwards both the item click listener and the button click
                // listener.
                DownloadSdk.holderOf(DownloadSdk.this).bindTaskConfigFull(url, adId, scene, eventConfig, downloadController, onItemClickListener, iDownloadButtonClickListener);
            }
        });
    }


    @MainThread
    public void bindAd(final String url, final long adId, final int scene, final DownloadEventConfig eventConfig, final DownloadController downloadController) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Binds without any click listeners.
                DownloadSdk.holderOf(DownloadSdk.this).bindTaskConfig(url, adId, scene, eventConfig, downloadController);
            }
        });
    }

    @MainThread
    public void bindAdWithButton(final String url, final long adId, final int scene, final DownloadEventConfig eventConfig,
                                 final DownloadController downloadController,
                                 final IDownloadButtonClickListener iDownloadButtonClickListener) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Binds with only the button click listener.
                DownloadSdk.holderOf(DownloadSdk.this).bindTaskConfigWithListener(url, adId, scene, eventConfig, downloadController, iDownloadButtonClickListener);
            }
        });
    }

    /**
     * 更新状态
     *
     * @param url    下载任务URL
     * @param status 需要更新的目标状态
     */
    @MainThread
    public void updateStatus(final String url, final int status) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The target status is forwarded to the manager's recycleTask for the task with
                // this URL.
                DownloadSdk.holderOf(DownloadSdk.this).recycleTask(url, status);
            }
        });
    }

    @MainThread
    public void setDownloadEnabled(final String url, final boolean pause) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The flag is passed through unchanged as the pause state of the task with this
                // URL.
                DownloadSdk.holderOf(DownloadSdk.this).setTaskPaused(url, pause);
            }
        });
    }

    /**
     * 查找下载任务
     *
     * @param url       下载任务URL
     * @param savePath  下载任务保存目录
     * @param fixTarget 是否不指定下载目录的情况下也匹配已存在相同URL的其他目录任务
     * @return DownloadInfo
     */
    public DownloadInfo queryDownloadInfo(String url, String savePath, boolean fixTarget) {
        // Only an empty save path together with fixTarget uses the URL-only lookup: ("u", "",
        // true) goes to getDownloadInfoByUrl, while ("u", "", false) or ("u", "/dir", true) match
        // on both URL and save path.
        if (TextUtils.isEmpty(savePath) && fixTarget) {
            return getDownloadInfoByUrl(url);
        }
        return Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(url, savePath);
    }


}
