// Stand-in for the Kuaishou ad SDK class PluginLoadListener (members from its callers).
package com.kwad.library.solder.lib.ext;

public class PluginLoadListener<T0, T1> {
    public PluginLoadListener() {
    }
    public static class DefaultListener<T0, T1> {
        public DefaultListener() {
        }
    }
}
