// Stand-in for the Pangle ad SDK class SplashInteractionManager (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash;

public class SplashInteractionManager {
    public SplashInteractionManager() {
    }
    public void attach(com.bytedance.sdk.openadsdk.core.component.splash.express.SplashAdView p0) {}
    public void cancel() {}
    public boolean isDisabled() { return false; }
    public void release() {}
    public void setSender(com.bytedance.sdk.openadsdk.bridge.splashcard.SplashClickEyeSender p0) { this.vSender = p0; }
    private com.bytedance.sdk.openadsdk.bridge.splashcard.SplashClickEyeSender vSender;
}
