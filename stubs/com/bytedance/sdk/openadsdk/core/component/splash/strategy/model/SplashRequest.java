// Stand-in for the Pangle ad SDK class SplashRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

public class SplashRequest extends com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashRequest {
    public SplashRequest() {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.EventRecord2 getEventRecord() { return null; }
    public void setExpireTime(long expireTime) { this.vExpireTime = expireTime; }
    public void setType(int type) { this.vType = type; }
    private long vExpireTime;
    private int vType;
}
