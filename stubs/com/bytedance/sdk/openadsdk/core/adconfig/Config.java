// Stand-in for the Pangle ad SDK class Config (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class Config {
    public Config() {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo getAdBlockInfo() { return null; }
    public int getAdCacheTime() { return 0; }
    public AdConfig getAdConfig() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail getAdDataDetail() { return null; }
    public AdDisplayInfo getAdDisplayInfo() { return null; }
    public AdSettings3 getAdSettings() { return null; }
    public int getCacheSeconds() { return 0; }
    public DeviceInfo2 getDeviceInfo() { return null; }
    public DislikeInfo getDislikeInfo() { return null; }
    public int getDisplayType() { return 0; }
    public java.util.Map<String,Object> getExtraInfo() { return null; }
    public String getJsonBody() { return null; }
    public JsonHook getJsonHook() { return null; }
    public org.json.JSONObject getJsonParams() { return null; }
    public String getAdId() { return null; }
    public CharSequence getLink() { return null; }
    public LinkInfo getLinkInfo() { return null; }
    public CharSequence getMainText() { return null; }
    public MaterialConfig getMaterialConfig() { return null; }
    public AdMaterial getMaterialInfo() { return null; }
    public java.util.List<AdMaterial> getMaterials() { return null; }
    public int getPriority() { return 0; }
    public RequestConfig getRequestConfig() { return null; }
    public int getRequestMode() { return 0; }
    public com.bytedance.sdk.openadsdk.core.adconfig.ResourceRecord getResourceRecord() { return null; }
    public int getShowType() { return 0; }
    public String getUniqueKey() { return null; }
    public AdInfoUtils getVideoInfo() { return null; }
    public boolean isLandscape() { return false; }
    public boolean isReportParams() { return false; }
    public org.json.JSONObject toJsonObject() { return null; }
    public int getBatchSize() { return 0; }
    public int isArmorEnabled() { return 0; }
    public long getUploadInterval() { return 0L; }
    public Object WeightMode;
    public Object IntervalMode;
    public Object getType() { return null; }
    public float getOffsetX() { return 0f; }
    public Object getTemplateConfig() { return null; }
    public com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateConfig2 getSizeConfig() { return null; }
    public int getAdSlotType() { return 0; }
}
