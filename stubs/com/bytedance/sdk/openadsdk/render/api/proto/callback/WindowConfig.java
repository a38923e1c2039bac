// Stand-in for the Pangle ad SDK class WindowConfig (members from its callers).
package com.bytedance.sdk.openadsdk.render.api.proto.callback;

public class WindowConfig {
    public WindowConfig() {
    }
    public WindowConfig(Object p0) {
    }
    public void onAdClicked(android.view.View p0, int p1) {}
    public void onAdShow(android.view.View p0, int p1) {}
    public void onRenderFail(android.view.View p0, String p1, int p2) {}
    public void onRenderSuccess(android.view.View p0, float p1, float p2) {}
}
