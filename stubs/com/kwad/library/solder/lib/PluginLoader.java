// Stand-in for the Kuaishou ad SDK class PluginLoader (members from its callers).
package com.kwad.library.solder.lib;

public class PluginLoader {
    public PluginLoader() {
    }
    public com.kwad.library.solder.lib.plugin.Plugin loadPlugin(java.lang.String p0) { return null; }
}
