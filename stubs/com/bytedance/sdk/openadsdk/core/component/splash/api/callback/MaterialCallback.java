// Stand-in for the Pangle ad SDK class MaterialCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.callback;

public class MaterialCallback<T0, T1> {
    public MaterialCallback() {
    }
    public void onFailed(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError p0) {}
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashLoadResult p0) {}
    public void onUpdate(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashLoadResult p0) {}
}
