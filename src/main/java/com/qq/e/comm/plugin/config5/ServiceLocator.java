/*
 * Holds process-wide handles built from an Android context and a JSON object: a NetworkInfo2, a
 * DeviceInfo, a PluginVersion, a ConfigReader and the JSON itself, plus an Environment created
 * with the instance. initialize fills them under the instance lock. Until it runs, every getter
 * except getEnvironment returns null, and updateConfig throws on the null DeviceInfo. updateConfig
 * refreshes screen info, reports one field of the JSON it is given, then reports the plugin
 * version state of the stored config. Several getters return the same object under different
 * names.
 */
package com.qq.e.comm.plugin.config5;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.plugin.core.config.PluginVersion;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.config.setting.DeviceInfo;
import com.qq.e.comm.plugin.config.setting.NetworkInfo2;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.SdkVersion;

import org.json.JSONObject;

public class ServiceLocator {

    /**
     * Volatile so that values written by setup inside the lock are visible to getters, which read
     * without locking.
     */
    private volatile Context context;
    private volatile ConfigReader settings;
    private volatile PluginVersion version;
    private volatile NetworkInfo2 loader;
    private volatile DeviceInfo stats;
    private volatile JSONObject config;
    private final Environment environment = new Environment();

    private ServiceLocator() {
    }

    private void setup(Context context, JSONObject json) {
        // Keeps the application context rather than the one passed in, though NetworkInfo2 on the
        // next line receives the caller's context.
        this.context = context.getApplicationContext();
        loader = new NetworkInfo2(json.optString(decrypt_string.decrypt(new int[]{60574, 255, 238, 238, 215, 250})), context, json.optString(decrypt_string.decrypt(new int[]{58712, 40, 54})));
        stats = new DeviceInfo(this.context);
        version = new PluginVersion(json.optInt(decrypt_string.decrypt(new int[]{22863, 63, 57})), json.optString(decrypt_string.decrypt(new int[]{59490, 17, 11, 5})));
        settings = new ConfigReader(this.context);
        // Stored last; reportAll reads this object, not the JSON later passed to updateConfig.
        this.config = json;
    }

    private void reportResult(JSONObject json) {
        if (json == null) {
            return;
        }
        // Reports the integer read from the JSON, or -1 when that key is missing or not numeric.
        EventReporter.report(1440000, null, Integer.valueOf(json.optInt(decrypt_string.decrypt(new int[]{61415, 148, 132, 149}), -1)));
    }

    private void reportInit(JSONObject json) {
    }

    public static ServiceLocator getInstance() {
        return InstanceHolder.getInstance();
    }

    private void reportExit(JSONObject json) {
    }

    // Reports when the loaded plugin version is out of range or older than the built-in one
    private void reportVersionState(JSONObject json) {
        // Result codes: a version code above 10000 gives 1; below the built-in version gives 2;
        // otherwise a positive built-in version ends without a report, and a built-in version of 0
        // or less gives 3. Example: version 1200 with built-in 1300 gives 2, 1300 with 1300
        // returns, and 500 with built-in 0 gives 3.
        int errorCode = 0;
        if (version.getVersionCode() > 10000) {
            errorCode = 1;
        } else if (version.getVersionCode() < SDKStatus.getBuildInPluginVersion()) {
            errorCode = 2;
        } else if (SDKStatus.getBuildInPluginVersion() > 0) {
            return;
        } else {
            errorCode = 3;
        }
        // The report carries one string from the stored config and the SDK version string.
        ReportParams reportParams = new ReportParams();
        reportParams.put(decrypt_string.decrypt(new int[]{47972, 9, 23, 3}), json.optString(decrypt_string.decrypt(new int[]{40466, 100, 115, 97})));
        reportParams.put(decrypt_string.decrypt(new int[]{55684, 224, 229, 240, 229}), SdkVersion.getVersion());
        EventReporter.reportWithParams(9120028, null, Integer.valueOf(errorCode), reportParams);
    }

    private void reportAll() {
        reportInit(config);
        reportVersionState(config);
        reportExit(config);
    }

    public Context getContext() {
        return context;
    }

    public NetworkInfo2 getLoader() {
        return loader;
    }

    public NetworkInfo2 getAppInfo() {
        return loader;
    }

    /**
     * Needs initialize first, because stats and version are null before then.
     */
    public void updateConfig(JSONObject json) {
        stats.initScreenInfo();
        reportResult(json);
        reportAll();
    }

    /**
     * Always returns true. A repeated call replaces every handle with a new one; the lock only
     * serializes concurrent setups.
     */
    public boolean initialize(Context context, JSONObject json) {
        synchronized (this) {
            setup(context, json);
        }
        return true;
    }

    public DeviceInfo getStats() {
        return stats;
    }

    public PluginVersion getVersion() {
        return version;
    }

    public ConfigReader getSettings() {
        return settings;
    }

    // Callers also reach the settings, device info and context under these names.
    public ConfigReader getConfigReader() {
        return settings;
    }

    public ConfigReader getConfig() {
        return settings;
    }

    public ConfigReader getSdkConfig() {
        return settings;
    }

    public ConfigReader getSettingStore() {
        return settings;
    }

    public DeviceInfo getDeviceInfo() {
        return stats;
    }

    public Context getAppContext() {
        return context;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public NetworkInfo2 getNetworkInfo() {
        return loader;
    }

    /**
     * The JVM initializes this holder class once, on its first use, so one ServiceLocator is
     * created lazily without explicit locking.
     */
    public static final class InstanceHolder {
        private static ServiceLocator instance = new ServiceLocator();

        public static ServiceLocator getInstance() {
            return instance;
        }
    }
}
