/*
 * Picks the JSON configuration string for an ad type and caches its parsed form for key lookups.
 * getConfigJson uses the primary source when TypeGate allows the type and the fallback source
 * otherwise, then dispatches on the ad type to the matching getter. getConfigValue parses that
 * string once per type into a shared HashMap, without synchronization.
 */
package com.qq.e.comm.plugin.dynamic;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdItem2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {
    private static final ConfigSource fallbackSource = new FallbackConfigSource();
    private static final ConfigSource primarySource = new PrimaryConfigSource();
    /**
     * Parsed objects are never refreshed, so a later change in TypeGate's answer does not affect
     * an ad type that was already parsed.
     */
    private static final Map<AdItem2, JSONObject> jsonCache = new HashMap<>(6);

    public interface ConfigSource {
        String getBannerConfig();

        String getInterstitialConfig();

        String getSplashConfig();

        String getUnifiedBannerConfig();

        String getUnifiedInterstitialConfig();

        String getRewardVideoConfig();

        String getNativeConfig();
    }

    public static String getConfigJson(AdItem2 adType) {
        ConfigSource configSource;
        if (TypeGate.isTypeAllowed(adType)) {
            configSource = primarySource;
        } else {
            configSource = fallbackSource;
        }
        switch (adType) {
            case SPLASH:
                return configSource.getSplashConfig();
            case INTERSTITIAL:
                return configSource.getInterstitialConfig();
            case BANNER:
                return configSource.getBannerConfig();
            case UNIFIED_BANNER:
                return configSource.getUnifiedBannerConfig();
            case REWARDVIDEOAD:
                return configSource.getRewardVideoConfig();
            case UNIFIED_INTERSTITIAL_FULLSCREEN:
                return configSource.getUnifiedInterstitialConfig();
            case NATIVE:
                return configSource.getNativeConfig();
            default:
                // Ad types without a case get a fixed string here rather than null.
                return decrypt_string.decrypt(new int[]{13018, 161, 167});
        }
    }

    public static String getConfigValue(AdItem2 adType, String key) {
        JSONObject json = jsonCache.get(adType);
        if (json == null) {
            try {
                // An unparseable string is cached as an empty object, after which every key
                // returns optString's empty string.
                json = new JSONObject(getConfigJson(adType));
            } catch (JSONException e) {
                json = new JSONObject();
            }
            jsonCache.put(adType, json);
        }
        return json.optString(key);
    }
}
