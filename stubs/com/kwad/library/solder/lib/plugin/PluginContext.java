// Stand-in for the Kuaishou ad SDK's plugin environment (loader, installer, file store, config, listener).
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginListener;

public interface PluginContext {
    PluginConfig getConfig();

    PluginStore getFileStore();

    PluginInstaller getInstaller();

    PluginListener getListener();

    PluginLoader getLoader();

    default Repository getRepository() {
        return new Repository(getFileStore());
    }

    class Repository {
        private final PluginStore store;

        public Repository(PluginStore store) {
            this.store = store;
        }

        public String getPluginDir(String pluginId) { return store.getFilePath(pluginId); }

        public void remove(String pluginId, String version) { store.deletePlugin(pluginId, version); }

        public boolean validate(String pluginId, String version, String checksum) {
            return store.verifyPlugin(pluginId, version, checksum);
        }
    }
}
