// Stand-in for the Pangle ad SDK class SplashRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.model;

public class SplashRequest {
    public SplashRequest() {
    }
    public String getAdInfo() { return null; }
    public com.bytedance.sdk.openadsdk.mediation.model.slot.SlotInfo getAdSlot() { return null; }
    public Object getLoadType() { return null; }
    public Object getRequestConfig() { return null; }
    public Object getTraceInfo() { return null; }
}
