/*
 * Resolves per-download configuration values, falling back to the app-wide JSON returned by
 * Downloader2.getJsonSettings. Each instance wraps the JSON parsed from a download's setting
 * string. Numeric, string, array and object lookups read its top level, while boolean lookups read
 * a nested object plus an optional default, then a static nested global object and its default.
 * Keys that hostSettings flags with 1 are always read from the global side. Instances are cached
 * per download id in an LRU map, with lastSettings as a one-entry shortcut checked before it; when
 * globalEnabled is set, every factory returns the shared EMPTY instance.
 */
package com.ss.android.socialbase.downloader.settings;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.query.LruLinkedHashMap;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadSettings {
    /**
     * Default for boolean lookups taken from the nested global object, or null when that object or
     * its flag key is missing; set by loadGlobalSettings.
     */
    private static Boolean globalDefault;
    private static JSONObject globalSettings;
    /**
     * Keys whose value is 1 here are forced to the global value by isGlobalFlag, ignoring any
     * per-download JSON.
     */
    private static JSONObject hostSettings;

    /**
     * Nested object inside rawSettings, read only by getBoolean; null when rawSettings is null or
     * when the nested key is flagged global or missing.
     */
    @Nullable
    private final JSONObject settingsObject;
    private static final LruLinkedHashMap<Integer, DownloadSettings> cache = new LruLinkedHashMap<>(16, 16);
    /**
     * Shared instance with no per-download JSON, whose lookups all go straight to the global side.
     * getOrCreateSettings also caches it under ids and overwrites its downloadId.
     */
    private static final DownloadSettings EMPTY = new DownloadSettings(null);
    /**
     * When true, per-download settings are never parsed or cached.
     */
    private static boolean globalEnabled = false;
    /**
     * Last instance handed out or stored; read and written without the cache lock as a fast path
     * for repeated lookups.
     */
    private static DownloadSettings lastSettings = null;

    /**
     * Default for boolean keys missing from settingsObject; null when the nested object lacks the
     * flag key or that key is forced global.
     */
    @Nullable
    private final Boolean settingOverride;

    private final JSONObject rawSettings;
    private int downloadId;

    static {
        // Runs once at class load; a later loadGlobalSettings call replaces the static fields and
        // discards values written by setGlobalFlag.
        loadGlobalSettings();
    }

    private DownloadSettings(@Nullable JSONObject jSONObject) {
        Boolean override;
        this.rawSettings = jSONObject;
        JSONObject nestedSettings = null;
        if (jSONObject != null) {
            String decrypt = decrypt_string.decrypt(new int[]{37938, 80, 71, 85, 84, 91, 74});
            // If the nested key is itself forced global, settingsObject stays null and every
            // boolean lookup falls through to the global side.
            if (!isGlobalFlag(decrypt)) {
                nestedSettings = jSONObject.optJSONObject(decrypt);
                if (nestedSettings != null) {
                    String decrypt2 = decrypt_string.decrypt(new int[]{13923, 7, 6, 5, 2, 22, 15, 23});
                    if (nestedSettings.has(decrypt2) && !isGlobalFlag(decrypt2)) {
                        override = Boolean.valueOf(nestedSettings.optInt(decrypt2, 0) == 1);
                        this.settingsObject = nestedSettings;
                        this.settingOverride = override;
                        return;
                    }
                }
            }
        }
        // Also reached when the nested object exists but lacks the flag key; the object is then
        // still kept as settingsObject, and only settingOverride is null.
        override = null;
        this.settingsObject = nestedSettings;
        this.settingOverride = override;
    }

    @NonNull
    public static JSONObject getGlobalSettings() {
        return Downloader2.getJsonSettings();
    }

    public static boolean isGlobalFlag(String key) {
        JSONObject jSONObject = hostSettings;
        return jSONObject != null && jSONObject.optInt(key, 0) == 1;
    }

    public static void loadGlobalSettings() {
        JSONObject settings = Downloader2.getJsonSettings();
        String decrypt = decrypt_string.decrypt(new int[]{38040, 252, 241, 235, 249, 250, 244, 253, 199, 236, 249, 235, 243, 199, 235, 253, 236, 236, 241, 246, 255});
        boolean enabled = true;
        // Only the value 1 turns the switch on; a missing key or any other number leaves it off.
        if (settings.optInt(decrypt, 0) != 1) {
            enabled = false;
        }
        globalEnabled = enabled;
        hostSettings = settings.optJSONObject(decrypt_string.decrypt(new int[]{54700, 200, 197, 223, 205, 206, 192, 201, 200, 243, 216, 205, 223, 199, 243, 199, 201, 213, 223}));
        JSONObject optJSONObject = settings.optJSONObject(decrypt_string.decrypt(new int[]{7984, 82, 69, 87, 86, 89, 72}));
        globalSettings = optJSONObject;
        // Same rule as the constructor: a missing nested object or flag key gives null, otherwise
        // the flag is true only for 1.
        globalDefault = (optJSONObject == null || !optJSONObject.has(decrypt_string.decrypt(new int[]{33379, 7, 6, 5, 2, 22, 15, 23}))) ? null : Boolean.valueOf(optJSONObject.optInt(decrypt_string.decrypt(new int[]{33379, 7, 6, 5, 2, 22, 15, 23}), 0) == 1);
    }

    @NonNull
    public static DownloadSettings getDefault() {
        return EMPTY;
    }

    public JSONArray getJSONArray(String key) {
        JSONObject jSONObject = this.rawSettings;
        // The per-download value wins only when present and not forced global; otherwise the
        // top-level global JSON is used. The object and typed getters below follow the same rule.
        if (jSONObject != null && jSONObject.has(key) && !isGlobalFlag(key)) {
            return this.rawSettings.optJSONArray(key);
        }
        return getGlobalSettings().optJSONArray(key);
    }

    public JSONObject getJSONObject(String key) {
        JSONObject jSONObject = this.rawSettings;
        if (jSONObject != null && jSONObject.has(key) && !isGlobalFlag(key)) {
            return this.rawSettings.optJSONObject(key);
        }
        return getGlobalSettings().optJSONObject(key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        JSONObject jSONObject = this.settingsObject;
        // Lookup order is the per-download nested key, then settingOverride, then the global
        // nested key, then globalDefault, then defaultValue. Example: a key absent from the
        // download's nested object with settingOverride true returns true, even if the global
        // nested object holds 0 for it. A key forced global skips both per-download steps.
        if (jSONObject != null && !isGlobalFlag(key)) {
            if (this.settingsObject.has(key)) {
                // Only 1 counts as true; a present key holding 0, 2 or any other number gives
                // false.
                return this.settingsObject.optInt(key, defaultValue ? 1 : 0) == 1;
            }
            Boolean bool = this.settingOverride;
            if (bool != null) {
                return bool.booleanValue();
            }
        }
        JSONObject jSONObject2 = globalSettings;
        if (jSONObject2 != null) {
            if (jSONObject2.has(key)) {
                return globalSettings.optInt(key, defaultValue ? 1 : 0) == 1;
            }
            Boolean bool2 = globalDefault;
            if (bool2 != null) {
                return bool2.booleanValue();
            }
        }
        return defaultValue;
    }

    public String getString(String key) {
        // Falls back to a fixed default string when neither JSON has the key.
        return getStringOrDefault(key, decrypt_string.decrypt(new int[]{42946}));
    }

    private static DownloadSettings loadSettingsById(int downloadId) {
        Context context;
        DownloadSettings parsed;
        DownloadSettings downloadSettings = EMPTY;
        // EMPTY when per-download settings are disabled, the app context is missing or the
        // download is unknown.
        if (globalEnabled || (context = Downloader2.getAppContext()) == null) {
            return downloadSettings;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(context).getDownloadInfo(downloadId);
        return (downloadInfo == null || (parsed = parseSettings(downloadInfo)) == null) ? downloadSettings : parsed;
    }

    public static void setGlobalFlag(String key, boolean value) {
        try {
            // Writes only the nested global object read by getBoolean, creating it if absent; JSON
            // errors are swallowed.
            if (globalSettings == null) {
                globalSettings = new JSONObject();
            }
            globalSettings.put(key, value ? 1 : 0);
        } catch (JSONException unused) {
        }
    }

    @NonNull
    public static DownloadSettings getSettings(int downloadId) {
        return getOrCreateSettings(downloadId, null);
    }

    public int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    public static void removeSettings(int downloadId) {
        DownloadSettings last = lastSettings;
        // Clears the shortcut first, so the fast path in getOrCreateSettings cannot return the
        // removed instance.
        if (last != null && last.downloadId == downloadId) {
            lastSettings = null;
        }
        LruLinkedHashMap<Integer, DownloadSettings> settingsCache = cache;
        synchronized (settingsCache) {
            settingsCache.remove(Integer.valueOf(downloadId));
        }
    }

    @NonNull
    public static DownloadSettings getSettingsFor(@Nullable DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return EMPTY;
        }
        return getOrCreateSettings(downloadInfo.getId(), downloadInfo);
    }

    /**
     * Reuses an instance that already wraps the same JSON object, so one object is never wrapped
     * twice; that instance's id is moved to downloadId.
     */
    public static void putSettings(int downloadId, JSONObject settingsJson) {
        // JSON is matched by reference, not by content: the global object itself and JSON already
        // wrapped are both recognised this way.
        if (settingsJson == null || settingsJson == getGlobalSettings() || globalEnabled) {
            return;
        }
        LruLinkedHashMap<Integer, DownloadSettings> settingsCache = cache;
        synchronized (settingsCache) {
            DownloadSettings downloadSettings = null;
            DownloadSettings last = lastSettings;
            // A matched instance is moved to the new id; any cache entry under its previous id
            // still points to the same instance, now carrying the new downloadId.
            if (last != null && last.rawSettings == settingsJson) {
                downloadSettings = lastSettings;
                downloadSettings.downloadId = downloadId;
            } else {
                Iterator<DownloadSettings> it = settingsCache.values().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    DownloadSettings next = it.next();
                    if (next.rawSettings == settingsJson) {
                        next.downloadId = downloadId;
                        downloadSettings = next;
                        break;
                    }
                }
                if (downloadSettings == null) {
                    downloadSettings = new DownloadSettings(settingsJson);
                    downloadSettings.downloadId = downloadId;
                }
                lastSettings = downloadSettings;
            }
            settingsCache.put(Integer.valueOf(downloadId), downloadSettings);
        }
    }

    private static DownloadSettings getOrCreateSettings(int downloadId, @Nullable DownloadInfo downloadInfo) {
        DownloadSettings settings;
        DownloadSettings last = lastSettings;
        // Fast path without locking: a repeated lookup for the same id returns the shortcut
        // instance.
        if (last != null && last.downloadId == downloadId) {
            return last;
        }
        LruLinkedHashMap<Integer, DownloadSettings> settingsCache = cache;
        synchronized (settingsCache) {
            settings = settingsCache.get(Integer.valueOf(downloadId));
        }
        // On a miss the result is cached even when it is EMPTY, so a download whose info could not
        // be loaded keeps EMPTY until removeSettings or putSettings replaces the entry.
        if (settings == null) {
            if (downloadInfo == null) {
                settings = loadSettingsById(downloadId);
            } else {
                settings = parseSettings(downloadInfo);
            }
            synchronized (settingsCache) {
                settingsCache.put(Integer.valueOf(downloadId), settings);
            }
        }
        // Sets the id on the instance it returns, EMPTY included, so the shortcut matches this id
        // on the next call.
        settings.downloadId = downloadId;
        lastSettings = settings;
        return settings;
    }

    private static DownloadSettings parseSettings(DownloadInfo downloadInfo) {
        if (globalEnabled) {
            return EMPTY;
        }
        try {
            String downloadSettingString = downloadInfo.getDownloadSettingString();
            // An empty setting string or JSON that fails to parse yields EMPTY; the exception is
            // printed, not thrown.
            if (!TextUtils.isEmpty(downloadSettingString)) {
                JSONObject jSONObject = new JSONObject(downloadSettingString);
                return new DownloadSettings(jSONObject);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return EMPTY;
    }

    public boolean isEnabled(String key) {
        return getBoolean(key, false);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        JSONObject jSONObject = this.rawSettings;
        if (jSONObject != null && jSONObject.has(key) && !isGlobalFlag(key)) {
            return this.rawSettings.optInt(key, defaultValue);
        }
        return getGlobalSettings().optInt(key, defaultValue);
    }

    public long getLongOrDefault(String key, long defaultValue) {
        JSONObject jSONObject = this.rawSettings;
        if (jSONObject != null && jSONObject.has(key) && !isGlobalFlag(key)) {
            return this.rawSettings.optLong(key, defaultValue);
        }
        return getGlobalSettings().optLong(key, defaultValue);
    }

    public double getDoubleOrDefault(String key, double defaultValue) {
        JSONObject jSONObject = this.rawSettings;
        if (jSONObject != null && jSONObject.has(key) && !isGlobalFlag(key)) {
            return this.rawSettings.optDouble(key, defaultValue);
        }
        return getGlobalSettings().optDouble(key, defaultValue);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        JSONObject jSONObject = this.rawSettings;
        if (jSONObject != null && jSONObject.has(key) && !isGlobalFlag(key)) {
            return this.rawSettings.optString(key, defaultValue);
        }
        return getGlobalSettings().optString(key, defaultValue);
    }

    @NonNull
    public static DownloadSettings fromJson(@Nullable JSONObject settingsJson) {
        DownloadSettings downloadSettings = EMPTY;
        if (settingsJson == null || settingsJson == getGlobalSettings() || globalEnabled) {
            return downloadSettings;
        }
        DownloadSettings last = lastSettings;
        // Searches the shortcut and the cache by reference. A new instance is not cached and keeps
        // downloadId 0, so getSettings(0) returns it until the shortcut changes.
        if (last != null && last.rawSettings == settingsJson) {
            return last;
        }
        LruLinkedHashMap<Integer, DownloadSettings> settingsCache = cache;
        synchronized (settingsCache) {
            Iterator<DownloadSettings> it = settingsCache.values().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                DownloadSettings next = it.next();
                if (next.rawSettings == settingsJson) {
                    downloadSettings = next;
                    break;
                }
            }
        }
        if (downloadSettings != EMPTY) {
            lastSettings = downloadSettings;
            return downloadSettings;
        }
        DownloadSettings settings = new DownloadSettings(settingsJson);
        lastSettings = settings;
        return settings;
    }
}
