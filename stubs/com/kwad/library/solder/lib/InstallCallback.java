// Stand-in for the Kuaishou ad SDK class InstallCallback (members from its callers).
package com.kwad.library.solder.lib;

public class InstallCallback {
    public InstallCallback() {
    }
    public void onInstall(com.kwad.library.solder.lib.plugin.PluginLoadTask p0, java.io.File p1) {}
}
