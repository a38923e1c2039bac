// Stand-in for the Kuaishou ad SDK class PluginListener (members from its callers).
package com.kwad.library.solder.lib.ext;

public class PluginListener {
    public PluginListener() {
    }
    public void onCancel(com.kwad.library.solder.lib.plugin.PluginLoadTask p0) {}
    public void onFailed(com.kwad.library.solder.lib.plugin.PluginLoadTask p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
    public void onInstallError(com.kwad.library.solder.lib.plugin.PluginLoadTask p0, com.kwad.library.solder.lib.ext.PluginError.UpdateError p1) {}
    public void onInstallStart(com.kwad.library.solder.lib.plugin.PluginLoadTask p0) {}
    public void onInstallSuccess(com.kwad.library.solder.lib.plugin.PluginLoadTask p0) {}
    public void onLoaded(com.kwad.library.solder.lib.plugin.PluginLoadTask p0, com.kwad.library.solder.lib.plugin.Plugin p1) {}
    public void onReset(com.kwad.library.solder.lib.plugin.PluginLoadTask p0) {}
}
