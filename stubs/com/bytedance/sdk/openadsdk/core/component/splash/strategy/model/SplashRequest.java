// Stand-in for the Pangle ad SDK class SplashRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

public class SplashRequest {
    public SplashRequest() {
    }
    public Object getAdSlot() { return null; }
    public Object getEventRecord() { return null; }
    public void setExpireTime(long p0) { this.vExpireTime = p0; }
    public void setType(int p0) { this.vType = p0; }
    private long vExpireTime;
    private int vType;
}
