// Stand-in for the Pangle ad SDK class UgenoCallback (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class UgenoCallback {
    public UgenoCallback() {
    }
    public void onRenderFailed(int p0, String p1) {}
    public void onRenderSuccess(com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> p0) {}
}
