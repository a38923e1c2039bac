// Stand-in for the Pangle ad SDK class RewardVideoLoadRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardVideoLoadRequest {
    public RewardVideoLoadRequest() {
    }
    public RewardVideoLoadRequest(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.bridge.slot.model.AdSlot p2) {
    }
    public void prepare() {}
    public void setCacheState(int p0) { this.vCacheState = p0; }
    public void setCacheType(int p0) { this.vCacheType = p0; }
    public void setExpireTime(long p0) { this.vExpireTime = p0; }
    public void setFirstCache(boolean p0) { this.vFirstCache = p0; }
    private int vCacheState;
    private int vCacheType;
    private long vExpireTime;
    private boolean vFirstCache;
}
