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
    public void setAdLoadType(LoadType adLoadType) { this.vAdLoadType = adLoadType; }
    public String getAdm() { return vAdm; }
    public void setAdm(String adm) { this.vAdm = adm; }
    public String getCodeId() { return vCodeId; }
    public void setCodeId(String codeId) { this.vCodeId = codeId; }
    public float getExpressWidth() { return vExpressWidth; }
    public void setExpressWidth(float expressWidth) { this.vExpressWidth = expressWidth; }
    public int getLoadScene() { return vLoadScene; }
    public void setLoadScene(int loadScene) { this.vLoadScene = loadScene; }
}
