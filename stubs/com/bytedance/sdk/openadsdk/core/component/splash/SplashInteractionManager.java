// Stand-in for the Pangle ad SDK class SplashInteractionManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashInteractionManager {
    public SplashInteractionManager() {
    }
    public void attach(com.bytedance.sdk.openadsdk.core.component.splash.express.SplashAdView splashAdView) {}
    public void cancel() {}
    public boolean isDisabled() { return false; }
    public void release() {}
    public void setSender(com.bytedance.sdk.openadsdk.bridge.splashcard.SplashClickEyeSender sender) { this.vSender = sender; }
    private com.bytedance.sdk.openadsdk.bridge.splashcard.SplashClickEyeSender vSender;
}
