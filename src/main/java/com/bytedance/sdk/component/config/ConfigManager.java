/*
 * Keeps one CacheConfig in the field cache and refills it from three sources: a string fetched
 * through ConfigFetcher.fetchValue (refreshConfig), a pushed JSONObject (applyConfig), and the
 * string applyConfig last saved to SharedPreferences (loadCachedConfig). All three parse through
 * parseConfig, which builds a fresh CacheConfig or returns null on any error, and cache is
 * replaced only by a non-null result. applyConfig alone merges blacklist entries, writes the
 * result to storage and reports it, all under the shared LOCK. cacheEnabled gates applyConfig and
 * loadCachedConfig but not refreshConfig, and configType picks the per-type settings from
 * ConfigProvider.
 */
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.helper.ConfigFetcher;
import com.bytedance.sdk.component.net.helper.Logger2;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager {
    /**
     * Selects the settings object from ConfigProvider (prefs name, enabled flag, hit counts) and
     * is passed through to fetchValue and reportEvent.
     */
    private int configType;
    private Context context;

    /**
     * Static, so the SharedPreferences write and ConfigFetcher.reportEvent are serialized across
     * every ConfigManager instance, not just this one.
     */
    private static final Object LOCK = new Object();
    /**
     * Only ever assigned a new CacheConfig or a non-null parseConfig result, so it is never null
     * and getCache never returns null.
     */
    private CacheConfig cache;
    /**
     * When false, applyConfig and loadCachedConfig return at once; refreshConfig still runs.
     */
    private boolean cacheEnabled = true;

    public ConfigManager(Context context, boolean cacheEnabled, int configType) {
        this.context = context;
        this.cacheEnabled = cacheEnabled;
        this.configType = configType;
        this.cache = new CacheConfig();
    }

    /**
     * Pulls the remote value and swaps it in. An empty string returns early, malformed JSON makes
     * the JSONObject constructor throw into the catch, and a null parse result is skipped, so the
     * previous cache survives every failure. Nothing here is saved to storage.
     */
    public void refreshConfig() {
        String TAG = decrypt_string.decrypt(new int[]{63185, 133, 159, 146, 146, 190, 191, 183, 184, 182, 153, 176, 191, 181, 189, 180, 163});
        try {
            // The constant 1 is passed as is, matching the constant used by reportEvent in
            // applyConfig.
            String config = ConfigFetcher.fetchValue(context, 1, configType);

            if (TextUtils.isEmpty(config)) {
                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{50659, 143, 140, 130, 135, 175, 140, 128, 130, 143, 160, 140, 141, 133, 138, 132, 165, 140, 145, 172, 151, 139, 134, 145, 179, 145, 140, 128, 134, 144, 144, 207, 195, 135, 130, 151, 130, 195, 134, 142, 147, 151, 154}));
                return;
            }

            CacheConfig cacheConfig = parseConfig(new JSONObject(config));

            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{12278, 154, 153, 151, 146, 186, 153, 149, 151, 154, 181, 153, 152, 144, 159, 145, 176, 153, 132, 185, 130, 158, 147, 132, 166, 132, 153, 149, 147, 133, 133, 218, 214, 149, 153, 152, 144, 159, 145, 204, 214}) + (cacheConfig != null ? cacheConfig.toString() : decrypt_string.decrypt(new int[]{36224, 238, 245, 236, 236})));

            if (cacheConfig != null) {
                cache = cacheConfig;
            }
        } catch (Throwable e) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{48289, 205, 206, 192, 197, 237, 206, 194, 192, 205, 226, 206, 207, 199, 200, 198, 231, 206, 211, 238, 213, 201, 196, 211, 241, 211, 206, 194, 196, 210, 210, 141, 129, 196, 217, 194, 196, 209, 213, 155, 129}) + e.getMessage());
        }
    }

    /**
     * Builds a target object from the payload, optionally merges filtered blacklist entries into
     * it, parses it and then always saves and reports the outcome in the finally block, unless
     * cacheEnabled is false.
     */
    public void applyConfig(JSONObject jsonObject) {
        String TAG = decrypt_string.decrypt(new int[]{8644, 144, 138, 135, 135, 171, 170, 162, 173, 163, 140, 165, 170, 160, 168, 161, 182});
        if (!cacheEnabled) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{9113, 241, 248, 247, 253, 245, 252, 218, 246, 247, 255, 240, 254, 218, 241, 248, 247, 254, 252, 253, 163, 185, 247, 246, 185, 244, 248, 240, 247, 201, 235, 246, 250}));
            return;
        }
        // Clears the host hit counts before parsing, so they are reset even when the payload
        // later fails.
        ConfigProvider.getInstance().getSettings(configType).clearHitCounts();

        String configStr = decrypt_string.decrypt(new int[]{62994});

        try {
            // optInt yields 0 when the key is missing or not numeric, and any value of 0 or less
            // turns the blacklist merge off.
            int frontTimeoutSeconds = jsonObject.optInt(decrypt_string.decrypt(new int[]{10063, 59, 59, 33, 42, 59, 16, 58, 61, 35, 16, 43, 38, 60, 63, 46, 59, 44, 39, 42, 61, 16, 42, 33, 46, 45, 35, 42, 43}), 0);
            boolean enableFrontBlacklist = frontTimeoutSeconds > 0;

            JSONObject frontBlacklistConfig = null;

            JSONArray arrayTargetBlackList = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{50727, 83, 83, 73, 66, 83, 120, 67, 78, 84, 87, 70, 83, 68, 79, 120, 70, 68, 83, 78, 72, 73, 84}));
            // The merge runs only when the type's settings are enabled, the value above is
            // positive and the array is present; otherwise frontBlacklistConfig stays null.
            if (ConfigProvider.getInstance().getSettings(configType).isEnabled() && enableFrontBlacklist && arrayTargetBlackList != null) {
                List<JSONObject> blackListJsonObject = new ArrayList<>();
                for (int item = 0; item < arrayTargetBlackList.length(); item++) {
                    // A non-object element or a missing inner key throws here. The outer catch
                    // then resets cache to defaults and the finally block saves the fallback
                    // configStr.
                    JSONObject allItem = (JSONObject) arrayTargetBlackList.get(item);
                    JSONObject item_obj = allItem.getJSONObject(decrypt_string.decrypt(new int[]{20152, 200, 217, 202, 217, 213}));
                    // The empty-string fallback for optString means entries without the type field
                    // are skipped instead of throwing.
                    if (item_obj.optString(decrypt_string.decrypt(new int[]{44983, 196, 210, 197, 193, 222, 212, 210, 232, 217, 214, 218, 210}), decrypt_string.decrypt(new int[]{60711})).equals(decrypt_string.decrypt(new int[]{21049, 80, 93, 90, 102, 74, 92, 85, 92, 90, 77, 80, 86, 87}))) {
                        blackListJsonObject.add(item_obj.getJSONObject(decrypt_string.decrypt(new int[]{559, 92, 91, 93, 78, 91, 74, 72, 86, 112, 70, 65, 73, 64})));
                    }
                }
                JSONObject tec_blacklist_obj = null;
                // With no matching entries tec_blacklist_obj stays null, so nothing gets nested.
                // When several entries share a key, the later entry's value overwrites the earlier
                // one.
                if (!blackListJsonObject.isEmpty()) {
                    tec_blacklist_obj = new JSONObject();
                    for (JSONObject jsonObject2 : blackListJsonObject) {
                        Iterator<String> iterator = jsonObject2.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            tec_blacklist_obj.put(key, jsonObject2.getString(key));
                        }
                    }
                }
                frontBlacklistConfig = tec_blacklist_obj;
            }

            JSONObject targetBackListJson = jsonObject.optJSONObject(decrypt_string.decrypt(new int[]{55389, 41, 51, 62, 2, 62, 50, 51, 59, 52, 58}));
            if (targetBackListJson == null && frontBlacklistConfig == null) {
                Logger2.warn(decrypt_string.decrypt(new int[]{59389, 169, 179, 190, 190, 146, 147, 155, 148, 154, 181, 156, 147, 153, 145, 152, 143}), decrypt_string.decrypt(new int[]{5576, 232, 188, 166, 171, 232, 160, 167, 187, 188, 151, 186, 173, 184, 164, 169, 171, 173, 151, 165, 169, 184, 232, 171, 167, 166, 174, 161, 175, 232, 161, 187, 232, 166, 189, 164, 164}));
            } else {
                // An empty object is created only so the merged blacklist has somewhere to be
                // nested.
                if (targetBackListJson == null) {
                    targetBackListJson = new JSONObject();
                }
                if (frontBlacklistConfig != null) {
                    targetBackListJson.put(decrypt_string.decrypt(new int[]{95, 55, 48, 44, 43, 0, 45, 58, 47, 51, 62, 60, 58, 0, 50, 62, 47}), frontBlacklistConfig);
                }
            }

            CacheConfig cacheConfig = parseConfig(targetBackListJson);

            Logger2.debug(decrypt_string.decrypt(new int[]{9041, 5, 31, 18, 18, 62, 63, 55, 56, 54, 25, 48, 63, 53, 61, 52, 35}), decrypt_string.decrypt(new int[]{65005, 133, 140, 131, 137, 129, 136, 174, 130, 131, 139, 132, 138, 174, 133, 140, 131, 138, 136, 137, 193, 205, 131, 136, 154, 174, 130, 131, 139, 132, 138, 215, 205}) + (cacheConfig != null ? cacheConfig.toString() : decrypt_string.decrypt(new int[]{8937, 135, 156, 133, 133})));

            // configStr is updated only on a successful parse, so the stored string is always one
            // that parsed or the fallback.
            if (cacheConfig != null) {
                cache = cacheConfig;
                configStr = targetBackListJson.toString();
            }
        } catch (Throwable throwable) {
            // Unlike refreshConfig, a failure here drops the old cache and resets to defaults.
            throwable.printStackTrace();
            cache = new CacheConfig();
        } finally {
            // Persist the applied config, or the default value when nothing valid was parsed
            synchronized (LOCK) {
                context.getSharedPreferences(ConfigProvider.getInstance().getSettings(configType).getPrefsName(), Context.MODE_PRIVATE)
                        .edit()
                        .putString(decrypt_string.decrypt(new int[]{18365, 201, 211, 222, 226, 222, 210, 211, 219, 212, 218, 226, 206, 201, 207}), configStr)
                        .apply();
                ConfigFetcher.reportEvent(context, 1, configStr, configType);
            }
        }
    }

    public CacheConfig getCache() {
        return cache;
    }

    /**
     * Returns a new CacheConfig, or null when anything throws, including a null jsonObject. It
     * never changes the field cache itself.
     */
    private CacheConfig parseConfig(JSONObject jsonObject) {
        final String frontConfigTitPath = decrypt_string.decrypt(new int[]{36178, 58, 61, 33, 38, 13, 32, 55, 34, 62, 51, 49, 55, 13, 63, 51, 34});
        final String filterWhiteListTitPath = decrypt_string.decrypt(new int[]{15734, 26, 25, 21, 23, 26, 41, 30, 25, 5, 2, 41, 16, 31, 26, 2, 19, 4});
        final String filterListTitPath = decrypt_string.decrypt(new int[]{25931, 59, 57, 36, 41, 46, 20, 46, 37, 42, 41, 39, 46});
        final String frontLimitConfigBg = decrypt_string.decrypt(new int[]{30312, 4, 7, 11, 9, 4, 55, 13, 6, 9, 10, 4, 13});
        try {
            CacheConfig cacheConfig = new CacheConfig();

            // Flags are set only when the key exists. Any nonzero int means true, 0 means false,
            // and a non-numeric value makes getInt throw, so the whole parse returns null.
            if (jsonObject.has(frontLimitConfigBg)) {
                cacheConfig.enabled = jsonObject.getInt(frontLimitConfigBg) != 0;
            }

            if (jsonObject.has(filterListTitPath)) {
                cacheConfig.allowAll = jsonObject.getInt(filterListTitPath) != 0;
            }

            // A missing key gives filters null, while a present but empty array gives an empty
            // map, so callers can tell "absent" from "none". Each non-empty entry maps to 0, and
            // repeated entries collapse into one key.
            if (jsonObject.has(filterWhiteListTitPath)) {
                JSONArray whiteList = jsonObject.getJSONArray(filterWhiteListTitPath);
                Map<String, Integer> hashMap = new HashMap<>();
                if (whiteList.length() > 0) {
                    for (int i = 0; i < whiteList.length(); i++) {
                        String url = whiteList.getString(i);
                        if (!TextUtils.isEmpty(url)) {
                            hashMap.put(url, 0);
                        }
                    }
                }
                cacheConfig.filters = hashMap;
            } else {
                cacheConfig.filters = null;
            }

            // Follows the same null-versus-empty rule as filters. A pair is dropped if its key or
            // its value is empty. getString throws if a key has no usable value, which fails the
            // whole parse.
            if (jsonObject.has(frontConfigTitPath)) {
                JSONObject frontConfig = jsonObject.getJSONObject(frontConfigTitPath);
                Map<String, String> hashMap = new HashMap<>();
                if (frontConfig.length() > 0) {
                    Iterator<String> itr = frontConfig.keys();
                    while (itr.hasNext()) {
                        String key = itr.next();
                        String value = frontConfig.getString(key);
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            hashMap.put(key, value);
                        }
                    }
                }
                cacheConfig.params = hashMap;
            } else {
                cacheConfig.params = null;
            }

            String limitCountKey = decrypt_string.decrypt(new int[]{37941, 71, 80, 68, 106, 65, 90, 106, 86, 91, 65});
            // Each scalar passes its current default as the optInt fallback. A missing or
            // non-numeric key therefore keeps CacheConfig's default; for example, if
            // timeoutSeconds defaults to 30 and the key is absent, it stays 30.
            cacheConfig.timeoutSeconds = jsonObject.optInt(limitCountKey, cacheConfig.timeoutSeconds);
            String limitSizeKey = decrypt_string.decrypt(new int[]{29614, 220, 203, 223, 241, 218, 193, 241, 207, 222, 199, 241, 205, 192, 218});
            cacheConfig.retryCount = jsonObject.optInt(limitSizeKey, cacheConfig.retryCount);
            String limitTimeKey = decrypt_string.decrypt(new int[]{16103, 149, 130, 150, 184, 147, 136, 184, 142, 151, 184, 132, 137, 147});
            cacheConfig.intervalMinutes = jsonObject.optInt(limitTimeKey, cacheConfig.intervalMinutes);
            String retryCountKey = decrypt_string.decrypt(new int[]{25264, 194, 213, 193, 239, 213, 194, 194, 239, 211, 222, 196});
            cacheConfig.maxBatchSize = jsonObject.optInt(retryCountKey, cacheConfig.maxBatchSize);
            String retryIntervalKey = decrypt_string.decrypt(new int[]{20562, 32, 55, 35, 13, 55, 32, 32, 13, 51, 34, 59, 13, 49, 60, 38});
            cacheConfig.priority = jsonObject.optInt(retryIntervalKey, cacheConfig.priority);
            String retryDelayKey = decrypt_string.decrypt(new int[]{45370, 72, 95, 75, 101, 95, 72, 72, 101, 83, 74, 101, 89, 84, 78});
            cacheConfig.threadCount = jsonObject.optInt(retryDelayKey, cacheConfig.threadCount);
            String timeoutKey = decrypt_string.decrypt(new int[]{40871, 210, 215, 195, 198, 211, 194, 248, 206, 201, 211, 194, 213, 209, 198, 203});
            cacheConfig.minIntervalSeconds = jsonObject.optInt(timeoutKey, cacheConfig.minIntervalSeconds);
            String maxSizeKey = decrypt_string.decrypt(new int[]{44989, 200, 205, 217, 220, 201, 216, 226, 207, 220, 211, 217, 210, 208, 226, 207, 220, 211, 218, 216});
            cacheConfig.cacheSeconds = jsonObject.optInt(maxSizeKey, cacheConfig.cacheSeconds);
            String extraConfigKey = decrypt_string.decrypt(new int[]{6853, 173, 177, 177, 181, 154, 166, 170, 161, 160, 154, 167, 169, 164, 166, 174});
            // optString falls back to the current name in the same way when the key is absent.
            cacheConfig.name = jsonObject.optString(extraConfigKey, cacheConfig.name);
            return cacheConfig;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Restores the config from the string applyConfig saved, using the same prefs name and key. It
     * never writes or reports anything, and cache is left as it was on any failure.
     */
    public void loadCachedConfig() {
        if (!cacheEnabled) return;
        String TAG = decrypt_string.decrypt(new int[]{48714, 30, 4, 9, 9, 37, 36, 44, 35, 45, 2, 43, 36, 46, 38, 47, 56});
        String CacheTitle = ConfigProvider.getInstance().getSettings(configType).getPrefsName();

        SharedPreferences sharedPreferences = context.getSharedPreferences(CacheTitle, Context.MODE_PRIVATE);
        // A null default sends a missing key into the isEmpty branch below.
        String localConfig = sharedPreferences.getString(decrypt_string.decrypt(new int[]{3881, 93, 71, 74, 118, 74, 70, 71, 79, 64, 78, 118, 90, 93, 91}), null);

        if (TextUtils.isEmpty(localConfig)) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{9349, 233, 234, 228, 225, 201, 234, 230, 228, 233, 198, 234, 235, 227, 236, 226, 191, 165, 235, 234, 165, 224, 253, 236, 246, 241, 224, 225}));
            return;
        }

        try {
            // Unparseable stored text throws from the JSONObject constructor into the catch, and a
            // null from parseConfig is simply not assigned.
            CacheConfig cacheConfig = parseConfig(new JSONObject(localConfig));
            if (cacheConfig != null) {
                cache = cacheConfig;
            }
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{40985, 117, 118, 120, 125, 85, 118, 122, 120, 117, 90, 118, 119, 127, 112, 126, 35, 57}) + (cacheConfig != null ? cacheConfig.toString() : decrypt_string.decrypt(new int[]{40114, 220, 199, 222, 222})));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{38035, 255, 252, 242, 247, 223, 252, 240, 242, 255, 208, 252, 253, 245, 250, 244, 169, 179, 246, 235, 240, 246, 227, 231, 169, 179}) + throwable.getMessage());
        }
    }
}
