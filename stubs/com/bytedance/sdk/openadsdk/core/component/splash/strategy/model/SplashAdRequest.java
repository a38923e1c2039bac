// Stand-in for the Pangle ad SDK class SplashAdRequest (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.model;

public class SplashAdRequest {
    public SplashAdRequest() {
    }
    public SplashAdRequest(boolean cacheMode, SplashExpressAdView splashExpressAdView) {
    }
    public void setComplianceBarEnabled(boolean complianceBarEnabled) { this.vComplianceBarEnabled = complianceBarEnabled; }
    private boolean vComplianceBarEnabled;
}
