// Stand-in for the Pangle ad SDK class PreloadModel (members from its callers).
package com.bytedance.sdk.openadsdk.core.preload;

public class PreloadModel {
    public PreloadModel() {
    }
    public PreloadModel(boolean flag) {
    }
    public void setAdJson(Object adJson) { this.vAdJson = adJson; }
    public void setCodeId(String codeId) { this.vCodeId = codeId; }
    public void setSource(int source) { this.vSource = source; }
    public void setUniqueKey(Object uniqueKey) { this.vUniqueKey = uniqueKey; }
    private Object vAdJson;
    private String vCodeId;
    private int vSource;
    private Object vUniqueKey;
    public void setAdId(String adId) { this.vAdId = adId; }
    private String vAdId;
}
