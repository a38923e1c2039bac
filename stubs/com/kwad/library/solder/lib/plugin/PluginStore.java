// Stand-in for the Kuaishou ad SDK class PluginStore (members from its callers).
package com.kwad.library.solder.lib.plugin;

public interface PluginStore {
    default void checkFreeSpace() {}
    default void cleanPlugin(java.lang.String p0) {}
    default java.io.File createCacheFile(java.lang.String p0, boolean p1) { return null; }
    default void deleteFile(java.lang.String p0) {}
    default void deletePlugin(java.lang.String p0, java.lang.String p1) {}
    default java.lang.String getFilePath(java.lang.String p0) { return null; }
    default java.io.File getPluginFile(java.lang.String p0, boolean p1) { return null; }
    default java.lang.String getPluginFilePath(java.lang.String p0, java.lang.String p1) { return null; }
    default java.lang.String install(com.kwad.library.solder.lib.plugin.Plugin p0) { return null; }
    default void prepareInstallDir() {}
    default boolean verifyPlugin(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return false; }
}
