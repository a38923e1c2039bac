// Stand-in for the Pangle ad SDK class UgenoCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

public class UgenoCallback {
    public UgenoCallback() {
    }
    public void onFailure(int code, String message) {}
    public void onSuccess(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> widget) {}
}
