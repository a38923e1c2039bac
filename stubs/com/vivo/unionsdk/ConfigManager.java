// Stand-in for the vivo union SDK's persistent settings store.
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigManager {
    private static final String PREFS = "union_config";
    private static ConfigManager sInstance;
    private final SharedPreferences prefs;
    private SharedPreferences.Editor transaction;

    private ConfigManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ConfigManager(context);
        }
        return sInstance;
    }

    private SharedPreferences.Editor editor() {
        return transaction != null ? transaction : prefs.edit();
    }

    private void commit(SharedPreferences.Editor editor) {
        if (editor != transaction) {
            editor.apply();
        }
    }

    public synchronized void beginTransaction() {
        transaction = prefs.edit();
    }

    public synchronized void endTransaction() {
        if (transaction != null) {
            transaction.apply();
            transaction = null;
        }
    }

    public void putValue(String key, String value) {
        SharedPreferences.Editor editor = editor();
        commit(editor.putString(key, value));
    }

    /** Every value is kept as a string, whatever setter wrote it. */
    public String getValue(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public String getString(String key, String defaultValue) {
        return getValue(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getValue(key, "false"));
    }

    public void setFlag(String key, boolean value) {
        commit(editor().putString(key, String.valueOf(value)));
    }

    public String getConfigToken() {
        return prefs.getString("config_token", null);
    }

    public boolean isAppEnabled(String pkgName, boolean defaultValue) {
        return prefs.getBoolean("app_enabled_" + pkgName, defaultValue);
    }

    public boolean isPackageAllowed(String pkgName, boolean defaultValue) {
        return prefs.getBoolean("package_allowed_" + pkgName, defaultValue);
    }

    public boolean getPrivacyFlag(String pkgName, boolean defaultValue) {
        return prefs.getBoolean("privacy_" + pkgName, defaultValue);
    }

    public void setPrivacyFlag(String pkgName) {
        commit(editor().putBoolean("privacy_" + pkgName, true));
    }

    public String getChannelId() {
        return prefs.getString("channel_id", null);
    }

    public void setChannelId(String channelId) {
        commit(editor().putString("channel_id", channelId));
    }

    public int getChannelState() {
        return prefs.getInt("channel_state", 0);
    }

    public void setChannelState(int state) {
        commit(editor().putInt("channel_state", state));
    }

    public long getLastSyncTime() {
        return prefs.getLong("last_sync_time", 0L);
    }

    public void setLastSyncTime(long time) {
        commit(editor().putLong("last_sync_time", time));
    }

    public long getLastFetchTime() {
        return prefs.getLong("last_sync_time", 0L);
    }

    public long getLastMobileUpdateTime() {
        return prefs.getLong("last_mobile_update_time", 0L);
    }

    public void setLastMobileUpdateTime(long time) {
        commit(editor().putLong("last_mobile_update_time", time));
    }

    public String getUuid() {
        return prefs.getString("uuid", null);
    }

    public void setUuid(String uuid) {
        commit(editor().putString("uuid", uuid));
    }

    public String getReportState() {
        return prefs.getString("report_state", null);
    }

    public void saveReportState(String state) {
        commit(editor().putString("report_state", state));
    }
}
