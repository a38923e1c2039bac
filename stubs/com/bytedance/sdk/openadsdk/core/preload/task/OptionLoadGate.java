// Stand-in for the Pangle ad SDK class OptionLoadGate (members from its callers).
package com.bytedance.sdk.openadsdk.core.preload.task;

public class OptionLoadGate extends AdLoadGate {
    public OptionLoadGate() {
    }
    public void setForceLoad(boolean p0) { this.vForceLoad = p0; }
    public void setLoadMode(int p0) { this.vLoadMode = p0; }
    public void setSkipCache(boolean p0) { this.vSkipCache = p0; }
    private boolean vForceLoad;
    private int vLoadMode;
    private boolean vSkipCache;
    @Override
    public boolean prepareTask() { return true; }
}
