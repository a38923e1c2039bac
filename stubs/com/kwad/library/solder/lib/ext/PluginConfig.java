// Stand-in for the Kuaishou ad SDK class PluginConfig (members from its callers).
// @gen
package com.kwad.library.solder.lib.ext;

public class PluginConfig {
    public PluginConfig() {
    }
    public java.lang.Object getDexOptDirName() { return null; }
    public java.lang.Object getDirName() { return null; }
    public java.util.concurrent.ExecutorService getExecutor() { return null; }
    public int getFileName() { return 0; }
    public java.lang.Object getOptimizeDirName() { return null; }
    public java.lang.Object getRetryCount() { return null; }
    public java.lang.Object getSuffix() { return null; }
    public java.lang.Object getTempDirName() { return null; }
    public boolean isForceReinstall() { return false; }
    public java.lang.Object isHashFileName() { return null; }
}
