// Stand-in for the Kuaishou ad SDK's plugin loader interface.
package com.kwad.library.solder.lib.plugin;

public interface PluginLoader {
    void dispatch(PluginLoadTask task);

    Plugin getLoadedPlugin(String key);
}
