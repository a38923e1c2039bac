// Stand-in for the Pangle ad SDK class SourceCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.api.callback;

public class SourceCallback<T0, T1> {
    public SourceCallback() {
    }
    public void onFailed(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashError result) {}
    public void onSuccess(com.bytedance.sdk.openadsdk.core.component.splash.api.model.SplashSourceResult sourceResult) {}
}
