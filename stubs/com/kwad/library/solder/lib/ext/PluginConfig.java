// Stand-in for the Kuaishou ad SDK's plugin-environment settings and their builder.
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PluginConfig {
    private final String name;
    private final int retryCount;
    private final boolean preload;
    private final boolean silent;
    private final ExecutorService executor;

    private PluginConfig(Builder builder) {
        name = builder.name;
        retryCount = builder.retryCount;
        preload = builder.preload;
        silent = builder.silent;
        executor = builder.executor != null ? builder.executor : Executors.newCachedThreadPool();
    }

    public String getDirName() { return name; }
    public String getFileName() { return "base" + getSuffix(); }
    public String getSuffix() { return ".apk"; }
    public String getTempDirName() { return "temp"; }
    public String getOptimizeDirName() { return "odex"; }
    public String getDexOptDirName() { return "dexopt"; }
    public ExecutorService getExecutor() { return executor; }
    public int getRetryCount() { return retryCount; }
    public boolean isForceReinstall() { return false; }
    public boolean isHashFileName() { return true; }
    public boolean isPreload() { return preload; }
    public boolean isSilent() { return silent; }

    public static class Builder {
        private String name = "plugins";
        private int retryCount;
        private boolean preload;
        private boolean silent;
        private ExecutorService executor;

        public Builder setExecutor(ExecutorService executor) { this.executor = executor; return this; }
        public Builder setMaxRetryCount(int count) { retryCount = count; return this; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setPreload(boolean preload) { this.preload = preload; return this; }
        public Builder setSilent(boolean silent) { this.silent = silent; return this; }
        public PluginConfig build() { return new PluginConfig(this); }
    }
}
