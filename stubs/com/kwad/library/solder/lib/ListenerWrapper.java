// Stand-in for the Kuaishou ad SDK class ListenerWrapper (members from its callers).
package com.kwad.library.solder.lib;

public class ListenerWrapper<T0, T1> {
    public ListenerWrapper() {
    }
    public ListenerWrapper(com.kwad.library.solder.lib.ext.PluginLoadListener<java.lang.Object,java.lang.Object> p0, com.kwad.library.solder.lib.ext.PluginLoadListener.DefaultListener<java.lang.Object,java.lang.Object> p1) {
    }
    public void onFailed(java.lang.Object p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
}
