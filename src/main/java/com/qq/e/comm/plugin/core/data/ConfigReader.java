/*
 * Keeps several layers of settings and answers each lookup from the first layer that has a
 * non-null value. The constructor loads the local text file, the remote record, the file cache and
 * the extend config in that order and only then sets initialized. Because of that, a remote record
 * read at startup is not pushed into EdgeAnalyticsConfig until syncRemoteConfig or
 * setRemoteFromFile runs. Global lookups and per-source lookups walk different layer orders, and a
 * per-source miss falls back to the global walk. Setters save through ConfigFiles before replacing
 * the in-memory layer, and placement info lives in a concurrent map keyed by placement id.
 */
package com.qq.e.comm.plugin.core.data;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsConfig;
import com.qq.e.comm.plugin.storage.ReportConfigManager;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ConfigReader {

    /**
     * Filled only through putValue and putValueWithSource. It ranks below fileConfig and fileCache
     * in lookups, so a file value for the same key hides a value put here.
     */
    private final JsonConfig memoryCache;
    private final JsonRecord defaultConfig;
    private final CloudConfig cloudConfig;
    private final DefaultConfig defaultCache;
    public ExtendConfig extendConfig;
    public JsonRecord remoteConfig;
    public JsonConfig fileCache;
    public String cacheName;
    private String localConfig;
    private Context context;
    private JsonConfig fileConfig;
    private boolean initialized;
    private String dirName;
    private String keyPrefix = decrypt_string.decrypt(new int[]{3686});
    private String configKey;
    /**
     * ConcurrentHashMap rejects null keys and values, which is why setPlacementInfo checks both
     * before touching it.
     */
    private final Map<String, JSONObject> placementInfo = new ConcurrentHashMap<>();


    public ConfigReader(Context context) {
        this.context = context;
        this.fileConfig = new JsonConfig();
        this.memoryCache = new JsonConfig();
        this.defaultConfig = new DefaultConfig2();
        this.extendConfig = new ExtendConfig();
        this.cloudConfig = new CloudConfig();
        this.defaultCache = new DefaultConfig();
        this.dirName = FileUtil.appendDefaultPath(decrypt_string.decrypt(new int[]{
                5038, 203, 241, 223, 223, 241, 205, 193, 195, 241, 221, 203, 218, 218, 199, 192, 201
        }));

        // Order matters here: loadRemoteConfig runs while initialized is still false, so
        // setRemoteConfig stores the record without applying it.
        loadLocalConfig();
        loadRemoteConfig();
        loadFileCache();
        loadExtendConfig();
        initialized = true;
    }

    /**
     * Joins prefix, a decoded separator and the item's suffix; a null item throws
     * NullPointerException.
     */
    public static String buildKey(String prefix, AdItem2 item) {
        return prefix + decrypt_string.decrypt(new int[]{30397, 226}) + item.getKeySuffix();
    }

    private void setFileCache(String name, JsonConfig config) {
        this.cacheName = name;
        this.fileCache = config;
    }

    /**
     * The cache name is not kept; only the config is replaced.
     */
    private void setExtendConfig(String cacheName, ExtendConfig config) {
        this.extendConfig = config;
    }

    private void setRemoteConfig(String configKey, JsonRecord config) {
        this.configKey = configKey;
        this.remoteConfig = config;

        // Applying with clearFirst wipes the existing report matches and edge-analytics values
        // before loading this record's keys.
        if (initialized && config != null) {
            applyJson(config.getJson(), true);
        }
    }

    private void touchKey(String key) {
    }

    private void loadFileCache() {
        // A null pair leaves fileCache null, which every lookup checks for.
        ConfigFiles.Pair<JsonConfig> cacheFile = ConfigFiles.readFileConfig(this.context);
        if (cacheFile != null) {
            setFileCache(cacheFile.getKey(), cacheFile.getValue());
        } else {
            GDTLogger.d(decrypt_string.decrypt(new int[]{
                    22964, 248, 219, 213, 208, 148, 248, 219, 215, 213, 216, 148, 240, 241, 226, 148, 247, 216, 219,
                    193, 208, 148, 199, 209, 192, 192, 221, 218, 211, 148, 210, 213, 221, 216
            }));
        }
    }

    private void loadExtendConfig() {
        ConfigFiles.Pair<ExtendConfig> extendFile = ConfigFiles.readExtendConfig(this.context);
        if (extendFile != null) {
            setExtendConfig(extendFile.getKey(), extendFile.getValue());
        } else {
            GDTLogger.d(decrypt_string.decrypt(new int[]{
                    43180, 224, 195, 205, 200, 140, 224, 195, 207, 205, 192, 140, 232, 233, 250, 140, 239, 192, 195,
                    217, 200, 140, 223, 201, 216, 216, 197, 194, 203, 140, 202, 205, 197, 192
            }));
        }
    }

    private void loadRemoteConfig() {
        ConfigFiles.Pair<JsonRecord> remoteFile = ConfigFiles.readRemoteConfig(this.context);
        if (remoteFile != null) {
            setRemoteConfig(remoteFile.getKey(), remoteFile.getValue());
        } else {
            GDTLogger.d(decrypt_string.decrypt(new int[]{
                    23629, 1, 34, 44, 41, 109, 1, 34, 46, 44, 33, 109, 30, 9, 6, 109, 14, 33, 34, 56, 41, 109, 62, 40,
                    57, 57, 36, 35, 42, 109, 43, 44, 36, 33
            }));
        }
    }

    private void loadLocalConfig() {
        File configDir;

        try {
            // getDir creates the directory when missing. If it throws, localConfig becomes null
            // and the file read is skipped.
            configDir = this.context.getDir(this.dirName, Context.MODE_PRIVATE);
        } catch (Throwable e) {
            this.localConfig = null;
            GDTLogger.d(decrypt_string.decrypt(new int[]{
                    5428, 125, 123, 20, 113, 76, 87, 81, 68, 64, 93, 91, 90, 20, 67, 92, 93, 88, 81, 20, 88, 91, 85,
                    80, 93, 90, 83, 20, 71, 65, 93, 80
            }));
            return;
        }

        File localConfigFile = new File(configDir, decrypt_string.decrypt(new int[]{
                25652, 83, 80, 64, 107, 71, 65, 93, 80
        }));

        // A failed read also leaves localConfig null rather than a stale value.
        try {
            String localConfig = FileUtil.readFileAsString(localConfigFile);
            this.localConfig = localConfig;
        } catch (Throwable e) {
            this.localConfig = null;
            GDTLogger.d(decrypt_string.decrypt(new int[]{
                    5428, 125, 123, 20, 113, 76, 87, 81, 68, 64, 93, 91, 90, 20, 67, 92, 93, 88, 81, 20, 88, 91, 85,
                    80, 93, 90, 83, 20, 71, 65, 93, 80
            }));
        }
    }

    public int getInt(String key, int defaultValue) {
        touchKey(key);
        Object value = getValue(key);
        // Only an Integer counts: a stored String "5" or a Long returns the default. The
        // instanceof test alone already rejects null.
        return value != null && value instanceof Integer ? (Integer) value : defaultValue;
    }

    public int getIntWithDefault(String key, String source, int defaultValue) {
        Object value = getValueBySource(key, source);
        return value != null && value instanceof Integer ? (Integer) value : defaultValue;
    }

    /**
     * An empty or null key returns null. A layer holding null falls through to the next one, and a
     * throw in any layer is logged and returns null without trying the rest.
     */
    public Object getValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        try {
            Object cached = EdgeAnalyticsConfig.getCachedValue(key, (String) null);
            if (cached != null) {
                return cached;
            }

            cached = this.defaultCache.get(key);
            if (cached != null) {
                return cached;
            }

            if (this.fileConfig != null) {
                cached = this.fileConfig.get(key);
                if (cached != null) {
                    return cached;
                }
            }

            if (this.fileCache != null) {
                cached = this.fileCache.get(key);
                if (cached != null) {
                    return cached;
                }
            }

            if (this.memoryCache != null) {
                cached = this.memoryCache.get(key);
                if (cached != null) {
                    return cached;
                }
            }

            if (this.remoteConfig != null) {
                cached = this.remoteConfig.get(key);
                if (cached != null) {
                    return cached;
                }
            }

            if (this.defaultConfig != null) {
                // The last layer's answer is returned as is, even when it is null.
                return this.defaultConfig.get(key);
            }
        } catch (Throwable e) {
            GDTLogger.d(decrypt_string.decrypt(new int[]{
                    44211, 246, 203, 208, 214, 195, 199, 218, 220, 221, 147, 218, 221, 147, 192, 214, 199, 199, 218,
                    221, 212, 254, 210, 221, 210, 212, 214, 193, 157, 212, 214, 199, 147, 224, 214, 199, 199, 218, 221,
                    212, 147, 213, 220, 193, 147, 216, 214, 202
            }));
        }

        return null;
    }

    /**
     * An empty source means the global walk. Otherwise source groups are tried first, but
     * remoteConfig and defaultCache have no per-source lookup here and are reached only through
     * the final getValue.
     */
    public Object getValueBySource(String key, String source) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        if (TextUtils.isEmpty(source)) {
            return getValue(key);
        }

        try {
            Object cached = EdgeAnalyticsConfig.getCachedValue(key, source);
            if (cached != null) {
                return cached;
            }

            // cloudConfig holds the groups written by updateFromJson under their key.
            cached = this.cloudConfig.get(key, source);
            if (cached != null) {
                return cached;
            }

            if (this.extendConfig != null) {
                cached = this.extendConfig.get(key, source);
                if (cached != null) {
                    return cached;
                }
            }

            if (this.fileConfig != null) {
                cached = this.fileConfig.getFromGroup(key, source);
                if (cached != null) {
                    return cached;
                }
            }

            if (this.fileCache != null) {
                cached = this.fileCache.getFromGroup(key, source);
                if (cached != null) {
                    return cached;
                }
            }

            if (this.memoryCache != null) {
                cached = this.memoryCache.getFromGroup(key, source);
                if (cached != null) {
                    return cached;
                }
            }

            // A miss in every group falls back to the global value, so a global setting applies to
            // a source that has no override of its own.
            return getValue(key);
        } catch (Throwable e) {
            GDTLogger.d(decrypt_string.decrypt(new int[]{
                    40723, 86, 107, 112, 118, 99, 103, 122, 124, 125, 51, 122, 125, 51, 96, 118, 103, 103, 122, 125,
                    116, 94, 114, 125, 114, 116, 118, 97, 61, 116, 118, 103, 85, 124, 97, 67, 127, 114, 112, 118, 126,
                    118, 125, 103
            }));
        }

        return null;
    }

    public String getCacheName() {
        return this.cacheName;
    }

    public String getStringOr(String key, String source, String defaultValue) {
        Object value = getValueBySource(key, source);
        // toString turns non-string values into text, so an Integer 3 becomes "3".
        return value == null ? defaultValue : value.toString();
    }

    public void putValue(String key, Object value) {
        this.memoryCache.put(key, value);
    }

    public void putValueWithSource(String key, Object value, String group) {
        this.memoryCache.putInGroup(key, value, group);
    }

    public void updateFromJson(String key, JSONObject jsonObject) {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{
                11581, 89, 84, 78, 77, 81, 92, 68, 29, 94, 82, 83, 91, 84, 90, 29, 24, 78
        }), new Object[]{jsonObject});
        // A null object clears both the default layer and this key's cloud group.
        if (jsonObject == null) {
            this.defaultCache.update((JSONObject) null);
            this.cloudConfig.update(key, (JSONObject) null);
        } else {
            // optJSONObject yields null when the member is missing or not an object, so those
            // layers receive null just as in the null branch.
            this.defaultCache.update(jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{25970, 19, 2, 2})));
            this.cloudConfig.update(key, jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{
                    11, 123, 103, 106, 104, 110, 102, 110, 101, 127
            })));
        }
    }

    /**
     * A null or empty object does nothing, not even clearing.
     */
    public final void applyJson(JSONObject json, boolean clearFirst) {
        if (json != null && json.length() != 0) {
            try {
                // Clearing first drops keys absent from the new object; without clearFirst, old
                // keys stay and matching keys are overwritten.
                if (clearFirst) {
                    ReportConfigManager.clearMatched();
                    EdgeAnalyticsConfig.clearAll();
                }

                Iterator<String> keys = json.keys();

                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns non-string values into text. A throw mid-loop leaves earlier
                    // keys stored and only logs the error.
                    String value = json.optString(key);
                    ReportConfigManager.markMatchedKey(value);
                    EdgeAnalyticsConfig.storeConfig(key, value);
                }

            } catch (Throwable e) {
                Logger2.logThrowable(decrypt_string.decrypt(new int[]{
                        32907, 251, 234, 249, 248, 238, 200, 231, 228, 254, 239, 216, 239, 224, 216, 238, 255, 255,
                        226, 229, 236, 248, 171, 238, 249, 249, 228, 249
                }), e);
            }
        }
    }

    public Object getCloudValue(String key) {
        return this.cloudConfig.get(key);
    }

    public String getConfigKey() {
        return this.configKey;
    }

    public String getStringOrDefault(String key, String defaultValue) {
        touchKey(key);
        Object value = getValue(key);
        return value == null ? defaultValue : value.toString();
    }

    public String getDirName() {
        return this.dirName;
    }

    public String getString(String key) {
        touchKey(key);
        Object value = getValue(key);
        return value == null ? null : value.toString();
    }

    public String getString(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    public int getInteger(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public int getInt(String key, String source, int defaultValue) {
        return getIntWithDefault(key, source, defaultValue);
    }

    public int getIntForPos(String key, String posId, int defaultValue) {
        return getIntWithDefault(key, posId, defaultValue);
    }

    public int getPosInt(String key, String posId, int defaultValue) {
        return getIntWithDefault(key, posId, defaultValue);
    }

    public int getPlacementInt(String key, String placementId, int defaultValue) {
        return getIntWithDefault(key, placementId, defaultValue);
    }

    public String getPlacementString(String key, String placementId) {
        return getStringOr(key, placementId, null);
    }

    public String getStringValue(String key, String defaultValue) {
        return this.getStringOr(key, null, defaultValue);
    }

    public String getKeyPrefix() {
        return this.keyPrefix;
    }

    public void loadCacheFile(String cacheName, String encodedValue) {
        // The in-memory cache is replaced only after saving succeeds. A decode failure after a
        // good save leaves disk and memory out of step until the next load.
        if (ConfigFiles.save(this.context, cacheName, encodedValue)) {
            try {
                this.setFileCache(cacheName, new JsonConfig(ConfigFiles.decode(encodedValue)));
            } catch (UnsupportedEncodingException e) {
                Logger2.logThrowable(e.getMessage(), e);
            }
        }
    }

    public String getLocalConfig() {
        return this.localConfig;
    }

    public void loadFileConfig(String encodedValue) {
        try {
            JsonConfig newConfig = new JsonConfig();
            // An empty value installs an empty layer, which clears this layer.
            if (!TextUtils.isEmpty(encodedValue)) {
                String bytes = ConfigFiles.decode(encodedValue);
                newConfig = new JsonConfig(bytes);
            }

            // Assigned only after parsing finishes, so a failure keeps the previous layer.
            this.fileConfig = newConfig;
        } catch (Throwable e) {
            GDTLogger.d(decrypt_string.decrypt(new int[]{
                    49220, 1, 60, 39, 33, 52, 48, 45, 43, 42, 100, 51, 44, 45, 40, 33, 100, 49, 52, 32, 37, 48, 33,
                    100, 7, 43, 42, 48, 33, 60, 48, 100, 23, 33, 48, 48, 45, 42, 35
            }));
        }
    }

    public void setExtendFromFile(String cacheName, String encodedValue) {
        // Both name and value empty means clear; if either is non-empty, the value is saved and
        // decoded.
        if (!TextUtils.isEmpty(cacheName) || !TextUtils.isEmpty(encodedValue)) {
            if (ConfigFiles.saveExtend(this.context, cacheName, encodedValue)) {
                try {
                    this.setExtendConfig(cacheName, new ExtendConfig(ConfigFiles.decode(encodedValue)));
                } catch (UnsupportedEncodingException e) {
                    Logger2.logThrowable(e.getMessage(), e);
                }

            }
        } else {
            // Resets the layer in memory as well, so lookups stop seeing the old extend values at
            // once.
            ConfigFiles.clear(this.context);
            this.extendConfig = new ExtendConfig();
        }
    }

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }

    public void setRemoteFromFile(String cacheName, String encodedValue) {
        // After construction initialized is true, so a successful save also applies the new record
        // through applyJson with clearing.
        if (ConfigFiles.saveRemote(this.context, cacheName, encodedValue)) {
            try {
                this.setRemoteConfig(cacheName, new JsonRecord(ConfigFiles.decode(encodedValue)));
            } catch (UnsupportedEncodingException e) {
                Logger2.logThrowable(e.getMessage(), e);
            }
        }
    }

    /**
     * Memory is updated before the write, and write failures are not reported. Unlike
     * loadLocalConfig, a getDir failure here is not caught.
     */
    public void setLocalConfig(String configValue) {
        this.localConfig = configValue;
        File dir = this.context.getDir(this.dirName, Context.MODE_PRIVATE);
        FileUtil.writeStringQuietly(
                new File(dir, decrypt_string.decrypt(new int[]{
                        18842, 253, 254, 238, 197, 233, 239, 243, 254
                })), configValue);
    }

    /**
     * Pushes the current remote record, such as the one loaded during construction, into
     * EdgeAnalyticsConfig with clearing; nothing happens when there is no record.
     */
    public void syncRemoteConfig() {
        if (this.remoteConfig != null) {
            this.applyJson(this.remoteConfig.getJson(), true);
        }
    }

    /**
     * The info last stored for a placement id, or null.
     */
    public JSONObject getPlacementInfo(String pid) {
        return pid == null ? null : this.placementInfo.get(pid);
    }

    /**
     * Stores a placement's config from its cached page file, as setPlacementInfo does.
     */
    public void putConfig(String pid, JSONObject config) {
        setPlacementInfo(pid, config);
    }

    /**
     * A null info drops what was stored for the placement id.
     */
    public void setPlacementInfo(String pid, JSONObject info) {
        // A null id is ignored, because the concurrent map cannot take a null key.
        if (pid == null) {
            return;
        }
        if (info == null) {
            this.placementInfo.remove(pid);
        } else {
            this.placementInfo.put(pid, info);
        }
    }


    /** Whether ad videos start on their own; no setting key feeds it here. */
    public boolean autoPlay;

    public boolean isAutoPlay() {
        return autoPlay;
    }
}
