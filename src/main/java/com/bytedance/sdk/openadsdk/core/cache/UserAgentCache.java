/*
 * Keeps a user-agent string in memory and persists it, with a timestamp, through SettingsCache so
 * later reads can reuse it. setUserAgent records an explicit value and writes it back through
 * update. The two getUserAgent overloads fall back from memory to the stored value and then to the
 * user agent in AdConfig, and return a fixed fallback string when all of these are empty. The
 * AdConfig fallback is used only while setUserAgent has never accepted a value.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.bytedance.sdk.openadsdk.model.remote.config.AdConfig;
import com.bytedance.sdk.openadsdk.tools.Logger2;
import com.common.decrypt_string;

import org.json.JSONObject;

public class UserAgentCache {
    /**
     * Current value; empty means it is not yet known.
     */
    private static volatile String userAgent = "";
    /**
     * Last value parsed from storage by getUserAgent(boolean), kept even when it was stale.
     */
    private static volatile String cachedValue = "";
    /**
     * Set once an explicit value arrives; after that, AdConfig is no longer consulted.
     */
    private static volatile boolean loadAttempted = false;

    /**
     * Empty input is ignored, so it cannot clear a known value. Any exception is swallowed.
     */
    public static void setUserAgent(String userAgent) {
        try {
            if (TextUtils.isEmpty(userAgent)) {
                return;
            }

            loadAttempted = true;
            UserAgentCache.userAgent = userAgent;
            String logContent = UserAgentCache.userAgent != null ? UserAgentCache.userAgent : decrypt_string.decrypt(new int[]{255});
            Logger2.log(7, logContent);
            update();
        } catch (Throwable ex) {
        }
    }

    private static void update() {
        if (!TextUtils.isEmpty(userAgent)) {
            SettingsCache.getInstance().cacheWithTimestamp(decrypt_string.decrypt(new int[]{60428, 109, 124, 124, 83, 96, 99, 107, 83, 99, 109, 101, 104}), userAgent);
        }
    }

    public static String getUserAgent() {
        String def = decrypt_string.decrypt(new int[]{40462});
        
        if (TextUtils.isEmpty(userAgent)) {
            // Reads the stored value with an age limit of 24*60*60*1000 = 86,400,000 ms, which is
            // one day.
            userAgent = SettingsCache.getInstance().getCachedValue(decrypt_string.decrypt(new int[]{23826, 115, 98, 98, 77, 126, 125, 117, 77, 125, 115, 123, 118}), 24 * 60 * 60 * 1000L);
            String logContent = userAgent != null ? userAgent : def;
            Logger2.log(7, logContent);
        }

        if (TextUtils.isEmpty(userAgent) && !loadAttempted) {
            AdConfig adConfig = AdConfigHolder.getInstance().getAdConfig();
            if (adConfig != null && !TextUtils.isEmpty(adConfig.getUserAgent())) {
                userAgent = adConfig.getUserAgent();
                update();
            }
            String logContent = userAgent != null ? userAgent : def;
            Logger2.log(7, logContent);
        }

        // userAgent may be null if the cache lookup returned null, and the fallback string covers
        // that case.
        return userAgent != null ? userAgent : def;
    }

    public static String getUserAgent(boolean fromCache) {
        String def = decrypt_string.decrypt(new int[]{54630});
        
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }

        // With fromCache true, a value parsed on an earlier call is returned without reading
        // storage.
        if (fromCache && !TextUtils.isEmpty(cachedValue)) {
            return cachedValue;
        }

        try {
            String cacheKey = decrypt_string.decrypt(new int[]{5822, 223, 206, 206, 225, 210, 209, 217, 225, 209, 223, 215, 218});
            String result = SettingsCache.getInstance().getStringValue(cacheKey, null);
            long timestamp = 0;
            
            if (!TextUtils.isEmpty(result)) {
                // A missing field makes the JSON read throw, which the catch absorbs, so the
                // method returns the in-memory value or the fallback. If nothing is stored,
                // timestamp stays 0, so an earlier cachedValue passes the next check only when
                // fromCache is true.
                JSONObject resultObject = new JSONObject(result);
                String valueKey = decrypt_string.decrypt(new int[]{40620, 218, 205, 192, 217, 201});
                cachedValue = resultObject.getString(valueKey);
                String timeKey = decrypt_string.decrypt(new int[]{43210, 190, 163, 167, 175});
                timestamp = resultObject.getLong(timeKey);
            }

            // A stored value counts as fresh for one day unless the caller accepts any cached value
            if (!TextUtils.isEmpty(cachedValue) && (fromCache || (System.currentTimeMillis() - timestamp) < (24 * 60 * 60 * 1000L))) {
                return cachedValue;
            }

            // Reached when the stored value is empty, or is too old and fromCache is false. For
            // example, a value stored 2 hours ago gives 7,200,000 ms, under the 86,400,000 ms
            // limit, and is returned above. A value stored 25 hours ago gives 90,000,000 ms and
            // falls through to here.
            if (!loadAttempted) {
                AdConfig adConfig = AdConfigHolder.getInstance().getAdConfig();
                if (adConfig != null && !TextUtils.isEmpty(adConfig.getUserAgent())) {
                    // update persists the AdConfig value, so later reads find it in storage.
                    userAgent = adConfig.getUserAgent();
                    update();
                }
                String logContent = userAgent != null ? userAgent : def;
                Logger2.log(7, logContent);
            }
        } catch (Exception ignored) {
        }

        return userAgent != null ? userAgent : def;
    }
}
