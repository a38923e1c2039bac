/*
 * Pools download handlers in a process-wide singleton. startDownload looks for an active handler,
 * keyed by download URL or, when an extra-JSON flag equals 1, by a file-name key resolved from the
 * URL; it reuses that handler, or else takes one from the idle list or builds a new one.
 * recycleTask drops a status listener, and when removeStatusListener returns true it moves the
 * handler from the active map to the idle list; a throttled sweep then releases idle handlers that
 * have been stopped long enough. getTaskByUrl, setTaskPaused and bindTaskConfigFull use the same
 * key lookup, while the notify methods post to the main looper and fan out to registered
 * DownloadEventListeners.
 */
package com.ss.android.downloadlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.download.listener.DownloadEventListener;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.AdDownloadHandler;
import com.ss.android.downloadlib.addownload.AdDownloadHandlerImpl;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.TaskKeyResolver;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdDownloadManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance to another thread.
     */
    private static volatile AdDownloadManager instance;
    /**
     * Handlers released by recycleTask, reused first-in first-out. A copy-on-write list lets
     * recycleIdleHandlers iterate while other threads add or remove entries.
     */
    private final List<AdDownloadHandler> idleHandlers = new CopyOnWriteArrayList<>();
    /**
     * Keys are the download URL or the resolved task key, depending on the flag when the handler
     * was stored. A later lookup finds the handler only if it picks the same kind of key.
     */
    private final Map<String, AdDownloadHandler> activeHandlers = new ConcurrentHashMap<>();
    /**
     * Starts at 0, so the first cleanupThrottled call always gets past the time check.
     */
    private long lastCleanupTime;
    /**
     * Holds Object because each entry is either a DownloadEventListener or a SoftReference to one,
     * as chosen in addListener.
     */
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    /**
     * Every notify method posts through this handler, so listener callbacks run on the main thread
     * whatever thread reports the event.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdDownloadManager() {
    }

    public static AdDownloadManager getInstance() {
        if (instance == null) {
            synchronized (AdDownloadManager.class) {
                if (instance == null) {
                    instance = new AdDownloadManager();
                }
            }
        }
        return instance;
    }

    // Runs the pool cleanup at most once every five minutes.
    private void cleanupThrottled() {
        long currentTime = System.currentTimeMillis();
        // 5 * 60 * 1000 = 300000 ms. A call 200000 ms after the last run returns here, and one
        // 300000 ms after it goes on.
        if (currentTime - lastCleanupTime < 5 * 60 * 1000) {
            return;
        }
        // The timestamp moves forward even when the pool is empty, so an empty pool still starts a
        // new five-minute window.
        lastCleanupTime = currentTime;
        if (!idleHandlers.isEmpty()) {
            recycleIdleHandlers();
        }
    }

    // Releases pooled handlers that are not idle and have been inactive for over five minutes.
    private void recycleIdleHandlers() {
        long currentTime = System.currentTimeMillis();
        // Handlers to drop are collected first and taken out with one removeAll after the loop.
        List<AdDownloadHandler> toRemove = new ArrayList<>();
        for (AdDownloadHandler handler : idleHandlers) {
            // A handler stays pooled while isStartedState() is true or it stopped at most 300000
            // ms ago. For example, one stopped 240000 ms ago stays, while one stopped 360000 ms
            // ago gets removeModel() and leaves the pool.
            if (handler.isStartedState() || (currentTime - handler.getStopTime() <= 5 * 60 * 1000)) {
                continue;
            }
            handler.removeModel();
            toRemove.add(handler);
        }
        if (!toRemove.isEmpty()) {
            idleHandlers.removeAll(toRemove);
        }
    }

    public void startDownload(Context context, int listenerKey, DownloadStatusChangeListener downloadStatusChangeListener, DownloadModel downloadModel) {
        // A null model or empty URL makes the whole call a no-op, so the helpers below never see
        // either.
        if (downloadModel == null || TextUtils.isEmpty(downloadModel.getDownloadUrl())) {
            return;
        }
        // The flag defaults to 0 when the key is missing, so URL keying is the default mode.
        boolean useTaskKey = DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{40688, 150, 153, 156, 132, 149, 130, 175, 148, 159, 135, 158, 156, 159, 145, 148, 175, 133, 130, 156, 175, 155, 149, 137}), 0) == 1;
        // Resolved in every case, but used only in key mode.
        String strKeyForModel = TaskKeyResolver.getInstance().resolveFileName(downloadModel.getDownloadUrl());

        AdDownloadHandler adDownloadHandler;

        // Key-mode lookup happens only when resolution gave a non-empty key; otherwise the URL is
        // the key even in key mode.
        if (useTaskKey && !TextUtils.isEmpty(strKeyForModel)) {
            adDownloadHandler = activeHandlers.get(strKeyForModel);

            // Copies the resolved key onto an AdDownloadModel only when it has none, so an
            // existing task key is never overwritten.
            if ((downloadModel instanceof AdDownloadModel adModel)) {
                if (TextUtils.isEmpty(adModel.getTaskKey())) {
                    adModel.setTaskKey(strKeyForModel);
                }
            }
        } else {
            adDownloadHandler = activeHandlers.get(downloadModel.getDownloadUrl());
        }
        // An active handler is re-bound to the new context, listener and model and restarted. The
        // maps stay unchanged.
        if (adDownloadHandler != null) {
            adDownloadHandler.addStatusListenerForContext(context).addStatusListener(listenerKey, downloadStatusChangeListener).setDownloadModelForHandler(downloadModel).startTask();
            return;
        }
        // An idle handler is reused before a new one is allocated.
        if (idleHandlers.size() > 0) {
            if (useTaskKey) {
                if (!TextUtils.isEmpty(strKeyForModel)) {
                    startIdleHandlerWithKey(context, listenerKey, downloadStatusChangeListener, downloadModel, strKeyForModel);
                    return;
                }
                // No key is mapped to this URL yet, so one is built from the model. If that is
                // empty too, the download falls back to URL keying.
                String strKeyForModel2 = TaskKeyResolver.getInstance().buildFileName(downloadModel);

                if (TextUtils.isEmpty(strKeyForModel2)) {
                    startFromIdleOrNew(context, listenerKey, downloadStatusChangeListener, downloadModel);
                    return;
                }
                // Stores the handler under the new key and records the key-to-URL mapping. The key
                // is stamped onto an AdDownloadModel only after the task has started.
                startIdleHandlerWithKey(context, listenerKey, downloadStatusChangeListener, downloadModel, strKeyForModel2);
                if ((downloadModel instanceof AdDownloadModel adModel)) {
                    if (TextUtils.isEmpty(adModel.getTaskKey())) {
                        adModel.setTaskKey(strKeyForModel2);
                        return;
                    }
                    return;
                }
                return;
            }
            startFromIdleOrNew(context, listenerKey, downloadStatusChangeListener, downloadModel);
            return;
        }

        // With the idle pool empty, the same key-selection rules apply but always create fresh
        // handlers.
        if (useTaskKey) {
            if (!TextUtils.isEmpty(strKeyForModel)) {
                startNewHandlerWithKey(context, listenerKey, downloadStatusChangeListener, downloadModel, strKeyForModel);
                return;
            }
            String strKeyForModel3 = TaskKeyResolver.getInstance().buildFileName(downloadModel);

            if (TextUtils.isEmpty(strKeyForModel3)) {
                startNewHandler(context, listenerKey, downloadStatusChangeListener, downloadModel);
                return;
            }
            startNewHandlerWithKey(context, listenerKey, downloadStatusChangeListener, downloadModel, strKeyForModel3);
            if ((downloadModel instanceof AdDownloadModel adModel)) {
                if (TextUtils.isEmpty(adModel.getTaskKey())) {
                    adModel.setTaskKey(strKeyForModel3);
                    return;
                }
                return;
            }
            return;
        }
        startNewHandler(context, listenerKey, downloadStatusChangeListener, downloadModel);
    }

    private void startNewHandler(Context context, int listenerKey, DownloadStatusChangeListener downloadStatusChangeListener, DownloadModel downloadModel) {
        if (downloadModel == null) {
            return;
        }
        // Entered from startDownload, from startFromIdleOrNew when the pool has emptied, or from
        // startNewHandlerWithKey's keyless sibling path.
        AdDownloadHandler newHandler = new AdDownloadHandlerImpl();

        newHandler.addStatusListenerForContext(context).addStatusListener(listenerKey, downloadStatusChangeListener).setDownloadModelForHandler(downloadModel).startTask();
        // Stored under the URL only after startTask has run, so other lookups see only a started
        // handler.
        activeHandlers.put(downloadModel.getDownloadUrl(), newHandler);
    }

    /**
     * Synchronized on this instance, like startIdleHandlerWithKey, so among these two methods the
     * size check and remove(0) happen together. If the pool has drained since startDownload
     * checked it, the call falls through to a new handler.
     */
    private synchronized void startFromIdleOrNew(Context context, int listenerKey, DownloadStatusChangeListener downloadStatusChangeListener, DownloadModel downloadModel) {
        if (idleHandlers.size() > 0) {
            // Takes the oldest entry, because recycleTask appends to the end.
            AdDownloadHandler idleHandlerRemove = idleHandlers.remove(0);

            idleHandlerRemove.addStatusListenerForContext(context).addStatusListener(listenerKey, downloadStatusChangeListener).setDownloadModelForHandler(downloadModel).startTask();
            activeHandlers.put(downloadModel.getDownloadUrl(), idleHandlerRemove);
        } else {
            startNewHandler(context, listenerKey, downloadStatusChangeListener, downloadModel);
        }
    }

    public void notifyDownloadFinished(DownloadInfo downloadInfo) {
        // Dispatch iterates a snapshot of the copy-on-write list, so a listener added during a
        // round is not called until the next event.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    if (listener instanceof DownloadEventListener) {
                        ((DownloadEventListener) listener).onDownloadFinished(downloadInfo);
                    } else if (listener instanceof SoftReference) {
                        SoftReference softRef = (SoftReference) listener;

                        // A cleared soft reference yields null, which fails instanceof, so that
                        // listener is skipped and its entry stays in the list.
                        if (softRef.get() instanceof DownloadEventListener) {
                            ((DownloadEventListener) softRef.get()).onDownloadFinished(downloadInfo);
                        }
                    }
                }
            }
        });
    }

    public void notifyDownloadProgress(DownloadInfo downloadInfo, String packageName) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    if (listener instanceof DownloadEventListener) {
                        ((DownloadEventListener) listener).onDownloadProgress(downloadInfo, packageName);
                    } else if (listener instanceof SoftReference) {
                        SoftReference softRef = (SoftReference) listener;

                        if (softRef.get() instanceof DownloadEventListener) {
                            ((DownloadEventListener) softRef.get()).onDownloadProgress(downloadInfo, packageName);
                        }
                    }
                }
            }
        });
    }

    /**
     * The string argument is forwarded unchanged to onDownloadFailed.
     */
    public void notifyDownloadFailed(DownloadInfo downloadInfo, BaseException baseException, String str) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    if (listener instanceof DownloadEventListener) {
                        ((DownloadEventListener) listener).onDownloadFailed(downloadInfo, baseException, str);
                    } else if (listener instanceof SoftReference) {
                        SoftReference softRef = (SoftReference) listener;

                        if (softRef.get() instanceof DownloadEventListener) {
                            ((DownloadEventListener) softRef.get()).onDownloadFailed(downloadInfo, baseException, str);
                        }
                    }
                }
            }
        });
    }

    /**
     * Controller and event config may be null and reach listeners as given.
     */
    public void notifyDownloadClick(DownloadModel downloadModel, @Nullable DownloadController downloadController, @Nullable DownloadEventConfig downloadEventConfig) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    if (listener instanceof DownloadEventListener) {
                        ((DownloadEventListener) listener).onDownloadClick(downloadModel, downloadController, downloadEventConfig);
                    } else if (listener instanceof SoftReference) {
                        SoftReference softRef = (SoftReference) listener;

                        if (softRef.get() instanceof DownloadEventListener) {
                            ((DownloadEventListener) softRef.get()).onDownloadClick(downloadModel, downloadController, downloadEventConfig);
                        }
                    }
                }
            }
        });
    }

    public void notifyDownloadStart(DownloadInfo downloadInfo, String packageName) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    if (listener instanceof DownloadEventListener) {
                        ((DownloadEventListener) listener).onDownloadStart(downloadInfo, packageName);
                    } else if (listener instanceof SoftReference) {
                        SoftReference softRef = (SoftReference) listener;

                        if (softRef.get() instanceof DownloadEventListener) {
                            ((DownloadEventListener) softRef.get()).onDownloadStart(downloadInfo, packageName);
                        }
                    }
                }
            }
        });
    }

    /**
     * Exposes the same main-looper handler that the notify methods post to.
     */
    public Handler getHandler() {
        return mainHandler;
    }

    public AdDownloadHandlerImpl getTaskByUrl(String url) {
        // Returns null when no handlers are active or the URL is empty.
        if (activeHandlers != null && activeHandlers.size() != 0 && !TextUtils.isEmpty(url)) {
            boolean useTaskKey = DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{34430, 24, 23, 18, 10, 27, 12, 33, 26, 17, 9, 16, 18, 17, 31, 26, 33, 11, 12, 18, 33, 21, 27, 7}), 0) == 1;
            AdDownloadHandler adDownloadHandler;

            if (useTaskKey) {
                String taskKey = TaskKeyResolver.getInstance().resolveFileName(url);

                // In key mode this falls back to the URL when resolution is empty, matching how
                // startDownload stored such handlers.
                adDownloadHandler = activeHandlers.get(TextUtils.isEmpty(taskKey) ? url : taskKey);
            } else {
                adDownloadHandler = activeHandlers.get(url);
            }
            // Only the concrete AdDownloadHandlerImpl is returned; any other implementation yields
            // null.
            if (adDownloadHandler instanceof AdDownloadHandlerImpl) {
                return (AdDownloadHandlerImpl) adDownloadHandler;
            }
        }
        return null;
    }

    private synchronized void startIdleHandlerWithKey(Context context, int listenerKey, DownloadStatusChangeListener downloadStatusChangeListener, DownloadModel downloadModel, String taskKey) {
        if (idleHandlers.size() > 0) {
            AdDownloadHandler idleHandlerRemove = idleHandlers.remove(0);

            // The task key is set as the handler's file name before startTask, so the handler
            // starts with it.
            idleHandlerRemove.addStatusListenerForContext(context).addStatusListener(listenerKey, downloadStatusChangeListener).setDownloadModelForHandler(downloadModel).setFileName(taskKey).startTask();
            activeHandlers.put(taskKey, idleHandlerRemove);
            // The mapping is added after the map entry. recycleTask undoes both with remove and
            // removeByFileName.
            TaskKeyResolver.getInstance().addMapping(taskKey, downloadModel.getDownloadUrl());
        } else {
            startNewHandlerWithKey(context, listenerKey, downloadStatusChangeListener, downloadModel, taskKey);
        }
    }

    private void startNewHandlerWithKey(Context context, int listenerKey, DownloadStatusChangeListener downloadStatusChangeListener, DownloadModel downloadModel, String taskKey) {
        if (downloadModel == null) {
            return;
        }
        AdDownloadHandler newHandler = new AdDownloadHandlerImpl();

        // Same chain as startNewHandler, plus setFileName(taskKey). The handler is stored under
        // the key rather than the URL.
        newHandler.addStatusListenerForContext(context).addStatusListener(listenerKey, downloadStatusChangeListener).setDownloadModelForHandler(downloadModel).setFileName(taskKey).startTask();
        activeHandlers.put(taskKey, newHandler);
        TaskKeyResolver.getInstance().addMapping(taskKey, downloadModel.getDownloadUrl());
    }

    public void recycleTask(String url, int listenerKey) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean useTaskKey = DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{11414, 240, 255, 250, 226, 243, 228, 201, 242, 249, 225, 248, 250, 249, 247, 242, 201, 227, 228, 250, 201, 253, 243, 239}), 0) == 1;
        // Resolved the same way as in startDownload, so the handler is found under the key it was
        // stored with.
        String taskKey = TaskKeyResolver.getInstance().resolveFileName(url);

        AdDownloadHandler adDownloadHandlerRemove;

        if (useTaskKey && !TextUtils.isEmpty(taskKey)) {
            adDownloadHandlerRemove = activeHandlers.get(taskKey);
        } else {
            adDownloadHandlerRemove = activeHandlers.get(url);
        }
        if (adDownloadHandlerRemove != null) {
            // The handler moves to the idle pool only when removeStatusListener returns true;
            // otherwise it stays in the active map.
            if (adDownloadHandlerRemove.removeStatusListener(listenerKey)) {
                // Added to idle before removal from the active map, so the handler briefly sits in
                // both.
                idleHandlers.add(adDownloadHandlerRemove);
                if (useTaskKey && !TextUtils.isEmpty(taskKey)) {
                    activeHandlers.remove(taskKey);
                    TaskKeyResolver.getInstance().removeByFileName(taskKey);
                } else {
                    activeHandlers.remove(url);
                }
            }
            // Cleanup is attempted whenever a handler was found, even if it stayed active, and
            // throttling keeps it to one sweep per five minutes.
            cleanupThrottled();
        }
    }

    public void setTaskPaused(String url, boolean paused) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean useTaskKey = DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{62319, 9, 6, 3, 27, 10, 29, 48, 11, 0, 24, 1, 3, 0, 14, 11, 48, 26, 29, 3, 48, 4, 10, 22}), 0) == 1;
        String taskKey = TaskKeyResolver.getInstance().resolveFileName(url);

        AdDownloadHandler adDownloadHandler;

        if (useTaskKey && !TextUtils.isEmpty(taskKey)) {
            adDownloadHandler = activeHandlers.get(taskKey);
        } else {
            adDownloadHandler = activeHandlers.get(url);
        }
        if (adDownloadHandler != null) {
            // The paused flag goes straight to cancelOrDelete. An unknown URL or key does nothing.
            adDownloadHandler.cancelOrDelete(paused);
        }
    }

    public void bindTaskConfig(String url, long adId, int downloadType, DownloadEventConfig downloadEventConfig, DownloadController downloadController) {
        // Both convenience overloads delegate to bindTaskConfigFull and pass null for the
        // listeners they omit.
        bindTaskConfigFull(url, adId, downloadType, downloadEventConfig, downloadController, null, null);
    }

    public void bindTaskConfigWithListener(String url, long adId, int downloadType, DownloadEventConfig downloadEventConfig, DownloadController downloadController, IDownloadButtonClickListener iDownloadButtonClickListener) {
        bindTaskConfigFull(url, adId, downloadType, downloadEventConfig, downloadController, null, iDownloadButtonClickListener);
    }

    public void bindTaskConfigFull(String url, long adId, int downloadType, DownloadEventConfig downloadEventConfig, DownloadController downloadController, OnItemClickListener onItemClickListener, IDownloadButtonClickListener iDownloadButtonClickListener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean useTaskKey = DownloadConfigs.getExtraJson().optInt(decrypt_string.decrypt(new int[]{6766, 8, 7, 2, 26, 11, 28, 49, 10, 1, 25, 0, 2, 1, 15, 10, 49, 27, 28, 2, 49, 5, 11, 23}), 0) == 1;
        String taskKey = TaskKeyResolver.getInstance().resolveFileName(url);

        AdDownloadHandler adDownloadHandler;

        if (useTaskKey && !TextUtils.isEmpty(taskKey)) {
            adDownloadHandler = activeHandlers.get(taskKey);
        } else {
            adDownloadHandler = activeHandlers.get(url);
        }
        if (adDownloadHandler != null) {
            // The setters run before handleActionType, so the handler has the ad id, configs and
            // listeners before acting on the download type. Null arguments are passed through as
            // given.
            adDownloadHandler.setDownloadId(adId).setEventConfigForHandler(downloadEventConfig).setDownloadControllerForHandler(downloadController).setItemClickListener(onItemClickListener).setButtonClickListener(iDownloadButtonClickListener).handleActionType(downloadType);
        }
    }

    public void addListener(DownloadEventListener listener) {
        // Null listeners are ignored. Duplicates are not checked, so a listener added twice is
        // called twice per event.
        if (listener != null) {
            // The settings switch defaults to false, which means strong references. With soft
            // references the garbage collector may clear a listener under memory pressure, after
            // which dispatch skips it.
            boolean useSoftReference = DownloadSettings.getDefault().getBoolean(decrypt_string.decrypt(new int[]{59534, 232, 231, 246, 209, 226, 231, 253, 250, 235, 224, 235, 252, 209, 225, 225, 227}), false);

            if (useSoftReference) {
                listeners.add(new SoftReference<>(listener));
            } else {
                listeners.add(listener);
            }
        }
    }
}
