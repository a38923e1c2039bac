/*
 * Keeps a registry of config items keyed by item key and moves their values between one
 * SharedPreferences file and a server JSON object. registerItem adds items; loadAll and loadItem
 * read values from the preferences, saveAll writes every registered item in a single commit, and
 * dispatchJson hands a JSON object to the items whose key it contains. The preferences handle is
 * created on first use and then reused by every method.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.SpUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ConfigStore {
    /**
     * A key maps to a set, so several items can share one key. ConcurrentHashMap and
     * CopyOnWriteArraySet let load, save and dispatch walk the registry while other threads still
     * register items, and adding an equal item twice leaves one entry.
     */
    public static final Map<String, Set<ConfigItem>> listenersByKey = new ConcurrentHashMap<>();

    private static SharedPreferences preferences = null;

    public static <T> void registerItem(@NonNull ConfigItem<T> item) {
        String key = item.getKey();
        // An item with an empty key is never registered, so it is never loaded, saved or updated
        // from JSON.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        Set<ConfigItem> set = getListeners(key);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            listenersByKey.put(key, set);
        }
        set.add(item);
    }

    @WorkerThread
    public static synchronized boolean saveAll(Context context) {
        SharedPreferences sharedPreferences = getPreferences();
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            writeItems(editor);
            // commit writes synchronously and reports success, hence the worker-thread use; false
            // is also returned when no preferences could be obtained.
            return editor.commit();
        }
        return false;
    }

    @WorkerThread
    public static synchronized void loadAll(Context context) {
        SharedPreferences sharedPreferences = getPreferences();
        if (sharedPreferences != null) {
            readItems(sharedPreferences);
        }
    }

    @Nullable
    private static Set<ConfigItem> getListeners(String key) {
        return TextUtils.isEmpty(key) ? null : listenersByKey.get(key);
    }

    public static void dispatchJson(JSONObject json) {
        if (json == null) {
            return;
        }
        for (String key : listenersByKey.keySet()) {
            Set<ConfigItem> set = listenersByKey.get(key);
            // Only keys present at the top level of the JSON are dispatched; each item then
            // receives the whole object and reads its own key from it.
            if (set == null || set.isEmpty() || !json.has(key)) {
                continue;
            }
            for (ConfigItem item : set) {
                if (item != null) {
                    item.updateFromJson(json);
                }
            }
        }
    }

    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            // Cached after the first non-null result; if SpUtils returns null, the lookup is tried
            // again on the next call.
            preferences = SpUtils.getSharedPreferences(decrypt_string.decrypt(new int[]{64516, 111, 119, 101, 96, 119, 96, 111, 91, 103, 107, 106, 98, 109, 99}));
        }
        return preferences;
    }

    private static void writeItems(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        for (String key : listenersByKey.keySet()) {
            Set<ConfigItem> set = listenersByKey.get(key);
            if (set == null || set.isEmpty()) {
                continue;
            }
            for (ConfigItem item : set) {
                if (item != null) {
                    item.writeTo(editor);
                }
            }
        }
    }

    private static void readItems(SharedPreferences sharedPreferences) {
        if (sharedPreferences == null) {
            return;
        }
        for (String key : listenersByKey.keySet()) {
            Set<ConfigItem> set = listenersByKey.get(key);
            if (set == null || set.isEmpty()) {
                continue;
            }
            for (ConfigItem item : set) {
                if (item != null) {
                    try {
                        item.readFrom(sharedPreferences);
                    } catch (Exception e) {
                        // A failing item is logged and skipped, so the remaining items still load.
                        Logger2.printStackTraceOnly(e);
                    }
                }
            }
        }
    }

    /**
     * Not synchronized, unlike loadAll; getConfigValue calls it for one item before the full load
     * has run.
     */
    public static void loadItem(Context context, ConfigItem<?> item) {
        if (item == null) {
            return;
        }
        SharedPreferences sharedPreferences = getPreferences();
        if (sharedPreferences != null) {
            try {
                item.readFrom(sharedPreferences);
            } catch (Exception e) {
                Logger2.printStackTraceOnly(e);
            }
        }
    }
}
