// Stand-in for the Pangle ad SDK class SplashInfoBase (members from its callers): the state of one
// splash load.
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

public class SplashInfoBase {
    public SplashInfoBase() {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAdInfo() { return vAdInfo; }
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p0) { this.vAdInfo = p0; }
    public long getExpireTime() { return vExpireTime; }
    public void setExpireTime(long p0) { this.vExpireTime = p0; }
    public void setCacheMode(boolean p0) { this.vCacheMode = p0; }
    public void setRequest(Object p0) { this.vRequest = p0; }
    public void setAdView(com.bytedance.sdk.openadsdk.bridge.view.ViewBridge p0) { this.vAdView = p0; }
    public int getErrorCode() { return vErrorCode; }
    public void setErrorCode(int p0) { this.vErrorCode = p0; }
    public String getErrorMessage() { return vErrorMessage; }
    public void setErrorMessage(String p0) { this.vErrorMessage = p0; }
    private com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 vAdInfo;
    private long vExpireTime;
    private boolean vCacheMode;
    private Object vRequest;
    private com.bytedance.sdk.openadsdk.bridge.view.ViewBridge vAdView;
    private int vErrorCode;
    private String vErrorMessage;
}
