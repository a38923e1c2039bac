// Stand-in for the GDT SDK's per-placement setting lookup.
package com.qq.e.comm.plugin.config;

import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;

public class ConfigHelper {

    /**
     * The SDK settings' value for the key in the placement's scope, else the default.
     */
    public static int getInt(String key, String posId, int defaultValue, String appId) {
        ConfigReader reader = ServiceLocator.getInstance().getSettings();
        return reader == null ? defaultValue : reader.getIntWithDefault(key, posId, defaultValue);
    }
}
