// Stand-in for the Pangle ad SDK class SplashCountdownTimer (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashCountdownTimer {
    public SplashCountdownTimer() {
    }
    public void attach(com.bytedance.sdk.openadsdk.core.component.splash.express.SplashAdView p0) {}
    public void cancel() {}
    public void release() {}
    public void setSender(com.bytedance.sdk.openadsdk.bridge.splashcard.SplashCardSender p0) { this.vSender = p0; }
    private com.bytedance.sdk.openadsdk.bridge.splashcard.SplashCardSender vSender;
}
