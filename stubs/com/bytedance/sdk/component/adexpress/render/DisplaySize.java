// Stand-in for the Pangle ad SDK class DisplaySize (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class DisplaySize {
    public DisplaySize() {
    }
    public double getDensityScale() { return 0d; }
    public int getDisplayType() { return 0; }
    public long getRenderDelay() { return 0L; }
    public int getRenderTimeout() { return 0; }
    public Object getRenderTracker() { return null; }
    public org.json.JSONObject getTemplateJson() { return null; }
    public int getThreadMode() { return 0; }
}
