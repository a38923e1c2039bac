// Stand-in for the Kuaishou ad SDK class PluginInstaller (members from its callers).
package com.kwad.library.solder.lib.plugin;

public class PluginInstaller {
    public PluginInstaller() {
    }
    public void install(com.kwad.library.solder.lib.plugin.PluginLoadTask p0) {}
    public com.kwad.library.solder.lib.plugin.PluginInstaller setInstallCallback(com.kwad.library.solder.lib.InstallCallback p0) { return null; }
    public static class InstallCallback {
        public InstallCallback() {
        }
        public void onInstall(com.kwad.library.solder.lib.plugin.PluginLoadTask p0, java.io.File p1) {}
    }
}
