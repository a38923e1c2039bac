// Stand-in for the Kuaishou ad SDK class SimplePluginListener (members from its callers).
package com.kwad.library.solder.lib.ext.listener;

public class SimplePluginListener {
    public SimplePluginListener() {
    }
    public void onCanceled(com.kwad.library.solder.lib.plugin.PluginLoadTask p0) {}
    public void onFailed(com.kwad.library.solder.lib.plugin.PluginLoadTask p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
    public void onLoaded(com.kwad.library.solder.lib.plugin.PluginLoadTask p0, com.kwad.library.solder.lib.plugin.Plugin p1) {}
    public void onPostUpdate(com.kwad.library.solder.lib.plugin.PluginLoadTask p0) {}
    public void onPreUpdate(com.kwad.library.solder.lib.plugin.PluginLoadTask p0) {}
}
