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
    public void setCode(String p0) { this.vTag = p0; this.vEnabled = p0 != null; }
    public void setIndex(int p0) { this.vState = p0; }
}
