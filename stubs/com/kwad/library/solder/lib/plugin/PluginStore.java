// Stand-in for the Kuaishou ad SDK's plugin file store interface.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public interface PluginStore {
    void deletePlugin(String pluginId, String version);

    String getPluginFilePath(String pluginId, String version);

    String install(Plugin plugin) throws PluginError.InstallError;

    void deleteFile(String filePath);

    String getFilePath(String filePath);

    File createCacheFile(String tmpUrl, boolean reuse) throws IOException;

    void checkFreeSpace() throws IOException;

    boolean verifyPlugin(String pluginId, String version, String checksum);

    default File getPluginFile(String url, boolean reuse) throws IOException {
        return createCacheFile(url, reuse);
    }

    default void prepareInstallDir() throws IOException {
        checkFreeSpace();
    }

    default void cleanPlugin(String pluginId) {
        deleteFile(pluginId);
    }
}
