// Stand-in for the vivo anti-fraud module's persisted server id (app preferences when a context is held).
package com.vivo.mobilead.antifraud.deviceid;

import android.content.Context;

import com.vivo.mobilead.antifraud.config.AppContextHolder;

public class AdInfoCache {

    private static final AdInfoCache INSTANCE = new AdInfoCache();
    private static final String PREFS = "vivo_antifraud_id";
    private static final String KEY = "server_id";

    private volatile String value;

    public static AdInfoCache getInstance() {
        return INSTANCE;
    }

    public void save(String serverId) {
        value = serverId;
        Context context = AppContextHolder.context;
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, serverId).apply();
        }
    }

    public String load() {
        Context context = AppContextHolder.context;
        if (value == null && context != null) {
            value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        }
        return value;
    }
}
