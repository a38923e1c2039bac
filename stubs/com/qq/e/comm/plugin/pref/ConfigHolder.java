// Stand-in for the GDT SDK's holder of global and per-placement settings.
package com.qq.e.comm.plugin.pref;

import com.qq.e.comm.plugin.adinfo.AdMonitorInfo;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.config4.AdItem2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();
    private volatile AdSettings2 settings = new AdSettings2(null);
    private final Map<Integer, AdSettings2> placementSettings = new ConcurrentHashMap<>();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public int getInt(String key, int defaultValue) {
        return settings.getInt(key, defaultValue);
    }

    /**
     * Placement values are not kept by placement id here, so the global settings answer.
     */
    public int getIntFor(String posId, String key, int defaultValue) {
        return settings.getInt(key, defaultValue);
    }

    public int getPosInt(String posId, String key, int defaultValue) {
        return getIntFor(posId, key, defaultValue);
    }

    public int getInt(String posId, String key, int defaultValue) {
        return getIntFor(posId, key, defaultValue);
    }

    /**
     * The given settings' value for the key when they have it, otherwise the global one.
     */
    public int resolveInt(AdSettings2 own, String key, int defaultValue) {
        if (own != null && own.has(key)) {
            return own.getInt(key, defaultValue);
        }
        return getInt(key, defaultValue);
    }

    public AdSettings2 getSettings() {
        return settings;
    }

    public AdSettings2 getAdSettings() {
        return getSettings();
    }

    public void setSettings(AdSettings2 settings) {
        this.settings = settings;
    }

    /**
     * The placement's own settings when they were stored, otherwise the global ones.
     */
    public AdSettings2 getSettingsFor(int adId) {
        AdSettings2 own = placementSettings.get(adId);
        return own != null ? own : settings;
    }

    /**
     * Monitor urls configured for the ad type are added to the ad's monitor info.
     */
    public void apply(AdMonitorInfo monitorInfo, AdItem2 adItem) {
        if (monitorInfo == null || adItem == null) {
            return;
        }
        String url = settings.getString("monitor_" + adItem.getType(), null);
        if (url != null) {
            monitorInfo.urls.add(url);
        }
    }

    public void putSettings(int adId, AdSettings2 settings) {
        placementSettings.put(adId, settings);
    }
}
