// Stand-in for the Kuaishou ad SDK's plugin installer interface.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public interface PluginInstaller {
    void install(PluginLoadTask task);

    PluginInstaller setInstallCallback(InstallCallback callback);

    interface InstallCallback {
        void onInstall(PluginLoadTask task, File downloadFile) throws PluginError.UpdateError;
    }
}
