// Stand-in for the Pangle ad SDK class SplashLoadCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.strategy.loader;

public class SplashLoadCallback<T0, T1> {
    public SplashLoadCallback() {
    }
    public void onComplete() {}
    public void onResult(com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashInfo loadResult) {}
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashAdRequest request) {}
}
