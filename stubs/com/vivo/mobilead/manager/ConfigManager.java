// Stand-in for the vivo ad SDK's server config holder.
package com.vivo.mobilead.manager;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private String defaultId = "";

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getDefaultId() {
        return defaultId;
    }

    public void setDefaultId(String defaultId) {
        this.defaultId = defaultId;
    }
}
