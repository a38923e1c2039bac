// Stand-in for the Pangle ad SDK class Config (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class Config {
    public Config() {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdBlockInfo getAdBlockInfo() { return null; }
    public Object getAdCacheTime() { return null; }
    public AdConfig getAdConfig() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail getAdDataDetail() { return null; }
    public AdDisplayInfo getAdDisplayInfo() { return null; }
    public AdSettings3 getAdSettings() { return null; }
    public int getCacheSeconds() { return 0; }
    public DeviceInfo2 getDeviceInfo() { return null; }
    public DislikeInfo getDislikeInfo() { return null; }
    public boolean getDisplayType() { return false; }
    public Object getExtraInfo() { return null; }
    public Object getJsonBody() { return null; }
    public JsonHook getJsonHook() { return null; }
    public Object getJsonParams() { return null; }
    public Object getLink() { return null; }
    public Object getLinkInfo() { return null; }
    public Object getMainText() { return null; }
    public MaterialConfig getMaterialConfig() { return null; }
    public Object getMaterialInfo() { return null; }
    public Object getMaterials() { return null; }
    public boolean getPriority() { return false; }
    public RequestConfig getRequestConfig() { return null; }
    public Object getRequestMode() { return null; }
    public com.bytedance.sdk.openadsdk.core.adconfig.ResourceRecord getResourceRecord() { return null; }
    public boolean getShowType() { return false; }
    public Object getUniqueKey() { return null; }
    public AdInfoUtils getVideoInfo() { return null; }
    public boolean isLandscape() { return false; }
    public boolean isReportParams() { return false; }
    public Object toJsonObject() { return null; }
}
