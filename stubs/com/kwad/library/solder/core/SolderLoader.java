// Stand-in for the Kuaishou ad SDK class SolderLoader (members from its callers).
package com.kwad.library.solder.core;

public class SolderLoader {
    public SolderLoader() {
    }
    public static com.kwad.library.plugin.ClassLoaderPlugin getPlugin(android.content.Context p0, java.lang.String p1) { return null; }
    public static java.lang.Object load(android.content.Context p0, com.kwad.library.solder.lib.model.PluginInfo p1, com.kwad.library.solder.lib.ext.listener.SimplePluginListener p2) { return null; }
}
