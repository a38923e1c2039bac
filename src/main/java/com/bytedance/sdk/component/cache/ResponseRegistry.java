/*
 * Holds a process-wide map from a name to its ComponentLoader, and each static helper forwards to
 * the loader for a given name. A lookup for an unknown name inserts an unbound loader, so those
 * calls do nothing until register binds a config under that name. register reuses an existing
 * loader by rebinding it, and clears that name's cached config so getInfoCached reads the new one.
 * Reporters are collected in a shared list that is never cleared here.
 */
package com.bytedance.sdk.component.cache;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.component.eventlog.api.CacheEntry;
import com.bytedance.sdk.component.eventlog.api.ConfigInfo;
import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.cache.api.Loader;
import com.bytedance.sdk.component.cache.api.Reporter;
import com.bytedance.sdk.component.log.TaggedLogger;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResponseRegistry {

    public static final ConcurrentHashMap<String, ComponentLoader> loaders = new ConcurrentHashMap<>();
    private static volatile List<Reporter> listeners = new ArrayList<>();
    /**
     * Caches only non-null configs read from loaders; register clears a name's entry whenever that
     * name is rebound.
     */
    private static ConcurrentHashMap<String, LoaderContext> configs = new ConcurrentHashMap<>();

    public static void release(String enc) {
        getOrCreateLoader(enc).clear();
    }

    /**
     * Loading is switched off on the config before load() runs; with no bound config both calls do
     * nothing.
     */
    public static void preload(String enc) {
        Log.d(decrypt_string.decrypt(new int[]{65194, 198, 197, 205, 245, 217, 222, 203, 216, 222}), decrypt_string.decrypt(new int[]{56130, 3, 38, 14, 45, 37, 15, 35, 44, 35, 37, 39, 48, 97, 49, 54, 35, 48, 54}));
        setLoadEnabled(false, enc);
        getOrCreateLoader(enc).load();
    }

    public static void stop(String enc) {
        getOrCreateLoader(enc).loadAsync();
    }

    /**
     * A miss asks the loader, creating an unbound loader if the name is new; a null result is not
     * cached, so later calls ask again.
     */
    public static LoaderContext getInfoCached(String enc) {
        LoaderContext config = configs.get(enc);
        if (config == null) {
            config = getOrCreateLoader(enc).getLoaderConfig();
            if (config != null) {
                configs.put(enc, config);
            }
        }
        return config;
    }

    public static Loader register(LoaderContext config) {
        if (config == null || TextUtils.isEmpty(config.getName()) || config.getContext() == null) {
            Log.e(decrypt_string.decrypt(new int[]{19769, 85, 86, 94, 102, 92, 75, 75, 86, 75}), decrypt_string.decrypt(new int[]{5843, 176, 188, 189, 181, 186, 180, 243, 188, 161, 243, 178, 183, 159, 188, 180, 149, 161, 188, 190, 243, 188, 161, 243, 176, 188, 189, 167, 182, 171, 167, 243, 186, 160, 243, 189, 166, 191, 191}));
            return null;
        }
        // Rebinding an existing loader keeps the instance that callers may already hold, while
        // bind replaces its listener.
        ComponentLoader loader = loaders.get(config.getName());
        if (loader == null) {
            loader = new ComponentLoader(config);
        } else {
            loader.bind(config);
        }
        loaders.put(config.getName(), loader);
        configs.remove(config.getName());
        TaggedLogger.logDebug(decrypt_string.decrypt(new int[]{20743, 110, 105, 110, 115, 39, 39, 98, 105, 99}), config);
        return loader;
    }

    /**
     * This get and put is a separate lookup and insert rather than one atomic step on the map.
     */
    public static Loader getOrCreateLoader(String enc) {
        ComponentLoader loader = loaders.get(enc);
        if (loader == null) {
            loader = new ComponentLoader();
            loaders.put(enc, loader);
        }
        return loader;
    }

    public static void setLoadRequest(ConfigInfo gzLoadRequest, String enc) {
        getOrCreateLoader(enc).setLoadRequest(gzLoadRequest);
    }

    public static void setLoadEnabled(boolean gzLoadEnabled, String enc) {
        getOrCreateLoader(enc).setLoadEnabled(gzLoadEnabled);
    }

    public static List<Reporter> getListeners() {
        return listeners;
    }

    public static void addReporter(Reporter reporter) {
        if (reporter != null) {
            listeners.add(reporter);
        }
    }

    /**
     * True when the name has no loader, or when its loader lacks any one of config, listener or
     * load info, for example a loader made only by getOrCreateLoader.
     */
    public static boolean isNotReady(String enc) {
        ComponentLoader loader = loaders.get(enc);
        return loader == null || loader.getLoaderConfig() == null || loader.getListener() == null || loader.getLoadInfo() == null;
    }

    public static void setPath(String enc, String gzTrackpath) {
        getOrCreateLoader(enc).loadByKey(gzTrackpath);
    }

    public static void loadWithParams(String enc, String gzKey, List<String> itemKeys, boolean forceRefresh, Map<String, String> params) {
        getOrCreateLoader(enc).loadWithParams(gzKey, itemKeys, forceRefresh, params);
    }

    public static void loadTask(CacheEntry item, String enc) {
        getOrCreateLoader(enc).handleEntry(item);
    }
}
