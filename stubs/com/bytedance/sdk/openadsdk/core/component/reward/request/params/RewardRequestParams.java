// Stand-in for the Pangle ad SDK class RewardRequestParams (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward.request.params;

public class RewardRequestParams {
    public RewardRequestParams() {
    }
    public Object getState() { return null; }
    public Object getTag() { return null; }
    public boolean isEnabled() { return false; }
}
