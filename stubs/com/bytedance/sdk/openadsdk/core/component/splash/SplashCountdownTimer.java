// Stand-in for the Pangle ad SDK class SplashCountdownTimer (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashCountdownTimer {
    public SplashCountdownTimer() {
    }
    public void attach(com.bytedance.sdk.openadsdk.core.component.splash.express.SplashAdView splashAdView) {}
    public void cancel() {}
    public void release() {}
    public void setSender(com.bytedance.sdk.openadsdk.bridge.splashcard.SplashCardSender sender) { this.vSender = sender; }
    private com.bytedance.sdk.openadsdk.bridge.splashcard.SplashCardSender vSender;
}
