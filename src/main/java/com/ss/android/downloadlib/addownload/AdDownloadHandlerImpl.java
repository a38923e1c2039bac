/*
 * Drives one ad download entry: it holds the model, event config and controller for a single
 * download id and keeps them registered in DownloadModelManager. It tracks the current
 * DownloadInfo and fans status changes out to listeners kept in listenerMap. startTask marks the
 * handler started, registers config and controller, and runs QueryInfoTask off the main thread to
 * find an existing download record, which handleResult then adopts or discards. handleActionType
 * routes a click through a compliance check, a click handler, a quick-app launch, or the
 * start/resume/pause flow. Downloader callbacks come back through a main-looper MainHandler as
 * message code 3, which handleMessage accepts only while started. Removing the last listener tears
 * the state down.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.thread.executor.PoolAsyncTask;
import com.common.decrypt_string;
import com.ss.android.download.api.config.DownloadCheckCallback;
import com.ss.android.download.api.config.EmptyStatusChangeListener;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.download.api.download.DefaultDownloadController;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadInfo;
import com.ss.android.downloadlib.AdDownloadManager;
import com.ss.android.downloadlib.addownload.compliance.ComplianceCallback;
import com.ss.android.downloadlib.addownload.compliance.ComplianceManager;
import com.ss.android.downloadlib.addownload.compliance.ComplianceRequester;
import com.ss.android.downloadlib.addownload.completion.CancelCallback;
import com.ss.android.downloadlib.addownload.handler.DownloadHandlerChain;
import com.ss.android.downloadlib.addownload.handler.InterceptorChain;
import com.ss.android.downloadlib.addownload.handler.ResultCallback;
import com.ss.android.downloadlib.addownload.manage.DownloadEventReporter;
import com.ss.android.downloadlib.addownload.manage.DownloadInfoStore;
import com.ss.android.downloadlib.addownload.manage.DownloadModelManager;
import com.ss.android.downloadlib.addownload.manage.ModelBundle;
import com.ss.android.downloadlib.addownload.manage.PackageCheckResult;
import com.ss.android.downloadlib.eventlog.AdEventLogger;
import com.ss.android.downloadlib.handler.AdEventScheduler;
import com.ss.android.downloadlib.monitor.ErrorMonitor;
import com.ss.android.downloadlib.utils.AppLauncher;
import com.ss.android.downloadlib.utils.DownloadInfoUtils;
import com.ss.android.downloadlib.utils.DownloadStarter;
import com.ss.android.downloadlib.utils.EventReporter;
import com.ss.android.downloadlib.utils.FlagChecker;
import com.ss.android.downloadlib.utils.MainHandler;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.downloadlib.utils.TaskExecutor;
import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.depend.DownloadActionListener;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.downloader.DownloadConfigHolder;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logging.FileLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class AdDownloadHandlerImpl implements AdDownloadHandler, MainHandler.MessageCallback {
    /**
     * Log tag passed to EventReporter and FileLogger, and exposed to the anonymous callbacks
     * through getTag.
     */
    private static final String TAG = "ci";

    private DownloadModel downloadModel;
    private DownloadEventConfig eventConfig;
    private DownloadController downloadController;

    /**
     * Soft references so the handler does not pin a caller's listener in memory; both are one-shot
     * and are cleared after they are used.
     */
    private SoftReference<OnItemClickListener> itemClickListenerRef;
    private SoftReference<IDownloadButtonClickListener> buttonClickListenerRef;

    private String fileName;
    /**
     * Stays -1 until setDownloadModelInternal or setDownloadId supplies an id. Configs and
     * controllers registered before then are stored under -1.
     */
    private long downloadId = -1;
    /**
     * True when the event config's download scene is 0. Set only by setEventConfigInternal and
     * read by handleDownloadStatus to pick the compliance path.
     */
    private boolean isDefaultScene;
    private WeakReference<Context> contextRef;
    /**
     * Current download record, or null when none is known. Written by handleResult, handleMessage,
     * the dispatch callbacks and teardown, so any read can see null.
     */
    private DownloadInfo downloadInfo;
    /**
     * Set by startTask and cleared when the last status listener is removed. handleMessage drops
     * updates while it is false.
     */
    private boolean isStarted;
    private boolean dialogShowing;

    /**
     * Created lazily by obtainShortInfo and set to null on teardown, so the next use gets a fresh
     * instance.
     */
    private DownloadShortInfo downloadShortInfo;
    private DownloadActionHandler statusHandler;
    /**
     * At most one query is meant to be in flight: startQueryTask and removeStatusListener cancel
     * any unfinished task before it is replaced or dropped.
     */
    private QueryInfoTask queryTask;
    /**
     * Time of the last full teardown in removeStatusListener, in System.currentTimeMillis units.
     * It stays 0 until the first teardown.
     */
    private long stopTime;
    /**
     * Bound to the main looper with this object as its callback, so message code 3 reaches
     * handleMessage on the UI thread.
     */
    private final MainHandler handler = new MainHandler(Looper.getMainLooper(), this);
    private AdDownloadUtils eventHandler;
    /**
     * Values are the listener itself, a WeakReference or a SoftReference, depending on
     * extra-config flags read in putStatusListener. Read them only through
     * DownloadActionHandler.collectStatusListeners. ConcurrentHashMap rejects null values, which
     * is why putStatusListener skips a null listener.
     */
    private final Map<Integer, Object> listenerMap = new ConcurrentHashMap<>();
    /**
     * Downloader listener that forwards progress into the handler above. The same instance is
     * attached with setMainThreadListener and removed with removeTaskMainListener.
     */
    private final IDownloadListener downloadListener = new DownloadActionHandler.MessageDownloadListener(handler);

    /**
     * Read once when the object is built. When enabled, listeners are attached with the
     * three-argument setMainThreadListener and a false flag; otherwise the two-argument form is
     * used.
     */
    private final boolean isDownloaderEnabled = DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{17743, 59, 59, 43, 32, 56, 33, 35, 32, 46, 43, 42, 61, 16, 44, 46, 35, 35, 45, 46, 44, 36, 16, 59, 56, 38, 44, 42}));

    /**
     * The controller starts null; ensureDownloadController creates a DefaultDownloadController the
     * first time one is needed.
     */
    public AdDownloadHandlerImpl() {
        downloadController = null;
        statusHandler = new DownloadActionHandler(this);
        eventHandler = new AdDownloadUtils(handler);
    }

    /**
     * Background lookup of an existing download record. Params are laid out as {url, packageName,
     * optional fileName} by startQueryTask; the result is applied on the main thread by
     * handleResult.
     */
    public class QueryInfoTask extends PoolAsyncTask {
        private QueryInfoTask() {
        }

        @Override
        public Object doInBackground(Object[] params) {
            return queryDownloadInfo((String[]) params);
        }

        @Override
        public void onPostExecute(Object downloadInfo) {
            DownloadInfo info = (DownloadInfo) downloadInfo;
            handleResult(info);
        }

        public DownloadInfo queryDownloadInfo(String... params) {
            DownloadInfo info = null;
            // The lookup is skipped when params is null or the url in slot 0 is empty, and null is
            // then returned.
            if (params != null
                    && (params.length < 1 || !TextUtils.isEmpty(params[0]))) {
                String fileName;
                // The third slot is filled only when startQueryTask had a non-empty fileName.
                // Otherwise a fixed default from decrypt_string is used.
                if (params.length >= 3 && !TextUtils.isEmpty(params[2])) {
                    fileName = params[2];
                } else {
                    fileName = decrypt_string.decrypt(new int[]{41466});
                }
                String url = params[0];
                // The first lookup is scoped to the model's file path: by name and path through
                // getDownloadId, or by url and path when the name is empty. It needs a model with
                // a non-empty file path.
                if (getDownloadModelOf(AdDownloadHandlerImpl.this) != null && !TextUtils.isEmpty(getDownloadModelOf(AdDownloadHandlerImpl.this).getFilePath())) {
                    if (!TextUtils.isEmpty(fileName)) {
                        int downloadId = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadId(fileName, getDownloadModelOf(AdDownloadHandlerImpl.this).getFilePath());
                        info = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(downloadId);
                    } else {
                        info = Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(url, getDownloadModelOf(AdDownloadHandlerImpl.this).getFilePath());
                    }
                }
                // Falls back to an AppDownloadController search by name, or by url when the name
                // is empty, whenever the path-scoped lookup found nothing.
                if (info == null) {
                    if (!TextUtils.isEmpty(fileName)) {
                        info = AppDownloadController.getInstance().findDownloadInfo(DownloadConfigs.getContext(), fileName);
                    } else {
                        info = AppDownloadController.getInstance().findDownloadInfo(DownloadConfigs.getContext(), url);
                    }
                }
            }
            return info;
        }

        /**
         * Decides whether the queried record becomes this handler's downloadInfo and tells
         * listeners. It bails out when the task was cancelled or no model is set, because teardown
         * may already have cleared the state.
         */
        public void handleResult(DownloadInfo info) {
            super.onPostExecute(info);

            if (isCancelled()) {
                return;
            }

            if (getDownloadModelOf(AdDownloadHandlerImpl.this) == null) {
                return;
            }

            try {
                // Checks the model's package and version, then reports the check code together
                // with the matching AdDownloadInfo before the branches below read isReady.
                PackageCheckResult result = PackageUtils2.checkPackageVersion(getDownloadModelOf(AdDownloadHandlerImpl.this).getPackageName(),
                    getDownloadModelOf(AdDownloadHandlerImpl.this).getVersionCode(), getDownloadModelOf(AdDownloadHandlerImpl.this).getVersionName());
                DownloadEventReporter.getInstance().report(getDownloadModelOf(AdDownloadHandlerImpl.this).getVersionCode(), result.getCode(),
                    DownloadModelManager.getInstance().findByDownloadInfo(info));
                boolean isReady = result.isReady();
                // This is the "no usable record" branch: no info, an id of 0, or a package check
                // that is not ready while the downloader reports success but the file is gone. Any
                // other record goes to the else branch.
                if (info == null || info.getId() == 0
                        || !isReady && Downloader.getInstance(DownloadConfigs.getContext()).isDownloadSuccessAndFileNotExist(info)) {
                    // A successful download whose file was deleted is stale, so its notification
                    // is cancelled and downloadInfo is dropped before any listener work.
                    if (info != null && Downloader.getInstance(DownloadConfigs.getContext()).isDownloadSuccessAndFileNotExist(info)) {
                        DownloadNotificationManager.getInstance().cancelNotification(info.getId());
                        setDownloadInfoOf(AdDownloadHandlerImpl.this, null);
                    }

                    // A record still held from earlier has its main listener detached and then
                    // re-attached, so exactly one copy of downloadListener is bound to that id.
                    if (getDownloadInfoOf(AdDownloadHandlerImpl.this) != null) {
                        Downloader.getInstance(DownloadConfigs.getContext()).removeTaskMainListener(getDownloadInfoOf(AdDownloadHandlerImpl.this).getId());
                        if (isEnabledOf(AdDownloadHandlerImpl.this)) {
                            Downloader.getInstance(getContextOf(AdDownloadHandlerImpl.this)).setMainThreadListener(getDownloadInfoOf(AdDownloadHandlerImpl.this).getId(), getDownloadListenerOf(AdDownloadHandlerImpl.this), false);
                        } else {
                            Downloader.getInstance(getContextOf(AdDownloadHandlerImpl.this)).setMainThreadListener(getDownloadInfoOf(AdDownloadHandlerImpl.this).getId(), getDownloadListenerOf(AdDownloadHandlerImpl.this));
                        }
                    }
                    // When the package check is ready, a synthetic record for the model's url with
                    // status -3 is built so listeners show that state even though no downloader
                    // task exists. Otherwise every listener gets onIdle and downloadInfo is
                    // cleared.
                    if (isReady) {
                        setDownloadInfoOf(AdDownloadHandlerImpl.this, new DownloadInfo.Builder(getDownloadModelOf(AdDownloadHandlerImpl.this).getDownloadUrl()).build());
                        getDownloadInfoOf(AdDownloadHandlerImpl.this).setStatus(-3);
                        getStatusHandlerOf(AdDownloadHandlerImpl.this).notifyStatusListeners(getDownloadInfoOf(AdDownloadHandlerImpl.this), getShortInfoOf(AdDownloadHandlerImpl.this), DownloadActionHandler.collectStatusListeners(getListenerMapOf(AdDownloadHandlerImpl.this)), isReady);
                    } else {
                        for (DownloadStatusChangeListener action : DownloadActionHandler.collectStatusListeners(getListenerMapOf(AdDownloadHandlerImpl.this))) {
                            action.onIdle();
                        }
                        setDownloadInfoOf(AdDownloadHandlerImpl.this, null);
                    }
                } else {
                    // A real record exists: old main listeners on its id are removed before this
                    // handler's listener is attached.
                    Downloader.getInstance(DownloadConfigs.getContext()).removeTaskMainListener(info.getId());
                    // Status -4 is set by notifyIdle. When the handler already marked its current
                    // record that way, the queried record is not adopted and downloadInfo becomes
                    // null.
                    if (getDownloadInfoOf(AdDownloadHandlerImpl.this) != null
                            && getDownloadInfoOf(AdDownloadHandlerImpl.this).getStatus() == -4) {
                        setDownloadInfoOf(AdDownloadHandlerImpl.this, null);
                    } else {
                        setDownloadInfoOf(AdDownloadHandlerImpl.this, info);
                        if (isEnabledOf(AdDownloadHandlerImpl.this)) {
                            Downloader.getInstance(DownloadConfigs.getContext()).setMainThreadListener(getDownloadInfoOf(AdDownloadHandlerImpl.this).getId(), getDownloadListenerOf(AdDownloadHandlerImpl.this), false);
                        } else {
                            Downloader.getInstance(DownloadConfigs.getContext()).setMainThreadListener(getDownloadInfoOf(AdDownloadHandlerImpl.this).getId(), getDownloadListenerOf(AdDownloadHandlerImpl.this));
                        }
                    }

                    getStatusHandlerOf(AdDownloadHandlerImpl.this).notifyStatusListeners(getDownloadInfoOf(AdDownloadHandlerImpl.this), getShortInfoOf(AdDownloadHandlerImpl.this), DownloadActionHandler.collectStatusListeners(getListenerMapOf(AdDownloadHandlerImpl.this)), isReady);
                }
                // Reports whatever downloadInfo ended as, which may be null. Any exception in this
                // block is only printed, so listeners can be left without a callback.
                getStatusHandlerOf(AdDownloadHandlerImpl.this).reportDownloadStatus(getDownloadInfoOf(AdDownloadHandlerImpl.this));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public AdDownloadHandler addStatusListener(int key, DownloadStatusChangeListener listener) {
        // Listeners are keyed by int; reusing a key replaces the earlier listener, and key 0 in
        // removeStatusListener clears them all.
        return putStatusListener(key, listener);
    }

    @Override
    public AdDownloadHandler addStatusListenerForContext(Context activity) {
        // Goes through setContextInternal, which keeps the context only weakly.
        return setContextInternal(activity);
    }

    /**
     * True only when all of these hold: the extra-config flag is 0 (its default), the model has a
     * quick-app model with a non-empty open url, DownloadActionHandler2 reports that no download
     * is in progress, and an activity resolves for the intent built from that url.
     */
    public boolean canOpenQuickApp() {
        final int canDirectOpenQuickApp =
                DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{48126, 143, 139, 151, 157, 149, 161, 159, 142, 142, 161, 155, 144, 159, 156, 146, 155, 161, 141, 137, 151, 138, 157, 150}), 0);
        // Any non-zero value of this flag turns quick-app opening off whatever the model holds.
        if (canDirectOpenQuickApp != 0) {
            return false;
        }
        if (downloadModel.getQuickAppModel() == null || TextUtils.isEmpty(downloadModel.getQuickAppModel().getOpenUrl())) {
            return false;
        }
        if (!DownloadActionHandler2.isNotDownloading(downloadInfo)) {
            return false;
        }

        Context context = getContext();
        Uri uri = Uri.parse(downloadModel.getQuickAppModel().getOpenUrl());
        String action = decrypt_string.decrypt(new int[]{25037, 172, 163, 169, 191, 162, 164, 169, 227, 164, 163, 185, 168, 163, 185, 227, 172, 174, 185, 164, 162, 163, 227, 155, 132, 136, 154});
        Intent intent = new Intent(action, uri);
        return PackageUtils2.hasActivityForIntent(context, intent);
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    public void setDialogShowing(boolean dialogShowing) {
        this.dialogShowing = dialogShowing;
    }

    /**
     * Returns false once the soft reference has been cleared by handleComplianceDialog2, even if
     * the model is an ad.
     */
    public boolean hasButtonClickListener() {
        if (buttonClickListenerRef == null) {
            return false;
        }
        return DownloadUtils.isAdWithListener(downloadModel, buttonClickListenerRef.get());
    }

    @Override
    public void cancelOrDelete(boolean delete) {
        if (downloadInfo == null) {
            return;
        }
        if (delete) {
            DownloadActionListener eventHandler = AppDownloadController.getInstance().getEventHandler();
            if (eventHandler != null) {
                eventHandler.deleteTask(downloadInfo);
            }

            Downloader.getInstance(Downloader2.getAppContext()).cancel(downloadInfo.getId(), true);
        } else {
            Intent intent = new Intent(DownloadConfigs.getContext(), DownloadHandlerService.class);
            intent.setAction(decrypt_string.decrypt(new int[]{14553, 184, 183, 189, 171, 182, 176, 189, 247, 170, 170, 247, 176, 183, 173, 188, 183, 173, 247, 184, 186, 173, 176, 182, 183, 247, 157, 150, 142, 151, 149, 150, 152, 157, 134, 157, 156, 149, 156, 141, 156}));
            int id = downloadInfo.getId();
            intent.putExtra(decrypt_string.decrypt(new int[]{3276, 169, 180, 184, 190, 173, 147, 175, 160, 165, 175, 167, 147, 168, 163, 187, 162, 160, 163, 173, 168, 147, 165, 168, 191}), id);
            DownloadConfigs.getContext().startService(intent);
        }
    }

    /**
     * The item-click listener is one-shot and is cleared after it fires. Without one, the app
     * download config sends the download event using the same model, controller and event config.
     */
    private void showItemClickOrDefault() {
        if (itemClickListenerRef != null && itemClickListenerRef.get() != null) {
            itemClickListenerRef.get().onItemClick(downloadModel, ensureEventConfig(), ensureDownloadController());
            itemClickListenerRef = null;
        } else {
            DownloadConfigs.getAppDownloadConfig().sendDownloadEvent(getContext(), downloadModel, ensureDownloadController(), ensureEventConfig());
        }
    }

    @Override
    public long getStopTime() {
        return stopTime;
    }

    /**
     * Decides whether a click must start a new download (true) or act on the existing record
     * (false). With the setting on: no record gives true; status -3 with zero bytes gives true;
     * statuses 0 and -4 give true; any other status gives true only when the saved file validates.
     * With it off: no record, or a non -3 status that cannot resume, gives true, and otherwise
     * only status 0 does. For example, with the setting off a status -2 record that can resume
     * returns false.
     */
    private boolean isDownloadNeeded() {
        if (DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{39094, 208, 223, 206, 233, 213, 218, 223, 213, 221, 233, 197, 194, 215, 196, 194}))) {
            if (downloadInfo == null) {
                return true;
            }
            if (downloadInfo.getStatus() == -3 && downloadInfo.getCurBytes() <= 0L) {
                return true;
            }
            if (downloadInfo.getStatus() != 0 && downloadInfo.getStatus() != -4) {
                try {
                    if (DownloadNetworkUtils.isDownloadFileValid(downloadInfo.getStatus(), downloadInfo.getSavePath(), downloadInfo.getName())) {
                        return true;
                    }
                } catch (Exception e) {
                    // treated as not needing a new download
                }
                return false;
            }
            return true;
        }

        if (downloadInfo == null) {
            return true;
        }
        if (downloadInfo.getStatus() != -3 && !Downloader.getInstance(DownloadConfigs.getContext()).canResume(downloadInfo.getId())) {
            return true;
        }
        return downloadInfo.getStatus() == 0;
    }

    /**
     * A null model is ignored and returns this unchanged. For ad models only a report is filed
     * when the id or log extra is missing; the model is still accepted.
     */
    public AdDownloadHandlerImpl setDownloadModelInternal(DownloadModel downloadModel) {
        if (downloadModel != null) {
            if (downloadModel.isAd()) {
                if (downloadModel.getId() <= 0L ||
                        TextUtils.isEmpty(downloadModel.getLogExtra())) {
                    ErrorMonitor.getInstance().report(decrypt_string.decrypt(new int[]{43518, 141, 155, 138, 186, 145, 137, 144, 146, 145, 159, 154, 179, 145, 154, 155, 146, 222, 159, 154, 222, 155, 140, 140, 145, 140}));
                }

            } else {
                // A non-ad AdDownloadModel with id 0 is flagged. When the setting is on it gets
                // the String.hashCode of its download url, an int that can be negative.
                if (downloadModel.getId() == 0L && downloadModel instanceof AdDownloadModel) {
                    ErrorMonitor.getInstance().check(false, decrypt_string.decrypt(new int[]{40485, 86, 64, 81, 97, 74, 82, 75, 73, 74, 68, 65, 104, 74, 65, 64, 73, 5, 76, 65, 24, 21}));

                    if (DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{37387, 109, 98, 115, 84, 102, 100, 111, 110, 103, 84, 98, 111}))) {
                        ((AdDownloadModel) downloadModel).setId(downloadModel.getDownloadUrl().hashCode());
                    }
                }
            }

            DownloadModelManager.getInstance().addModel(downloadModel);
            // The id is read after the possible reassignment above, so downloadId matches the id
            // registered in DownloadModelManager.
            downloadId = downloadModel.getId();
            this.downloadModel = downloadModel;
            // Ad models get an extra value of 3. A stored AdDownloadInfo whose extra value differs
            // from 3 gets 3 as its second extra value and is saved again.
            if (DownloadUtils.isAdModel(downloadModel)) {
                ((AdDownloadModel) downloadModel).setExtraValue(3L);
                AdDownloadInfo adInfo = DownloadModelManager.getInstance().getAdInfo(downloadId);
                if (adInfo != null && adInfo.getExtraValue() != 3L) {
                    adInfo.setExtraValue2(3L);
                    DownloadInfoStore.getInstance().save(adInfo);
                }
            }
        }
        return this;
    }

    @Override
    public AdDownloadHandler setDownloadModelForHandler(DownloadModel downloadModel) {
        return setDownloadModelInternal(downloadModel);
    }

    private DownloadShortInfo obtainShortInfo() {
        if (downloadShortInfo == null) {
            downloadShortInfo = new DownloadShortInfo();
        }
        return downloadShortInfo;
    }

    /**
     * Prefers the context set through setContextInternal while it is still reachable, then falls
     * back to the global DownloadConfigs context.
     */
    private Context getContext() {
        if (contextRef != null && contextRef.get() != null) {
            return contextRef.get();
        }
        return DownloadConfigs.getContext();
    }

    /**
     * Static accessors that let QueryInfoTask and the anonymous callbacks in this class read and
     * write private state on a given handler.
     */
    public static long getDownloadIdOf(AdDownloadHandlerImpl downloadHandlerImpl) {
        return downloadHandlerImpl.downloadId;
    }

    public static void startDownloadOf(AdDownloadHandlerImpl adDownloadHandlerImpl, boolean setDefault) {
        adDownloadHandlerImpl.startDownload(setDefault);
    }

    public static void startDownloadInternalOf(AdDownloadHandlerImpl adDownloadHandlerImpl, boolean setDefault) {
        adDownloadHandlerImpl.startDownloadInternal(setDefault);
    }

    public static DownloadActionHandler getStatusHandlerOf(AdDownloadHandlerImpl downloadHandlerImpl) {
        return downloadHandlerImpl.statusHandler;
    }

    public static String getTag() {
        return TAG;
    }

    public static Context getContextOf(AdDownloadHandlerImpl downloadHandler) {
        return downloadHandler.getContext();
    }

    public static boolean isEnabledOf(AdDownloadHandlerImpl downloadHandler) {
        return downloadHandler.isDownloaderEnabled;
    }

    public static AdDownloadUtils getEventHandlerOf(AdDownloadHandlerImpl downloadHandler) {
        return downloadHandler.eventHandler;
    }

    public static IDownloadListener getDownloadListenerOf(AdDownloadHandlerImpl downloadHandler) {
        return downloadHandler.downloadListener;
    }

    public static void dispatchStatusOf(AdDownloadHandlerImpl downloadHandler, int id, int status, DownloadInfo downloadInfo) {
        downloadHandler.dispatchStatus(id, status, downloadInfo);
    }

    public static DownloadModel getDownloadModelOf(AdDownloadHandlerImpl downloadHandler) {
        return downloadHandler.downloadModel;
    }

    public static Map<Integer, Object> getListenerMapOf(AdDownloadHandlerImpl downloadHandler) {
        return downloadHandler.listenerMap;
    }

    public static DownloadShortInfo getShortInfoOf(AdDownloadHandlerImpl downloadHandler) {
        return downloadHandler.obtainShortInfo();
    }

    public static DownloadInfo getDownloadInfoOf(AdDownloadHandlerImpl handler) {
        return handler.downloadInfo;
    }

    /**
     * Returns the value it stored, so callers can assign and use it in one step.
     */
    public static DownloadInfo setDownloadInfoOf(AdDownloadHandlerImpl handler, DownloadInfo info) {
        handler.downloadInfo = info;
        return info;
    }

    @Override
    public AdDownloadHandler setEventConfigForHandler(DownloadEventConfig eventConfig) {
        return setEventConfigInternal(eventConfig);
    }

    /**
     * Stores the config, derives isDefaultScene from it, and registers it under the current
     * downloadId. Call this after the model is set, or the config is filed under -1. A null config
     * behaves as a default built config.
     */
    public AdDownloadHandlerImpl setEventConfigInternal(DownloadEventConfig eventConfig) {
        this.eventConfig = eventConfig;
        isDefaultScene = ensureEventConfig().getDownloadScene() == 0;
        DownloadModelManager.getInstance().addEventConfig(downloadId, ensureEventConfig());
        return this;
    }


    @NonNull
    private DownloadEventConfig ensureEventConfig() {
        DownloadEventConfig config = this.eventConfig;
        return config == null ? new AdDownloadEventConfig.Builder().build() : config;
    }

    @NonNull
    private DownloadController ensureDownloadController() {
        if (downloadController == null) {
            downloadController = new DefaultDownloadController();
        }
        return downloadController;
    }

    @Override
    public AdDownloadHandler setFileName(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            this.fileName = fileName;
        }
        return this;
    }

    @Override
    public AdDownloadHandler setButtonClickListener(IDownloadButtonClickListener listener) {
        if (listener == null) {
            buttonClickListenerRef = null;
        } else {
            buttonClickListenerRef = new SoftReference<>(listener);
        }
        return this;
    }

    @Override
    public AdDownloadHandler setItemClickListener(OnItemClickListener listener) {
        if (listener == null) {
            itemClickListenerRef = null;
        } else {
            itemClickListenerRef = new SoftReference<>(listener);
        }
        return this;
    }

    /**
     * True whenever a record exists with any status other than 0, not only a paused one.
     */
    public boolean isDownloadPaused() {
        return downloadInfo != null && downloadInfo.getStatus() != 0;
    }

    /**
     * Posted to the main handler so listeners are called on the UI thread. A teardown that removes
     * all handler messages first drops the pending callback.
     */
    public void notifyInstalled() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadStatusChangeListener listener : DownloadActionHandler.collectStatusListeners(getListenerMapOf(AdDownloadHandlerImpl.this))) {
                    listener.onInstalled(getShortInfoOf(AdDownloadHandlerImpl.this));
                }
            }
        });
    }

    /**
     * Does nothing, not even the status change, when no listener is registered. Marking the record
     * -4 makes a later handleResult discard the queried record.
     */
    public void notifyIdle() {
        if (listenerMap.size() == 0) {
            return;
        }
        for (DownloadStatusChangeListener action : DownloadActionHandler.collectStatusListeners(listenerMap)) {
            action.onIdle();
        }
        if (downloadInfo != null) {
            downloadInfo.setStatus(-4);
        }
    }

    /**
     * When the setting is on, a status other than -3 whose id has no task in DownloadConfigHolder
     * restarts the install flow without a click event. Otherwise, and whenever the setting is off,
     * the status goes to AppDownloadController.
     */
    private void dispatchStatus(int id, int status, @NonNull DownloadInfo downloadInfo) {
        if (DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{15401, 79, 64, 81, 118, 74, 69, 64, 74, 66, 118, 90, 93, 72, 91, 93}))) {
            if (status != -3 && !DownloadConfigHolder.getInstance().hasTask(id)) {
                handleInstallState(false, false);
            } else {
                AppDownloadController.getInstance().handleStatusChange(DownloadConfigs.getContext(), id, status);
            }
        } else {
            AppDownloadController.getInstance().handleStatusChange(DownloadConfigs.getContext(), id, status);
        }
    }

    private void sendDownloadInfoMessage(DownloadInfo info) {
        Message msg = Message.obtain();
        // Code 3 is the only message handleMessage acts on.
        msg.what = 3;
        msg.obj = info;
        handler.sendMessage(msg);
    }

    public AdDownloadHandlerImpl setContextInternal(Context context) {
        // A null context is not stored, but it is still passed to DownloadConfigs.initContext.
        if (context != null) {
            contextRef = new WeakReference<>(context);
        }
        DownloadConfigs.initContext(context);
        return this;
    }

    @Override
    public AdDownloadHandler setDownloadControllerForHandler(DownloadController downloadController) {
        return setDownloadController(downloadController);
    }

    /**
     * Needs downloadModel to be set already, since both settings below are read from it. Even with
     * a null argument, the controller registered at the end comes from ensureDownloadController,
     * so a default takes its place.
     */
    public AdDownloadHandlerImpl setDownloadController(DownloadController downloadController) {
        this.downloadController = downloadController;
        // When this downloader setting equals 1, link mode 1 is set on the controller, which may
        // be the default one created here.
        if (DownloadInfoUtils.getDownloaderSettings(downloadModel).getInt(decrypt_string.decrypt(new int[]{61125, 163, 170, 183, 166, 160, 154, 164, 176, 177, 170, 154, 170, 181, 160, 171})) == 1) {
            ensureDownloadController().setLinkMode(1);
        }
        if (DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{61061, 227, 236, 253, 218, 246, 237, 234, 242, 218, 225, 236, 228, 233, 234, 226}))) {
            JSONObject extra = downloadModel.getExtra();
            // When the setting is on and this model extra field is positive, the controller's
            // new-activity option is turned off.
            if (extra != null && extra.optInt(decrypt_string.decrypt(new int[]{53859, 16, 22, 1, 19, 17, 12, 0, 6, 16, 16})) > 0) {
                ensureDownloadController().setEnableNewActivity(false);
            }
        }
        DownloadModelManager.getInstance().addController(downloadId, ensureDownloadController());
        return this;
    }


    @Override
    public void handleActionType(final int type) {
        if (type != 1 && type != 2) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{40673, 132, 147, 147, 142, 147, 193, 128, 130, 149, 136, 142, 143, 181, 152, 145, 132}));
        }
        statusHandler.bindDownload(downloadId);
        // A bundle that is not valid is only reported; the click is still processed.
        if (!DownloadModelManager.getInstance().getBundle(downloadId).isValid()) {
            ErrorMonitor.getInstance().report(decrypt_string.decrypt(new int[]{14065, 153, 144, 159, 149, 157, 148, 181, 158, 134, 159, 157, 158, 144, 149, 209, 188, 158, 149, 148, 157, 179, 158, 137, 209, 208, 152, 130, 162, 133, 131, 152, 146, 133, 167, 144, 157, 152, 149}));
        }

        // When compliance must be checked, the result arrives in the callback and this method
        // returns at once. The continuation then runs from onLog or onCancel instead of the code
        // below.
        if (statusHandler.canDownloadWithModel(type, downloadModel)) {
            ComplianceRequester.getInstance().submit(statusHandler.downloadRecord, new ComplianceCallback() {
                @Override
                public void onLog(String eventLabel) {
                    JSONObject extra = new JSONObject();
                    try {
                        extra.putOpt(decrypt_string.decrypt(new int[]{5286, 194, 201, 209, 200, 202, 201, 199, 194, 249, 203, 207, 211, 207, 249, 200, 195, 209, 249, 203, 199, 212, 205, 195, 210}), 1);
                        extra.putOpt(decrypt_string.decrypt(new int[]{31556, 32, 43, 51, 42, 40, 43, 37, 32, 27, 41, 45, 49, 45, 27, 41, 37, 54, 47, 33, 48, 27, 32, 33, 33, 52, 40, 45, 42, 47}), eventLabel);

                        // When DownloadStarter handles the result itself, the event is logged with
                        // code 0 and the normal start is skipped. Otherwise it is logged with code
                        // 1 and the click continues as type 1 or type 2.
                        if (DownloadStarter.handleDownloadResult(getContextOf(AdDownloadHandlerImpl.this),
                                getStatusHandlerOf(AdDownloadHandlerImpl.this).downloadRecord,
                                eventLabel, extra, true, type)) {
                            extra.putOpt(decrypt_string.decrypt(new int[]{1903, 11, 0, 24, 1, 3, 0, 14, 11, 48, 2, 6, 26, 6, 48, 5, 26, 2, 31, 48, 2, 14, 29, 4, 10, 27, 48, 28, 26, 12, 12, 10, 28, 28}), 1);
                            ComplianceRequester.getInstance().logEventWithExtra(0, getStatusHandlerOf(AdDownloadHandlerImpl.this).downloadRecord, extra);
                            return;
                        }

                        extra.putOpt(decrypt_string.decrypt(new int[]{1903, 11, 0, 24, 1, 3, 0, 14, 11, 48, 2, 6, 26, 6, 48, 5, 26, 2, 31, 48, 2, 14, 29, 4, 10, 27, 48, 28, 26, 12, 12, 10, 28, 28}), 0);
                        ComplianceRequester.getInstance().logEventWithExtra(1, getStatusHandlerOf(AdDownloadHandlerImpl.this).downloadRecord, extra);

                        if (type == 1) {
                            FileLogger.debugWithThrowable(getTag(), decrypt_string.decrypt(new int[]{58451, 62, 58, 38, 58, 115, 61, 54, 36, 115, 33, 60, 63, 63, 49, 50, 48, 56, 115, 53, 50, 58, 63, 105, 115, 59, 50, 61, 55, 63, 54, 23, 60, 36, 61, 63, 60, 50, 55, 115, 58, 55, 105}) + getDownloadIdOf(AdDownloadHandlerImpl.this) + decrypt_string.decrypt(new int[]{57602, 46, 118, 112, 123, 82, 103, 112, 100, 109, 112, 111, 64, 119, 118, 118, 109, 108, 65, 110, 107, 97, 105, 56}), null);
                            finishStart(true);
                        } else if (type == 2) {
                            FileLogger.debugWithThrowable(getTag(), decrypt_string.decrypt(new int[]{58451, 62, 58, 38, 58, 115, 61, 54, 36, 115, 33, 60, 63, 63, 49, 50, 48, 56, 115, 53, 50, 58, 63, 105, 115, 59, 50, 61, 55, 63, 54, 23, 60, 36, 61, 63, 60, 50, 55, 115, 58, 55, 105}) + getDownloadIdOf(AdDownloadHandlerImpl.this) + decrypt_string.decrypt(new int[]{57602, 46, 118, 112, 123, 82, 103, 112, 100, 109, 112, 111, 64, 119, 118, 118, 109, 108, 65, 110, 107, 97, 105, 56}), null);
                            finishStartIfNeeded(true);
                        }
                    } catch (Exception e) {
                        ErrorMonitor.getInstance().logError(e, decrypt_string.decrypt(new int[]{52580, 3, 1, 10, 1, 22, 5, 16, 1, 68, 9, 13, 17, 13, 68, 10, 1, 19, 68, 9, 5, 22, 15, 1, 16, 68, 20, 5, 22, 5, 9, 68, 1, 22, 22, 11, 22}));
                    }
                }

                @Override
                public void onCancel() {
                    // A cancelled compliance check still continues the click the same way as
                    // onLog's fall-through path, without the extra event logging.
                    if (type == 1) {
                        FileLogger.debugWithThrowable(getTag(), decrypt_string.decrypt(new int[]{25519, 194, 198, 218, 198, 143, 193, 202, 216, 143, 200, 202, 219, 143, 194, 198, 218, 198, 143, 203, 202, 202, 223, 195, 198, 193, 196, 143, 201, 206, 198, 195, 149, 143, 199, 206, 193, 203, 195, 202, 235, 192, 216, 193, 195, 192, 206, 203, 143, 198, 203, 149}) + getDownloadIdOf(AdDownloadHandlerImpl.this) + decrypt_string.decrypt(new int[]{41934, 226, 186, 188, 183, 158, 171, 188, 168, 161, 188, 163, 140, 187, 186, 186, 161, 160, 141, 162, 167, 173, 165, 244}), null);
                        finishStart(true);
                    } else if (type == 2) {
                        FileLogger.debugWithThrowable(getTag(), decrypt_string.decrypt(new int[]{25519, 194, 198, 218, 198, 143, 193, 202, 216, 143, 200, 202, 219, 143, 194, 198, 218, 198, 143, 203, 202, 202, 223, 195, 198, 193, 196, 143, 201, 206, 198, 195, 149, 143, 199, 206, 193, 203, 195, 202, 235, 192, 216, 193, 195, 192, 206, 203, 143, 198, 203, 149}) + getDownloadIdOf(AdDownloadHandlerImpl.this) + decrypt_string.decrypt(new int[]{41934, 226, 186, 188, 183, 158, 171, 188, 168, 161, 188, 163, 140, 187, 186, 186, 161, 160, 141, 162, 167, 173, 165, 244}), null);
                        finishStartIfNeeded(true);
                    }
                }
            });
            return;
        }

        // The status handler may consume the click, for example for the current state or scene.
        // When it returns true nothing further runs.
        if (statusHandler.handleDownloadClick(getContext(), type, isDefaultScene)) {
            return;
        }

        // A launched quick app ends the click here; a failed or unavailable launch falls through
        // to the normal start for the type.
        boolean isQuickAppToLaunch = handleActionTypeOf(type);
        String eventKey = decrypt_string.decrypt(new int[]{28203, 67, 74, 69, 79, 71, 78, 111, 68, 92, 69, 71, 68, 74, 79, 11, 66, 79, 17});
        if (type == 1) {
            if (!isQuickAppToLaunch) {
                EventReporter.logDebug(TAG, eventKey + downloadId + decrypt_string.decrypt(new int[]{47530, 134, 218, 227, 233, 144}), null);
                finishStart(true);
            }
        } else if (type == 2) {
            if (!isQuickAppToLaunch) {
                EventReporter.logDebug(TAG, eventKey + downloadId + decrypt_string.decrypt(new int[]{51536, 124, 32, 18, 19, 106}), null);
                finishStartIfNeeded(true);
            }
        }
    }

    /**
     * Tries to open the model's quick-app url and returns whether the launch worked. It returns
     * false at once when canOpenQuickApp fails.
     */
    private boolean handleActionTypeOf(int type) {
        if (!canOpenQuickApp()) {
            return false;
        }

        int eventKeyId = -1;
        final String packageName = downloadModel.getQuickAppModel().getOpenUrl();

        // Type 1 maps to key 5 and type 2 to key 4. That key is passed on to requestPermission
        // after a successful launch.
        if (type == 1) {
            eventKeyId = 5;
        } else if (type == 2) {
            eventKeyId = 4;
        }

        // Marks an AdDownloadModel with funnel type 3 before the launch, whether or not the launch
        // then succeeds.
        if (downloadModel instanceof AdDownloadModel) {
            ((AdDownloadModel) downloadModel).setFunnelType(3);
        }
        boolean launchQuickApp = AppLauncher.launchPackage(DownloadConfigs.getContext(), packageName);
        // Success sends a click event with the action type and calls requestPermission. Failure
        // sends a quick-app event with false and 0.
        if (launchQuickApp) {
            AdEventLogger.getInstance().sendClickEvent(downloadId, type);
            Message msg = Message.obtain();
            msg.what = eventKeyId;
            msg.obj = downloadModel.getId();
            DownloadActionHandler2.getInstance().requestPermission(this, eventKeyId, downloadModel);
        } else {
            AdEventLogger.getInstance().sendQuickAppEvent(downloadId, false, 0);
        }

        return launchQuickApp;
    }


    /**
     * A null listener is ignored. Otherwise the first flag stores it strongly; if that is off, the
     * second flag stores it behind a WeakReference, and by default it is kept behind a
     * SoftReference.
     */
    public AdDownloadHandlerImpl putStatusListener(int key, DownloadStatusChangeListener action) {
        if (action != null) {

            if (DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{17231, 45, 46, 44, 36, 16, 58, 60, 42, 16, 60, 32, 41, 59, 61, 42, 41, 16, 35, 38, 60, 59, 42, 33, 42, 61})) == 1) {
                listenerMap.put(key, action);
            } else {
                if (DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{25875, 102, 96, 118, 76, 100, 118, 114, 120, 97, 118, 117, 76, 127, 122, 96, 103, 118, 125, 118, 97})) == 1) {
                    listenerMap.put(key, new WeakReference<>(action));
                } else {
                    listenerMap.put(key, new SoftReference<>(action));
                }
            }
        }
        return this;
    }

    @Override
    public boolean removeStatusListener(int key) {
        if (key == 0) {
            listenerMap.clear();
        } else {
            listenerMap.remove(key);
        }
        // Teardown once no listener is left: the handler counts as stopped, the downloader
        // listener is detached, an unfinished query is cancelled, and pending main-thread messages
        // are dropped. The record and short info are then cleared, so a later startTask begins
        // from scratch.
        if (listenerMap.isEmpty()) {
            isStarted = false;
            stopTime = System.currentTimeMillis();
            if (downloadInfo != null) {
                Downloader.getInstance(DownloadConfigs.getContext()).removeTaskMainListener(downloadInfo.getId());
            }
            if (queryTask != null && queryTask.getStatus() != AsyncTask.Status.FINISHED) {
                queryTask.cancel(true);
            }

            statusHandler.resetAndDispatch(downloadInfo);
            EventReporter.logDebug(TAG, decrypt_string.decrypt(new int[]{12271, 128, 129, 186, 129, 141, 134, 129, 139, 207, 157, 138, 130, 128, 153, 138, 172, 142, 131, 131, 141, 142, 140, 132, 156, 174, 129, 139, 162, 138, 156, 156, 142, 136, 138, 156, 195, 207, 139, 128, 152, 129, 131, 128, 142, 139, 186, 157, 131, 213})
                    + (downloadInfo == null ? decrypt_string.decrypt(new int[]{752}) : downloadInfo.getUrl()), null);
            handler.removeCallbacksAndMessages(null);
            downloadShortInfo = null;
            downloadInfo = null;
            return true;
        }

        // When only the Integer.MIN_VALUE placeholder added by startTask remains, no real listener
        // is left, so the status handler runs its pending callback.
        if (listenerMap.size() == 1 && listenerMap.containsKey(Integer.MIN_VALUE)) {
            statusHandler.invokePendingCallback(downloadInfo);
        }

        return false;

    }

    @Override
    public AdDownloadHandler setDownloadId(long downloadId) {
        if (downloadId != 0L) {
            DownloadModel temp = DownloadModelManager.getInstance().getModel(downloadId);
            if (temp != null) {
                downloadModel = temp;
                this.downloadId = downloadId;
                statusHandler.bindDownload(downloadId);
            }
        } else {
            ErrorMonitor.getInstance().check(false, decrypt_string.decrypt(new int[]{64714, 185, 175, 190, 135, 165, 174, 175, 166, 131, 174}));
        }
        return this;
    }

    @Override
    public void removeModel() {
        // Removes the bundle stored for the current id, which may be -1 when no model was ever
        // set.
        DownloadModelManager.getInstance().removeBundle(downloadId);
    }

    /**
     * Replaces any unfinished query so only the latest result is applied. The array layout must
     * match what QueryInfoTask reads: url at 0, package at 1, file name at 2.
     */
    private void startQueryTask() {
        if (queryTask != null && queryTask.getStatus() != AsyncTask.Status.FINISHED) {
            queryTask.cancel(true);
        }
        queryTask = new QueryInfoTask();
        if (!TextUtils.isEmpty(fileName)) {
            TaskExecutor.executeTask(queryTask, new String[]{downloadModel.getDownloadUrl(), downloadModel.getPackageName(),
                    fileName});
        } else {
            TaskExecutor.executeTask(queryTask, new String[]{downloadModel.getDownloadUrl(), downloadModel.getPackageName()});
        }
    }

    @Override
    public void startTask() {
        isStarted = true;

        DownloadModelManager.getInstance().addEventConfig(downloadId, ensureEventConfig());
        DownloadModelManager.getInstance().addController(downloadId, ensureDownloadController());
        statusHandler.bindDownload(downloadId);
        startQueryTask();
        // With this extra-config value at 1 (its default), an EmptyStatusChangeListener fills the
        // Integer.MIN_VALUE slot. This keeps listenerMap non-empty until that key is removed or
        // the map is cleared.
        if (DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{39534, 11, 0, 15, 12, 2, 11, 49, 11, 3, 30, 26, 23, 49, 2, 7, 29, 26, 11, 0, 11, 28}), 1) == 1 && listenerMap.get(Integer.MIN_VALUE) == null) {
            putStatusListener(Integer.MIN_VALUE, new EmptyStatusChangeListener());
        }
    }

    /**
     * eventFinishOn only controls the click event with type 2. setDefault is passed through to the
     * download start.
     */
    public void handleInstallState(boolean eventFinishOn, final boolean setDefault) {
        if (eventFinishOn) {
            AdEventLogger.getInstance().sendClickEvent(downloadId, 2);
        }

        // Outside the target-SDK-33-on-Android-13 case, one flag decides whether the model's file
        // path is moved to the status handler's external download dir. In that case all three
        // other flags must be off. In both cases the controller's new-activity option must be off
        // too.
        if (!PackageUtils2.isTargetSdk33OnAndroid13()) {
            if (!FlagChecker.isEnabled(decrypt_string.decrypt(new int[]{14489, 248, 247, 253, 235, 246, 240, 253, 183, 233, 252, 235, 244, 240, 234, 234, 240, 246, 247, 183, 206, 203, 208, 205, 220, 198, 220, 193, 205, 220, 203, 215, 216, 213, 198, 202, 205, 214, 203, 216, 222, 220}))
                    && !ensureDownloadController().enableNewActivity()) {
                downloadModel.setFilePath(statusHandler.getExternalDownloadDir());
            }
        } else if (!FlagChecker.isEnabled(decrypt_string.decrypt(new int[]{27560, 201, 198, 204, 218, 199, 193, 204, 134, 216, 205, 218, 197, 193, 219, 219, 193, 199, 198, 134, 250, 237, 233, 236, 247, 229, 237, 236, 225, 233, 247, 225, 229, 233, 239, 237, 251}))
                && !FlagChecker.isEnabled(decrypt_string.decrypt(new int[]{65048, 121, 118, 124, 106, 119, 113, 124, 54, 104, 125, 106, 117, 113, 107, 107, 113, 119, 118, 54, 74, 93, 89, 92, 71, 85, 93, 92, 81, 89, 71, 89, 77, 92, 81, 87}))
                && !FlagChecker.isEnabled(decrypt_string.decrypt(new int[]{26533, 196, 203, 193, 215, 202, 204, 193, 139, 213, 192, 215, 200, 204, 214, 214, 204, 202, 203, 139, 247, 224, 228, 225, 250, 232, 224, 225, 236, 228, 250, 243, 236, 225, 224, 234}))
                && !ensureDownloadController().enableNewActivity()) {
            downloadModel.setFilePath(statusHandler.getExternalDownloadDir());
        }

        // When this setting is 0, the file check runs first and the download starts only from
        // onSuccess; a failure is just logged and nothing starts. Any other value starts the
        // download at once.
        if (DownloadInfoUtils.getDownloadSettingInt(downloadModel) == 0) {
            EventReporter.logDebug(TAG, decrypt_string.decrypt(new int[]{17044, 228, 214, 215, 208, 180, 250, 251, 224, 180, 231, 224, 245, 230, 224}), null);
            statusHandler.ensureFileDownloaded(new DownloadCheckCallback() {
                @Override
                public void onSuccess() {
                    EventReporter.logDebug(getTag(), decrypt_string.decrypt(new int[]{60783, 31, 45, 44, 43, 79, 28, 27, 14, 29, 27, 79, 11, 0, 24, 1, 3, 0, 14, 11}), null);
                    startDownloadInternalOf(AdDownloadHandlerImpl.this, setDefault);
                }

                @Override
                public void onFailure(String filePath) {
                    EventReporter.logDebug(getTag(), decrypt_string.decrypt(new int[]{21770, 122, 72, 73, 78, 42, 101, 100, 78, 111, 100, 99, 111, 110}), null);
                }
            });
        } else {
            startDownloadInternal(setDefault);
        }
    }

    /**
     * Acts on a click once the flow no longer needs the click event: it starts a fresh download or
     * applies the existing record's status.
     */
    private void handleDownloadStatus(final boolean setDefault) {
        EventReporter.logDebug(TAG, decrypt_string.decrypt(new int[]{1237, 165, 151, 150, 145}), null);
        if (isDownloadNeeded()) {
            final ModelBundle bundle = DownloadModelManager.getInstance().getBundle(downloadId);
            // In the default scene, an ad with a live button listener first shows the compliance
            // dialog. The download then starts at once only when the bundle's controller allows
            // auto download on card show.
            if (isDefaultScene) {
                if (hasButtonClickListener()) {
                    if (handleComplianceDialog2(false)) {
                        DownloadController controller = bundle.controller;
                        if (controller != null && controller.isAutoDownloadOnCardShow()) {
                            handleInstallState(setDefault, true);
                        }
                    }
                } else {
                    handleInstallState(setDefault, true);
                }
            } else {
                // Outside the default scene, an ad whose controller shows the compliance dialog
                // and whose model is deep-link blocked stops here when ComplianceManager takes the
                // bundle. Any other case starts the install flow.
                if (downloadModel.isAd()) {
                    DownloadController controller = bundle.controller;
                    if (controller != null
                            && controller.enableShowComplianceDialog()
                            && bundle.model != null
                            && ComplianceManager.getInstance().isDeepLinkBlocked(bundle.model)
                            && ComplianceManager.getInstance().handleDownloadInfo(bundle)) {
                        return;
                    }
                }
                handleInstallState(setDefault, true);
            }
        } else {
            EventReporter.logDebug(TAG, decrypt_string.decrypt(new int[]{23309, 125, 79, 78, 73, 45, 110, 98, 99, 121, 100, 99, 120, 104, 45, 105, 98, 122, 99, 97, 98, 108, 105, 33, 45, 126, 121, 108, 121, 120, 126, 55}) + downloadInfo.getStatus(), null);
            // Copies the model's wifi-only choice onto the existing record before acting on its
            // status.
            if (downloadInfo != null && downloadModel != null) {
                downloadInfo.setOnlyWifi(downloadModel.isNeedWifi());
            }
            final int status = downloadInfo.getStatus();
            final int id = downloadInfo.getId();
            final AdDownloadInfo adInfo = DownloadModelManager.getInstance().findByDownloadInfo(downloadInfo);

            // Statuses -1 and -2 restart through AdDownloadUtils with the record's current and
            // total bytes. The status is dispatched from the callback unless the event handler was
            // marked finished first.
            if (status == -1 || status == -2) {
                statusHandler.onDownloadStatusChanged(downloadInfo, setDefault);

                if (adInfo != null) {
                    adInfo.setLastDownloadTime(System.currentTimeMillis());
                    adInfo.setLastDownloadBytes(downloadInfo.getCurBytes());
                }
                downloadInfo.setDownloadFromReserveWifi(false);

                eventHandler.setAdModel(new ModelBundle(downloadId, downloadModel, ensureEventConfig(), ensureDownloadController()));
                eventHandler.startAdDownload(id, downloadInfo.getCurBytes(), downloadInfo.getTotalBytes(), new ActionCallback() {
                    @Override
                    public void onAction() {
                        if (getEventHandlerOf(AdDownloadHandlerImpl.this).isFinished()) {
                            return;
                        }
                        dispatchStatusOf(AdDownloadHandlerImpl.this, id, status, getDownloadInfoOf(AdDownloadHandlerImpl.this));
                    }
                });
                // For status -2 with this ad setting at 1, a toast is posted 500 ms later on the
                // download manager's handler.
                if (status == -2 && DownloadInfoUtils.getSettings(adInfo).getIntOrDefault(decrypt_string.decrypt(new int[]{18074, 233, 242, 245, 237, 197, 234, 251, 239, 233, 255, 197, 249, 245, 244, 238, 243, 244, 239, 255, 197, 238, 245, 251, 233, 238}), 0) == 1) {
                    AdDownloadManager.getInstance().getHandler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    DownloadConfigs.getDownloadCallbackDefault().showToast(13, DownloadConfigs.getContext(), getDownloadModelOf(AdDownloadHandlerImpl.this), decrypt_string.decrypt(new int[]{45065, 126459, 118891, 125188, 130562, 81780}), null, 0);
                                }
                            },
                            500L
                    );
                }
            } else {
                // For other statuses that DownloadPauseHelper treats as reservable, nothing
                // happens when the model does not allow pausing. Otherwise setFinished(true) stops
                // any pending AdDownloadUtils callback from dispatching before the handler chain
                // runs.
                if (DownloadPauseHelper.isReservableStatus(status)) {
                    if (!downloadModel.enablePause()) {
                        return;
                    }

                    eventHandler.setFinished(true);
                    AdEventScheduler.getInstance().scheduleStartEvent(DownloadModelManager.getInstance().getAdInfo(downloadId));
                    // This ad setting picks the interceptor chain, which also gets a delete path
                    // through cancelOrDelete(true), instead of the plain handler chain.
                    boolean needActiveCancel = DownloadInfoUtils.getSettings(adInfo).getIntOrDefault(decrypt_string.decrypt(new int[]{24833, 98, 96, 111, 98, 100, 109, 94, 113, 96, 116, 114, 100, 94, 110, 113, 117, 104, 108, 104, 114, 100, 94, 114, 118, 104, 117, 98, 105}), 0) == 1;

                    if (needActiveCancel) {
                        final CancelCallback cancelCallback = new CancelCallback() {
                            @Override
                            public void delete() {
                                cancelOrDelete(true);
                            }
                        };

                        InterceptorChain.getInstance().dispatch(adInfo, status, new ResultCallback() {
                            @Override
                            public void onResult(AdDownloadInfo info) {
                                // When the record was cleared in the meantime and the setting is
                                // on, it is reloaded from the downloader by the same id before
                                // listeners are updated.
                                boolean isWithUniqueId = downloadInfo == null && DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{37759, 25, 22, 7, 32, 23, 30, 17, 27, 19, 26, 32, 15, 30, 10, 12, 26}));
                                if (isWithUniqueId) {
                                    setDownloadInfoOf(AdDownloadHandlerImpl.this, Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(id));
                                }
                                getStatusHandlerOf(AdDownloadHandlerImpl.this).onDownloadStatusChanged(getDownloadInfoOf(AdDownloadHandlerImpl.this), setDefault);
                                // The status is dispatched unless the record exists, the network
                                // is connected and the record has a pause reservation for wifi. In
                                // that case the reservation is stopped and an ad event is sent
                                // instead.
                                if (!(getDownloadInfoOf(AdDownloadHandlerImpl.this) != null && DownloadNetworkUtils.isNetworkConnected(DownloadConfigs.getContext()) && getDownloadInfoOf(AdDownloadHandlerImpl.this).isPauseReserveOnWifi())) {
                                    dispatchStatusOf(AdDownloadHandlerImpl.this, id, status, getDownloadInfoOf(AdDownloadHandlerImpl.this));
                                } else {
                                    getDownloadInfoOf(AdDownloadHandlerImpl.this).stopPauseReserveOnWifi();
                                    AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(new int[]{20311, 52, 54, 57, 52, 50, 59, 8, 39, 54, 34, 36, 50, 8, 37, 50, 36, 50, 37, 33, 50, 8, 32, 62, 49, 62, 8, 52, 54, 57, 52, 50, 59, 8, 56, 57, 8, 32, 62, 49, 62}), adInfo);
                                }
                            }
                        }, cancelCallback);
                    } else {
                        DownloadHandlerChain.getInstance().dispatch(adInfo, status, new ResultCallback() {
                            @Override
                            public void onResult(AdDownloadInfo info) {
                                boolean isWithUniqueId = downloadInfo == null && DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{63369, 239, 224, 241, 214, 225, 232, 231, 237, 229, 236, 214, 249, 232, 252, 250, 236}));
                                if (isWithUniqueId) {
                                    setDownloadInfoOf(AdDownloadHandlerImpl.this, Downloader.getInstance(DownloadConfigs.getContext()).getDownloadInfo(id));
                                }
                                getStatusHandlerOf(AdDownloadHandlerImpl.this).onDownloadStatusChanged(getDownloadInfoOf(AdDownloadHandlerImpl.this), setDefault);
                                if (!(getDownloadInfoOf(AdDownloadHandlerImpl.this) != null && DownloadNetworkUtils.isNetworkConnected(DownloadConfigs.getContext()) && getDownloadInfoOf(AdDownloadHandlerImpl.this).isPauseReserveOnWifi())) {
                                    dispatchStatusOf(AdDownloadHandlerImpl.this, id, status, getDownloadInfoOf(AdDownloadHandlerImpl.this));
                                } else {
                                    getDownloadInfoOf(AdDownloadHandlerImpl.this).stopPauseReserveOnWifi();
                                    AdEventLogger.getInstance().sendAdEvent(decrypt_string.decrypt(new int[]{49293, 253, 236, 248, 254, 232, 210, 255, 232, 254, 232, 255, 251, 232, 210, 250, 228, 235, 228, 210, 238, 236, 227, 238, 232, 225, 210, 226, 227, 210, 250, 228, 235, 228}), adInfo);
                                }
                            }
                        });
                    }

                } else {
                    // Any other status is passed to listeners and dispatched directly.
                    statusHandler.onDownloadStatusChanged(downloadInfo, setDefault);
                    dispatchStatus(id, status, downloadInfo);
                }
            }

        }

    }

    /**
     * Needs a live button listener. receiveBroadCast false shows the compliance dialog; true shows
     * the market-failure variant. The listener is one-shot and is cleared after a successful call.
     * A missing listener or a throwing call logs a warning and returns false.
     */
    public boolean handleComplianceDialog2(boolean receiveBroadCast) {
        String message = decrypt_string.decrypt(new int[]{59690, 71, 110, 69, 93, 68, 70, 69, 75, 78, 104, 95, 94, 94, 69, 68, 105, 70, 67, 73, 65, 102, 67, 89, 94, 79, 68, 79, 88, 10, 66, 75, 89, 10, 88, 79, 73, 83, 73, 70, 79, 78});
        if (buttonClickListenerRef == null || buttonClickListenerRef.get() == null) {
            ErrorMonitor.getInstance().warn(message);
            return false;
        }
        try {
            if (!receiveBroadCast) {
                buttonClickListenerRef.get().handleComplianceDialog(true);
            } else {
                buttonClickListenerRef.get().handleMarketFailedComplianceDialog();
            }
            buttonClickListenerRef = null;
            return true;
        } catch (Exception e) {
            ErrorMonitor.getInstance().warn(message);
        }
        return false;
    }

    public interface DelayCallback {
        void onDelay(long downloadId);
    }

    /**
     * Type 2 path: unlike finishStart, no click event is sent. The needEventLog value reaches
     * handleDownloadStatus as setDefault.
     */
    public void finishStartIfNeeded(boolean needEventLog) {
        pauseOrStop(needEventLog);
    }

    /**
     * Type 1 path: sends a click event with type 1 when asked, then lets handleStartResult choose
     * between the status flow and the item-click or default action.
     */
    public void finishStart(boolean needEventLog) {

        if (needEventLog) {
            AdEventLogger.getInstance().sendClickEvent(downloadId, 1);
        }
        handleStartResult();
    }

    /**
     * Rebuilds the AdDownloadUtils model from current state. startDownload runs from the callback
     * only while the event handler has not been marked finished.
     */
    private void startDownloadInternal(final boolean setDefault) {
        eventHandler.setAdModel(new ModelBundle(downloadId, downloadModel, ensureEventConfig(), ensureDownloadController()));
        eventHandler.startAdDownload(0, 0L, 0L, new ActionCallback() {
            @Override
            public void onAction() {
                if (getEventHandlerOf(AdDownloadHandlerImpl.this).isFinished()) {
                    return;
                }
                startDownloadOf(AdDownloadHandlerImpl.this, setDefault);
            }
        });
    }

    public interface ActionCallback {
        void onAction();
    }

    /**
     * When this downloader setting is 1 and a record exists, its notification is cancelled before
     * the status flow runs.
     */
    private void pauseOrStop(boolean toContinue) {
        if (DownloadInfoUtils.getDownloaderSettings(downloadModel).getInt(decrypt_string.decrypt(new int[]{5962, 36, 37, 62, 35, 44, 35, 41, 43, 62, 35, 37, 36, 21, 37, 58, 62, 21, 120})) == 1 && downloadInfo != null) {
            DownloadNotificationManager.getInstance().cancelNotification(downloadInfo.getId());
        }
        handleDownloadStatus(toContinue);
    }

    /**
     * Tells every listener the download is starting, then asks the status handler to start it with
     * downloadListener attached.
     */
    private void startDownload(boolean continueToDownload) {
        for (DownloadStatusChangeListener listener : DownloadActionHandler.collectStatusListeners(listenerMap)) {
            listener.onDownloadStart(downloadModel, ensureDownloadController());
        }

        int id = statusHandler.startDownload(DownloadConfigs.getContext(), downloadListener);
        EventReporter.logDebug(TAG, decrypt_string.decrypt(new int[]{4606, 156, 155, 153, 151, 144, 186, 145, 137, 144, 222, 151, 154, 196}) + id, null);
        // A non-zero id means the start worked. An existing record is pushed to listeners when the
        // setting is off; otherwise, when continuing, a pending callback is ensured.
        if (id != 0) {
            if (downloadInfo != null && !DownloadSettings.getDefault().isEnabled(decrypt_string.decrypt(new int[]{48746, 12, 3, 18, 53, 9, 6, 3, 9, 1, 53, 25, 30, 11, 24, 30}))) {
                statusHandler.onDownloadStatusChanged(downloadInfo, false);
            } else if (continueToDownload) {
                statusHandler.ensurePendingCallback();
            }
        } else {
            // An id of 0 means the start failed. A synthetic record with status -1 is sent through
            // message code 3, so listeners see the failure only while the handler is started, and
            // a failed event with code 2 is logged.
            DownloadInfo downloadInfo = new DownloadInfo.Builder(downloadModel.getDownloadUrl()).build();
            downloadInfo.setStatus(-1);
            sendDownloadInfoMessage(downloadInfo);
            AdEventLogger.getInstance().sendFailedEvent(downloadId, new BaseException(2, decrypt_string.decrypt(new int[]{47072, 147, 148, 129, 146, 148, 192, 132, 143, 151, 142, 140, 143, 129, 132, 192, 134, 129, 137, 140, 133, 132, 204, 192, 137, 132, 221, 208})));
            ErrorMonitor.getInstance().warn(decrypt_string.decrypt(new int[]{16554, 200, 207, 205, 195, 196, 238, 197, 221, 196}));
        }

        // Silent download mode also triggers the item-click or default action after the start.
        if (statusHandler.isSilentDownloadMode(isDownloadPaused())) {
            EventReporter.logDebug(TAG, decrypt_string.decrypt(new int[]{35909, 39, 32, 34, 44, 43, 1, 42, 50, 43, 101, 12, 6, 101, 44, 33, 127}) + id, null);
            showItemClickOrDefault();
        }
    }

    private void handleStartResult() {
        EventReporter.logDebug(TAG, decrypt_string.decrypt(new int[]{50183, 119, 78, 68, 67}), null);
        // When the status handler allows skipping, the status flow runs with setDefault false;
        // otherwise only the item-click or default action happens.
        if (statusHandler.canSkipDownload(downloadInfo)) {
            EventReporter.logDebug(TAG, decrypt_string.decrypt(new int[]{33027, 115, 74, 64, 71, 35, 65, 64}), null);
            handleDownloadStatus(false);
        } else {
            EventReporter.logDebug(TAG, decrypt_string.decrypt(new int[]{2887, 55, 14, 4, 3, 103, 14, 4}), null);
            showItemClickOrDefault();
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message != null && isStarted && message.what == 3) {
            downloadInfo = (DownloadInfo) message.obj;
            statusHandler.dispatchDownloadMessage(message, obtainShortInfo(), listenerMap);
        }
    }

    @Override
    public boolean isStartedState() {
        return isStarted;
    }

}
