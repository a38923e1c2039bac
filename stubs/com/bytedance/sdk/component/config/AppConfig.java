// Stand-in for the Pangle SDK's settings of one loader: preference name, flags and its key-value store.
package com.bytedance.sdk.component.config;

import android.content.Context;

public class AppConfig {
    private final int id;
    private final KeyValueStore store;
    private volatile boolean silent;
    private volatile boolean blacklistEnabled = true;
    private volatile long updatedAt;
    private volatile Object callback;
    private volatile boolean mainProcess;

    AppConfig(int id) {
        this.id = id;
        this.store = new KeyValueStore(getPrefsName());
    }

    public String getPrefsName() {
        return "tt_component_config_" + id;
    }

    public KeyValueStore getStore() {
        return store;
    }

    public boolean isBlacklistEnabled() {
        return blacklistEnabled;
    }

    public void markConfigUpdated() {
        updatedAt = System.currentTimeMillis();
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }

    public void init(Context context, boolean mainProcess) {
        this.mainProcess = mainProcess;
    }
}
