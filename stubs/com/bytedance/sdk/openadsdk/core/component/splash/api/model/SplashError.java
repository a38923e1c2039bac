// Stand-in for the Pangle ad SDK class SplashError (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.model;

public class SplashError extends com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfo {
    public SplashError() {
    }
    public Object p0;
    public void setAd(Object ad) { this.vAd = ad; }
    public void setCode(int code) { this.vCode = code; }
    public int getCode() { return vCode; }
    public void setDuration(long duration) { this.vDuration = duration; }
    public void setFailType(int failType) { this.vFailType = failType; }
    public void setFromCache(boolean fromCache) { this.vFromCache = fromCache; }
    public void setMessage(String message) { this.vMessage = message; }
    public void setNeedReport(boolean needReport) { this.vNeedReport = needReport; }
    public void setRequestId(Object requestId) { this.vRequestId = requestId; }
    public void setStatus(Object status) { this.vStatus = status; }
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
