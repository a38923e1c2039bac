/*
 * Routes load, entry and key requests for one named configuration either straight to a local
 * handler or, across processes, to one of two providers. Every public entry point first checks
 * that the config, its load info, context and executor exist. If the config is not multi-process,
 * or canLoad accepts the current process, work goes to the StatsKeys listener or to LoadRouter.
 * Otherwise the matching apply method picks ComponentProvider or ComponentProvider2 by the load
 * info's mode. That step runs on the load info's executor when the caller is on the main thread,
 * and inline otherwise. bind must run before these calls do anything, since the no-argument
 * constructor leaves config and listener null.
 */
package com.bytedance.sdk.component.cache;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.ConfigInfo;
import com.bytedance.sdk.component.eventlog.api.EventCipher;
import com.bytedance.sdk.component.cache.api.LoadListener;
import com.bytedance.sdk.component.cache.api.Loader;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.net.api.http.Uploader;
import com.bytedance.sdk.component.eventlog.core.config.StatsKeys;
import com.bytedance.sdk.component.report.impl.process.provider.ComponentProvider;
import com.bytedance.sdk.component.report.impl.process.provider.ComponentProvider2;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.bytedance.sdk.component.report.LoadRouter;
import com.bytedance.sdk.component.storage.sqlite.DatabaseManager;
import com.bytedance.sdk.component.net.response.PriorityTask;
import com.bytedance.sdk.component.net.response.SignedResponseHandler;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.common.decrypt_string;

import java.util.List;
import java.util.Map;

public class ComponentLoader implements Loader {

    private Context appContext;
    private LoaderContext config;
    private LoadListener listener;

    /**
     * Shared across every loader and created lazily by getInstance; volatile so the double-checked
     * locking there publishes a fully built object.
     */
    private static volatile Uploader<CacheEntry> instance;

