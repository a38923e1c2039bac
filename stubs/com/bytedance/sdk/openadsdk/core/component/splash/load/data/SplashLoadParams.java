// Stand-in for the Pangle ad SDK class SplashLoadParams (members from its callers).
package com.bytedance.sdk.openadsdk.core.component.splash.load.data;

public class SplashLoadParams {
    public SplashLoadParams() {
    }
    public String getCodeId() { return null; }
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashDataSource getDataSource() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.splash.strategy.model.SplashMaterial getMaterial() { return null; }
    public Object getRequest() { return null; }
    public com.bytedance.sdk.openadsdk.api.splash.slot.SlotBridge getSlot() { return null; }
    public boolean isCacheMode() { return false; }
}
