// Stand-in for the Pangle ad SDK class SplashError (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.model;

public class SplashError extends com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfo {
    public SplashError() {
    }
    public Object p0;
    public void setAd(Object p0) { this.vAd = p0; }
    public void setCode(int p0) { this.vCode = p0; }
    public int getCode() { return vCode; }
    public void setDuration(long p0) { this.vDuration = p0; }
    public void setFailType(int p0) { this.vFailType = p0; }
    public void setFromCache(boolean p0) { this.vFromCache = p0; }
    public void setMessage(String p0) { this.vMessage = p0; }
    public void setNeedReport(boolean p0) { this.vNeedReport = p0; }
    public void setRequestId(Object p0) { this.vRequestId = p0; }
    public void setStatus(Object p0) { this.vStatus = p0; }
    private Object vAd;
    private int vCode;
    private long vDuration;
    private int vFailType;
    private boolean vFromCache;
    private String vMessage;
    private boolean vNeedReport;
    private Object vRequestId;
    private Object vStatus;
}
