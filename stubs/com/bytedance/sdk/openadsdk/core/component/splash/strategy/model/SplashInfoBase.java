// Stand-in for the Pangle ad SDK class SplashInfoBase (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

public class SplashInfoBase {
    public SplashInfoBase() {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAdInfo() { return null; }
    public long getExpireTime() { return vExpireTime; }
    public void setExpireTime(long p0) { this.vExpireTime = p0; }
    private long vExpireTime;
}
