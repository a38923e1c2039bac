// Stand-in for the GDT SDK's settings lookup (placement settings first, then the SDK settings).
package com.qq.e.comm.plugin.pref;

import android.text.TextUtils;

import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

public class LocalConfigStore {

    /**
     * The SDK settings' value for the key in the given scope; the fallback when that is empty.
     */
    public static String readString(String key, String scope, String defaultValue, String fallback) {
        ConfigReader reader = ServiceLocator.getInstance().getSettings();
        String value = reader == null ? null : reader.getStringOr(key, scope, defaultValue);
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * The placement settings' value for the key, then the SDK settings' value for the placement.
     */
    public static int getInt(String key, String posId, int defaultValue, AdSettings2 settings) {
        if (settings != null && settings.has(key)) {
            return settings.getInt(key, defaultValue);
        }
        ConfigReader reader = ServiceLocator.getInstance().getSettings();
        return reader == null ? defaultValue : reader.getIntWithDefault(key, posId, defaultValue);
    }

    /**
     * The SDK settings' value for the key in the given scope.
     */
    public static int getInt(String key, String scope, int defaultValue) {
        return readCount(key, scope, defaultValue);
    }

    public static int readCount(String key, String posId, int defaultValue, AdSettings2 settings) {
        return getInt(key, posId, defaultValue, settings);
    }

    /**
     * The SDK settings' value for the key in the given scope.
     */
    public static int readCount(String key, String scope, int defaultValue) {
        ConfigReader reader = ServiceLocator.getInstance().getSettings();
        return reader == null ? defaultValue : reader.getIntWithDefault(key, scope, defaultValue);
    }

    public static String readString(String key, String scope, String defaultValue, AdSettings2 settings) {
        if (settings != null && settings.has(key)) {
            return settings.getString(key, defaultValue);
        }
        ConfigReader reader = ServiceLocator.getInstance().getSettings();
        return reader == null ? defaultValue : reader.getStringOr(key, scope, defaultValue);
    }

    public static int readCount(String key, String scope, String defaultValue, int fallback) {
        try {
            return Integer.parseInt(readString(key, scope, defaultValue, (String) null));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static int readFlag(String key, String scope, String defaultValue, int fallback) {
        return readCount(key, scope, defaultValue, fallback);
    }

    /**
     * Values kept on the device per app and placement, in the plugin's preferences.
     */
    private static String localKey(String key, String appId, String posId) {
        return appId + "_" + posId + "_" + key;
    }

    public static String getString(String key, String appId, String posId, String defaultValue) {
        return com.qq.ads.comm.plugin.util.PrefsHelper.getStringPref(localKey(key, appId, posId), defaultValue);
    }

    public static int getInt(String key, String appId, String posId, int defaultValue) {
        return com.qq.ads.comm.plugin.util.PrefsHelper.getIntPref(localKey(key, appId, posId), defaultValue);
    }

    /**
     * The placement settings' value for the key when they have it, otherwise the stored one.
     */
    public static int getIntWithExtra(String key, String appId, String posId, int defaultValue, AdSettings2 settings) {
        if (settings != null && settings.has(key)) {
            return settings.getInt(key, defaultValue);
        }
        return getInt(key, appId, posId, defaultValue);
    }

    public static Editor edit() {
        return new Editor();
    }

    public static class Editor {

        public Editor putInt(com.qq.e.comm.plugin.adinfo.AdInfo3 ad, String appId, String key, int value) {
            com.qq.ads.comm.plugin.util.PrefsHelper.putIntPref(localKey(key, appId, ad.getPosId()), value);
            return this;
        }

        public Editor putString(com.qq.e.comm.plugin.adinfo.AdInfo3 ad, String appId, String key, String value) {
            com.qq.ads.comm.plugin.util.PrefsHelper.putStringPref(localKey(key, appId, ad.getPosId()), value);
            return this;
        }

        /**
         * Each value is written as it is put.
         */
        public void apply() {
        }
    }
}
