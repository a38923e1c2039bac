// Stand-in for the Pangle ad SDK class RewardVideoLoadRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardVideoLoadRequest {
    public RewardVideoLoadRequest() {
    }
    public RewardVideoLoadRequest(android.content.Context appContext, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.bridge.slot.model.AdSlot slot) {
    }
    public void prepare() {}
    public void setCacheState(int cacheState) { this.vCacheState = cacheState; }
    public void setCacheType(int cacheType) { this.vCacheType = cacheType; }
    public void setExpireTime(long expireTime) { this.vExpireTime = expireTime; }
    public void setFirstCache(boolean firstCache) { this.vFirstCache = firstCache; }
    private int vCacheState;
    private int vCacheType;
    private long vExpireTime;
    private boolean vFirstCache;
}
