// Stand-in for the Pangle ad SDK class RewardRequestParams (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.request.params;

public class RewardRequestParams {
    private boolean vEnabled;
    private String vTag;
    private int vState;
    public RewardRequestParams() {
    }
    public RewardRequestParams(boolean enabled, String tag, int state) {
        this.vEnabled = enabled;
        this.vTag = tag;
        this.vState = state;
    }
    public int getState() { return vState; }
    public String getTag() { return vTag; }
    public boolean isEnabled() { return vEnabled; }
    public void setCode(String code) { this.vTag = code; this.vEnabled = code != null; }
    public void setIndex(int index) { this.vState = index; }
}
