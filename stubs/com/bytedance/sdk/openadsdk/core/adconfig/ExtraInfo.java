// Stand-in for the Pangle ad SDK class ExtraInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class ExtraInfo {
    public ExtraInfo() {
    }
    public String getAnchorId() { return null; }
    public String getBaseJson() { return vBaseJson; }
    public String getExtraJson() { return null; }
    public Object getExtraValue() { return null; }
    public String getKey() { return null; }
    public long getLiveTime() { return 0L; }
    public String getRequestId() { return null; }
    public String getRewardJson() { return vRewardJson; }
    public String getRoomId() { return null; }
    public String getValue() { return null; }
    public void setBaseJson(String baseJson) { this.vBaseJson = baseJson; }
    public void setPlayedTime(int playedTime) { this.vPlayedTime = playedTime; }
    public void setRewardJson(String rewardJson) { this.vRewardJson = rewardJson; }
    private String vBaseJson;
    private int vPlayedTime;
    private String vRewardJson;
    public Object getLocalizedValues() { return null; }
}
