// Stand-in for the Pangle ad SDK class AdResponse (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdResponse {
    public AdResponse() {
    }
    public java.util.List<AdInfo2> getAdList() { return null; }
    public java.util.List<com.bytedance.sdk.openadsdk.core.adconfig.AdInfo> getAds() { return null; }
    public void setRawData(org.json.JSONObject rawData) { this.vRawData = rawData; }
    private org.json.JSONObject vRawData;
    private final java.util.List<AdInfo2> vAds = new java.util.ArrayList<>();
    public java.util.List<AdInfo2> getAdInfos() { return vAds; }
    public void addAd(AdInfo2 ad) { vAds.add(ad); }
}