    // Mode 1 asks the load info; other modes check the process, defaulting to true on failure.
    private boolean canLoad(Context context, EventCipher info) {
        if (context == null || info == null) {
            return false;
        }
        if (info.getMode() == 1) {
            return info.isLocalProcess();
        } else {
            try {
                return ProcessUtils.isMainProcess(context);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            return true;
        }
    }

    private boolean isMainThread() {
        return java.lang.Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public ComponentLoader() {
    }

    public ComponentLoader(LoaderContext config) {
        setConfig(config);
    }

    /**
     * The first check skips locking once the handler exists, and the second check inside the lock
     * stops two threads that both saw null from building two SignedResponseHandler objects.
     */
    public static Uploader<CacheEntry> getInstance() {
        if (instance == null) {
            synchronized (ComponentLoader.class) {
                if (instance == null) {
                    instance = new SignedResponseHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public LoaderContext getLoaderConfig() {
        return config == null ? null : config;
    }

    @Override
    public EventCipher getLoadInfo() {
        if (config == null) {
            return null;
        }
        return config.getLoadInfo();
    }

    @Override
    public LoadListener getListener() {
        return listener;
    }

    @Override
    public void clear() {
        // Uses whatever config is bound, which may still be null for a loader made with the
        // no-argument constructor.
        LoadRouter.getInstance(config).flush();
    }

    public void setConfig(LoaderContext loaderConfig) {
        bind(loaderConfig);
    }

    @Override
    public void setLoadRequest(ConfigInfo loadRequest) {
        if (config != null) {
            // A null request is replaced with DatabaseManager.instance, so the config never
            // receives null here; without a bound config the call does nothing.
            config.setLoadRequest(loadRequest == null ? DatabaseManager.instance : loadRequest);
        }
    }

    @Override
    public void setLoadEnabled(boolean loadEnabled) {
        if (config != null) {
            config.setLoadEnabled(loadEnabled);
        }
    }

    /**
     * The config must not be null, because its context is read at once. Each call also replaces
     * the listener with a new StatsKeys built from the new config, so state held by the previous
     * listener is not carried over.
     */
    public void bind(LoaderContext config) {
        this.config = config;
        appContext = config.getContext();
        listener = new StatsKeys(config);
    }

    @Override
    public void loadAsync() {
        if (config == null) {
            return;
        }
        final EventCipher info = config.getLoadInfo();
        if (info == null || config.getContext() == null || info.getExecutor() == null) {
            return;
        }
        // When the config is not multi-process, no process check is made and the listener handles
        // the call here.
        if (!config.isMultiProcess()) {
            if (listener != null) {
                listener.loadAsync();
            }
            return;
        }
        if (canLoad(config.getContext(), info)) {
            if (listener != null) {
                listener.loadAsync();
            }
            return;
        }
        // On the main thread the provider call is handed to the executor, so it does not block the
        // UI thread; on any other thread it runs inline.
        if (isMainThread()) {
            info.getExecutor().execute(new PriorityTask(decrypt_string.decrypt(new int[]{13042, 129, 134, 157, 130})) {

                @Override
                public void run() {
                    applyLoadMode(info.getMode());
                }
            });
        } else {
            applyLoadMode(info.getMode());
        }

    }

    @Override
    public void load() {
        // This logs before the null check, so the config it passes may be null.
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{3192, 61, 14, 29, 22, 12, 53, 13, 20, 12, 17, 45, 12, 17, 20, 11, 88, 11, 12, 25, 10, 12}), config);

        if (config == null) {
            return;
        }

        final EventCipher info = config.getLoadInfo();
        if (info == null || config.getContext() == null || info.getExecutor() == null) {
            return;
        }

        if (!config.isMultiProcess()) {
            if (listener != null) {
                listener.load();
            }
            return;
        }

        if (canLoad(config.getContext(), info)) {
            if (listener != null) {
                listener.load();
            }
            return;
        }

        // Same routing as loadAsync, except that the remote path goes through applyUnloadMode
        // rather than applyLoadMode.
        if (isMainThread()) {
            info.getExecutor().execute(new PriorityTask(decrypt_string.decrypt(new int[]{62941, 174, 169, 188, 175, 169})) {

                @Override
                public void run() {
                    TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{20977, 165, 165, 180, 137, 148, 146, 132, 133, 158, 131, 209, 130, 133, 144, 131, 133}), config);
                    applyUnloadMode(info.getMode());
                }
            });
        } else {
            applyUnloadMode(info.getMode());
        }
    }

    @Override
    public void handleEntry(final CacheEntry cacheEntry) {
        loadTask(cacheEntry);
    }

    /**
     * Modes 0 and 2 share ComponentProvider and mode 1 uses ComponentProvider2; any other mode
     * makes no call.
     */
    private void applyLoadMode(int mode) {
        switch (mode) {
            case 0:
            case 2:
                ComponentProvider.notifyCacheChanged(config);
                break;
            case 1:
                ComponentProvider2.notifyCacheChanged(config);
                break;
        }
    }

    private void applyUnloadMode(int mode) {
        switch (mode) {
            case 0:
            case 2:
                ComponentProvider.notifyReady(config);
                break;
            case 1:
                ComponentProvider2.notifyReady(config);
                break;
        }
    }

    private void loadTask(final CacheEntry info) {
        // Unlike the other entry points, this one also needs a listener, because both local paths
        // call listener.handleEntry. A loader that was never bound logs an error and stops here.
        if (config == null || listener == null) {
            Log.e(decrypt_string.decrypt(new int[]{5857, 141, 142, 134, 190, 132, 147, 147, 142, 147}), decrypt_string.decrypt(new int[]{40837, 225, 236, 246, 245, 228, 241, 230, 237, 165, 224, 243, 224, 235, 241, 165, 230, 234, 235, 227, 236, 226, 200, 228, 235, 228, 226, 224, 247, 165, 236, 246, 165, 235, 240, 233, 233}));
            return;
        }
        final EventCipher info2 = config.getLoadInfo();
        // A null entry is dropped here together with the missing-config cases, so neither the
        // listener nor a provider ever receives null.
        if (info == null || info2 == null || config.getContext() == null || info2.getExecutor() == null) {
            return;
        }

        if (!config.isMultiProcess()) {
            listener.handleEntry(info);
            return;
        }

        final boolean canLoad = canLoad(config.getContext(), info2);
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{44928, 228, 233, 243, 240, 225, 244, 227, 232, 197, 246, 229, 238, 244, 160, 237, 225, 233, 238, 208, 242, 239, 227, 229, 243, 243, 186}) + canLoad, config);
        if (canLoad) {
            listener.handleEntry(info);
            return;
        }

        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{6237, 46, 40, 63, 125, 41, 53, 47, 56, 60, 57, 125, 57, 52, 46, 45, 60, 41, 62, 53, 103}) + isMainThread(), config);
        if (isMainThread()) {
            info2.getExecutor().execute(new PriorityTask(decrypt_string.decrypt(new int[]{43758, 138, 135, 157, 158, 143, 154, 141, 134, 171, 152, 139, 128, 154})) {

                @Override
                public void run() {
                    applyResult(info, info2.getMode());
                }
            });
        } else {
            applyResult(info, info2.getMode());
        }
    }

    /**
     * Forwards the entry with the bound config. Modes 0 and 2 go to ComponentProvider and mode 1
     * to ComponentProvider2.
     */
    private void applyResult(final CacheEntry info, int mode) {
        switch (mode) {
            case 0:
            case 2:
                ComponentProvider.notifyDownload(info, config);
                break;
            case 1:
                ComponentProvider2.notifyDownload(info, config);
                break;
        }

    }

    @Override
    public void loadWithParams(String gzKey, List<String> itemKeys, boolean forceRefresh, Map<String, String> params) {
        if (config == null) {
            Log.e(decrypt_string.decrypt(new int[]{60704, 76, 79, 71, 127, 69, 82, 82, 79, 82}), decrypt_string.decrypt(new int[]{8616, 220, 218, 201, 203, 195, 136, 203, 199, 198, 206, 193, 207, 229, 201, 198, 201, 207, 205, 218, 136, 193, 219, 136, 198, 221, 196, 196}));
            return;
        }

        final EventCipher info = config.getLoadInfo();
        if (info == null || config.getContext() == null || info.getExecutor() == null) {
            return;
        }
        // The request is dropped while the load info reports it is disabled, and this check comes
        // before any key or item validation.
        if (!info.isEnabled()) {
            return;
        }
        final String key = gzKey;
        final List<String> items = itemKeys;

        // Mode 1 needs at least one item key but ignores gzKey. Mode 0 needs both a non-empty key
        // and items: for example, key "" with items ["a"] returns here. Other modes pass with no
        // check.
        if (info.getMode() == 1) {
            if (items == null || items.isEmpty()) {
                return;
            }
        } else if (info.getMode() == 0) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            if (items == null || items.isEmpty()) {
                return;
            }
        }

        final boolean refresh = forceRefresh;
        final Map<String, String> p = params;

        // Only this local LoadRouter path receives params. The provider path below carries key,
        // items and the refresh flag alone.
        if (!config.isMultiProcess() || canLoad(config.getContext(), info)) {
            LoadRouter.getInstance(config).send(key, items, refresh, p);
            return;
        }

        if (isMainThread()) {
            info.getExecutor().execute(new PriorityTask(decrypt_string.decrypt(new int[]{54958, 218, 220, 207, 205, 197, 232, 207, 199, 194, 203, 202})) {

                @Override
                public void run() {
                    applyBatch(key, items, refresh, info.getMode());
                }
            });
        } else {
            applyBatch(key, items, refresh, info.getMode());
        }
    }

    /**
     * Here only mode 0 maps to ComponentProvider and mode 1 to ComponentProvider2; mode 2, which
     * the other apply methods treat like 0, makes no call.
     */
    private void applyBatch(String gzKey, List<String> itemKeys, boolean forceRefresh, int mode) {
        switch (mode) {
            case 0:
                ComponentProvider.notifyBatch(gzKey, itemKeys, forceRefresh, config);
                break;
            case 1:
                ComponentProvider2.notifyBatch(gzKey, itemKeys, forceRefresh, config);
                break;
        }
    }

    @Override
    public void loadByKey(String gzKey) {
        if (config == null) {
            TaggedLogger.logError(decrypt_string.decrypt(new int[]{20576, 12, 15, 7, 63, 5, 18, 18, 15, 18}), decrypt_string.decrypt(new int[]{56494, 218, 220, 207, 205, 197, 232, 207, 199, 194, 203, 202, 251, 220, 194, 221, 142, 205, 193, 192, 200, 199, 201, 227, 207, 192, 207, 201, 203, 220, 142, 199, 221, 142, 192, 219, 194, 194}), config);
            return;
        }

        final EventCipher info = config.getLoadInfo();
        if (info == null || config.getContext() == null || info.getExecutor() == null) {
            return;
        }
        if (!info.isEnabled()) {
            return;
        }
        final String key = gzKey;
        // Only mode 0 rejects an empty key; mode 1 and other modes pass a null or empty key on to
        // sendAll or the provider.
        if (info.getMode() == 0) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
        }

        if (!config.isMultiProcess() || canLoad(config.getContext(), info)) {
            LoadRouter.getInstance(config).sendAll(key);
            return;
        }

        if (isMainThread()) {
            info.getExecutor().execute(new PriorityTask(decrypt_string.decrypt(new int[]{23806, 138, 140, 159, 157, 149, 184, 159, 151, 146, 155, 154})) {
                @Override
                public void run() {
                    applyKey(key, info.getMode());
                }
            });
        } else {
            applyKey(key, info.getMode());
        }
    }

    /**
     * As in applyBatch, mode 2 and any mode other than 0 or 1 make no provider call.
     */
    private void applyKey(String gzKey, int mode) {
        switch (mode) {
            case 0:
                ComponentProvider.notifyEvent(gzKey, config);
                break;
            case 1:
                ComponentProvider2.notifyEvent(gzKey, config);
                break;
        }
    }
}
