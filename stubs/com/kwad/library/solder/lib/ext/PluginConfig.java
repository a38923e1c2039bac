// Stand-in for the Kuaishou ad SDK class PluginConfig (members from its callers).
package com.kwad.library.solder.lib.ext;

public class PluginConfig {
    public PluginConfig() {
    }
    public java.lang.Object getDexOptDirName() { return null; }
    public java.lang.String getDirName() { return null; }
    public java.util.concurrent.ExecutorService getExecutor() { return null; }
    public int getFileName() { return 0; }
    public java.lang.Object getOptimizeDirName() { return null; }
    public int getRetryCount() { return 0; }
    public java.lang.String getSuffix() { return null; }
    public java.lang.Object getTempDirName() { return null; }
    public boolean isForceReinstall() { return false; }
    public boolean isHashFileName() { return false; }
    public static class Builder {
        public Builder() {
        }
        public com.kwad.library.solder.lib.ext.PluginConfig.Builder setExecutor(java.util.concurrent.ExecutorService p0) { return null; }
        public com.kwad.library.solder.lib.ext.PluginConfig.Builder setMaxRetryCount(int p0) { return null; }
        public com.kwad.library.solder.lib.ext.PluginConfig.Builder setName(java.lang.String p0) { return null; }
        public com.kwad.library.solder.lib.ext.PluginConfig.Builder setPreload(boolean p0) { return null; }
        public com.kwad.library.solder.lib.ext.PluginConfig.Builder setSilent(boolean p0) { return null; }
    }
}
