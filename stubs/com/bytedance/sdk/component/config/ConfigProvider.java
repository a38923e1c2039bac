// Stand-in for the Pangle SDK's per-app settings registry: one AppConfig per loader id.
package com.bytedance.sdk.component.config;

import android.util.SparseArray;

public class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();
    private final SparseArray<AppConfig> configs = new SparseArray<>();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public synchronized AppConfig getConfig(int id) {
        AppConfig config = configs.get(id);
        if (config == null) {
            config = new AppConfig(id);
            configs.put(id, config);
        }
        return config;
    }
}
