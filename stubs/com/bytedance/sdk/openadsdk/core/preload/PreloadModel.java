// Stand-in for the Pangle ad SDK class PreloadModel (members from its callers).
package com.bytedance.sdk.openadsdk.core.preload;

public class PreloadModel {
    public PreloadModel() {
    }
    public PreloadModel(boolean p0) {
    }
    public void setAdJson(Object p0) { this.vAdJson = p0; }
    public void setCodeId(String p0) { this.vCodeId = p0; }
    public void setSource(int p0) { this.vSource = p0; }
    public void setUniqueKey(Object p0) { this.vUniqueKey = p0; }
    private Object vAdJson;
    private String vCodeId;
    private int vSource;
    private Object vUniqueKey;
    public void setAdId(String p0) { this.vAdId = p0; }
    private String vAdId;
}
