// Stand-in for the Pangle ad SDK class SplashCountdownView (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.countdown;

public class SplashCountdownView {
    public SplashCountdownView() {
    }
    public android.view.View getView() { return null; }
    public Object setCountdownListener(com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener countdownListener) { this.vCountdownListener = countdownListener; return null; }
    public void start() {}
    private com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener vCountdownListener;
}
