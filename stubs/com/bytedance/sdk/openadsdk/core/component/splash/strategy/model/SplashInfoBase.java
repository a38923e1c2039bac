// Stand-in for the Pangle ad SDK class SplashInfoBase (members from its callers): the state of one
// splash load.
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

public class SplashInfoBase {
    public SplashInfoBase() {
    }
    public com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 getAdInfo() { return vAdInfo; }
    public void setAdInfo(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo) { this.vAdInfo = adInfo; }
    public long getExpireTime() { return vExpireTime; }
    public void setExpireTime(long expireTime) { this.vExpireTime = expireTime; }
    public void setCacheMode(boolean cacheMode) { this.vCacheMode = cacheMode; }
    public void setRequest(Object request) { this.vRequest = request; }
    public void setAdView(com.bytedance.sdk.openadsdk.bridge.view.ViewBridge adView) { this.vAdView = adView; }
    public int getErrorCode() { return vErrorCode; }
    public void setErrorCode(int errorCode) { this.vErrorCode = errorCode; }
    public String getErrorMessage() { return vErrorMessage; }
    public void setErrorMessage(String errorMessage) { this.vErrorMessage = errorMessage; }
    private com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 vAdInfo;
    private long vExpireTime;
    private boolean vCacheMode;
    private Object vRequest;
    private com.bytedance.sdk.openadsdk.bridge.view.ViewBridge vAdView;
    private int vErrorCode;
    private String vErrorMessage;
}
