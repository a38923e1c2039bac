// Stand-in for the Pangle ad SDK class MaterialCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.callback;

public class MaterialCallback<T0, T1> {
    public MaterialCallback() {
    }
    public void onFailed(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError result) {}
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashLoadResult splashResult) {}
    public void onUpdate(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashLoadResult splashResult) {}
}
