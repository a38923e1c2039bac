// Stand-in for the mediation SDK's core ConfigFile (the plugin, if any, that hosts the SDK; none here).
package com.valnezo.mediationsdk.config;

public class ConfigFile {
    private static final ConfigFile INSTANCE = new ConfigFile();

    private String pluginType;
    private String pluginVersion;
    private String pluginFrameworkVersion;

    public static ConfigFile getConfigFile() {
        return INSTANCE;
    }

    public String getPluginType() {
        return pluginType;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public String getPluginFrameworkVersion() {
        return pluginFrameworkVersion;
    }
}
