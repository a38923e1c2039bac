// Stand-in for the Pangle ad SDK class RewardAdRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.reward;

public class RewardAdRequest extends com.bytedance.sdk.openadsdk.api.model.ad.LoadedAd {
    public RewardAdRequest() {
    }
    public RewardAdRequest(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.bridge.slot.model.AdSlot slot) {
    }
    public RewardAdRequest(android.content.Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, com.bytedance.sdk.openadsdk.model.ad.slot.AdSlot slot) {
    }
    public void setActivity(android.app.Activity activity) { this.vActivity = activity; }
    private android.app.Activity vActivity;
    public void prepare() {}
    public void setCacheState(int cacheState) { this.vCacheState = cacheState; }
    public void setCacheType(int cacheType) { this.vCacheType = cacheType; }
    public void setExpireTime(long expireTime) { this.vExpireTime = expireTime; }
    public void setFirstCache(boolean firstCache) { this.vFirstCache = firstCache; }
    public void setPlayable(boolean playable) { this.vPlayable = playable; }
    public void setReloaded(boolean reloaded) { this.vReloaded = reloaded; }
    public void setRequestCount(int requestCount) { this.vRequestCount = requestCount; }
    public void setRewardAmount(int rewardAmount) { this.vRewardAmount = rewardAmount; }
    public void setRewardInfo(com.bytedance.sdk.openadsdk.core.component.reward.countdown2.RewardAdInfo rewardInfo) { this.vRewardInfo = rewardInfo; }
    public void setRewardName(String rewardName) { this.vRewardName = rewardName; }
    public void setUserId(String userId) { this.vUserId = userId; }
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
    public void setExtra(Object extra) { this.vExtra = extra; }
    private Object vExtra;
}
