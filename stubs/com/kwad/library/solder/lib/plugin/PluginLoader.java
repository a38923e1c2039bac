// Stand-in for the Kuaishou ad SDK class PluginLoader (members from its callers).
package com.kwad.library.solder.lib.plugin;

public interface PluginLoader {
    default void dispatch(com.kwad.library.solder.lib.plugin.PluginLoadTask p0) {}
    default com.kwad.library.solder.lib.plugin.Plugin getLoadedPlugin(java.lang.String p0) { return null; }
}
