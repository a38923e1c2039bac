// Stand-in for the Pangle ad SDK class RewardRequestParams (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.request.model;

public class RewardRequestParams {
    public RewardRequestParams() {
    }
    public void setCode(String p0) { this.vCode = p0; }
    public void setIndex(int p0) { this.vIndex = p0; }
    private String vCode;
    private int vIndex;
}
