// Stand-in for the Pangle ad SDK class RewardAdRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardAdRequest extends com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd {
    public RewardAdRequest() {
    }
    public RewardAdRequest(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.bridge.slot.model.AdSlot p2) {
    }
    public RewardAdRequest(android.content.Context p0, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p1, com.bytedance.sdk.openadsdk.model.ad.slot.AdSlot p2) {
    }
    public void setActivity(android.app.Activity p0) { this.vActivity = p0; }
    private android.app.Activity vActivity;
    public void prepare() {}
    public void setCacheState(int p0) { this.vCacheState = p0; }
    public void setCacheType(int p0) { this.vCacheType = p0; }
    public void setExpireTime(long p0) { this.vExpireTime = p0; }
    public void setFirstCache(boolean p0) { this.vFirstCache = p0; }
    public void setPlayable(boolean p0) { this.vPlayable = p0; }
    public void setReloaded(boolean p0) { this.vReloaded = p0; }
    public void setRequestCount(int p0) { this.vRequestCount = p0; }
    public void setRewardAmount(int p0) { this.vRewardAmount = p0; }
    public void setRewardInfo(com.bytedance.sdk.openadsdk.core.component.reward.countdown2.RewardAdInfo p0) { this.vRewardInfo = p0; }
    public void setRewardName(String p0) { this.vRewardName = p0; }
    public void setUserId(String p0) { this.vUserId = p0; }
    private int vCacheState;
    private int vCacheType;
    private long vExpireTime;
    private boolean vFirstCache;
    private boolean vPlayable;
    private boolean vReloaded;
    private int vRequestCount;
    private int vRewardAmount;
    private com.bytedance.sdk.openadsdk.core.component.reward.countdown2.RewardAdInfo vRewardInfo;
    private String vRewardName;
    private String vUserId;
    public void setExtra(Object p0) { this.vExtra = p0; }
    private Object vExtra;
}
