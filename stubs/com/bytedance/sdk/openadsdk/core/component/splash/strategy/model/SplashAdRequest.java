// Stand-in for the Pangle ad SDK class SplashAdRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

public class SplashAdRequest {
    public SplashAdRequest() {
    }
    public SplashAdRequest(boolean p0, SplashExpressAdView p1) {
    }
    public void setComplianceBarEnabled(boolean p0) { this.vComplianceBarEnabled = p0; }
    private boolean vComplianceBarEnabled;
}
