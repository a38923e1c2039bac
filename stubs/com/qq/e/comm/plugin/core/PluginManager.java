// Stand-in for the GDT SDK's plugin manager: the entry to the SDK's global settings.
package com.qq.e.comm.plugin.core;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final Settings settings = new Settings();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        public boolean fullScreenVideo;

        public boolean isFullScreenVideo() {
            return fullScreenVideo;
        }
    }
}
