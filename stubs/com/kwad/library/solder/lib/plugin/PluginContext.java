// Stand-in for the Kuaishou ad SDK class PluginContext (members from its callers).
package com.kwad.library.solder.lib.plugin;

public interface PluginContext {
    default com.kwad.library.solder.lib.ext.PluginConfig getConfig() { return null; }
    default com.kwad.library.solder.lib.plugin.PluginStore getFileStore() { return null; }
    default com.kwad.library.solder.lib.plugin.PluginInstaller getInstaller() { return null; }
    default com.kwad.library.solder.lib.ext.PluginListener getListener() { return null; }
    default com.kwad.library.plugin.PluginLoader getLoader() { return null; }
    default com.kwad.library.solder.lib.plugin.PluginContext.Repository getRepository() { return null; }
    public static class Repository {
        public Repository() {
        }
        public java.lang.String getPluginDir(java.lang.String p0) { return null; }
        public void remove(java.lang.String p0, java.lang.String p1) {}
        public boolean validate(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return false; }
    }
}
