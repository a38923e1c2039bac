// Stand-in for the Pangle ad SDK class OptionLoadGate (members from its callers).
package com.bytedance.sdk.openadsdk.core.preload.task;

public class OptionLoadGate extends AdLoadGate {
    public OptionLoadGate() {
    }
    public void setForceLoad(boolean forceLoad) { this.vForceLoad = forceLoad; }
    public void setLoadMode(int loadMode) { this.vLoadMode = loadMode; }
    public void setSkipCache(boolean skipCache) { this.vSkipCache = skipCache; }
    private boolean vForceLoad;
    private int vLoadMode;
    private boolean vSkipCache;
    @Override
    public boolean prepareTask() { return true; }
}
