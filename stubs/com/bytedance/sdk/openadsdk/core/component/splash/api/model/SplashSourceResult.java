// Stand-in for the Pangle ad SDK class SplashSourceResult (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.model;

public class SplashSourceResult extends com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashDataSource {
    public SplashSourceResult() {
    }
    public SplashSourceResult(com.bytedance.sdk.openadsdk.core.adconfig.AdResponse adResponse, boolean flag) {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAd() { return null; }
    public void setDuration(Object duration) { this.vDuration = duration; }
    public void setEndTime(Object endTime) { this.vEndTime = endTime; }
    public void setLoadType(Object loadType) { this.vLoadType = loadType; }
    public void setStartTime(Object startTime) { this.vStartTime = startTime; }
    public void setTimestamp(Object timestamp) { this.vTimestamp = timestamp; }
    public void setTraceInfo(Object traceInfo) { this.vTraceInfo = traceInfo; }
    private Object vDuration;
    private Object vEndTime;
    private Object vLoadType;
    private Object vStartTime;
    private Object vTimestamp;
    private Object vTraceInfo;
}
