// Stand-in for the Pangle ad SDK class RewardRequestParams (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.request.model;

public class RewardRequestParams {
    public RewardRequestParams() {
    }
    public void setCode(String code) { this.vCode = code; }
    public void setIndex(int index) { this.vIndex = index; }
    private String vCode;
    private int vIndex;
}
