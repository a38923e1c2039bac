// Stand-in for the Pangle ad SDK class AdSlot (members from its callers).
package com.bytedance.sdk.openadsdk.model.api.slot;

public class AdSlot extends com.bytedance.sdk.openadsdk.bridge.slot.model.AdSlot {
    public enum LoadType { UNKNOWN, PRELOAD, LOAD }
    private LoadType vAdLoadType;
    private String vAdm;
    private String vCodeId;
    private float vExpressWidth;
    private int vLoadScene;
    public AdSlot() {
    }
    public LoadType getAdLoadType() { return vAdLoadType; }
    public void setAdLoadType(LoadType p0) { this.vAdLoadType = p0; }
    public String getAdm() { return vAdm; }
    public void setAdm(String p0) { this.vAdm = p0; }
    public String getCodeId() { return vCodeId; }
    public void setCodeId(String p0) { this.vCodeId = p0; }
    public float getExpressWidth() { return vExpressWidth; }
    public void setExpressWidth(float p0) { this.vExpressWidth = p0; }
    public int getLoadScene() { return vLoadScene; }
    public void setLoadScene(int p0) { this.vLoadScene = p0; }
}
