// Stand-in for the Pangle ad SDK class SplashSourceResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.model;

public class SplashSourceResult extends com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashDataSource {
    public SplashSourceResult() {
    }
    public SplashSourceResult(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse p0, boolean p1) {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAd() { return null; }
    public void setDuration(Object p0) { this.vDuration = p0; }
    public void setEndTime(Object p0) { this.vEndTime = p0; }
    public void setLoadType(Object p0) { this.vLoadType = p0; }
    public void setStartTime(Object p0) { this.vStartTime = p0; }
    public void setTimestamp(Object p0) { this.vTimestamp = p0; }
    public void setTraceInfo(Object p0) { this.vTraceInfo = p0; }
    private Object vDuration;
    private Object vEndTime;
    private Object vLoadType;
    private Object vStartTime;
    private Object vTimestamp;
    private Object vTraceInfo;
}
