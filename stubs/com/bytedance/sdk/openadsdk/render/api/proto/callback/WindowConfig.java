// Stand-in for the Pangle ad SDK class WindowConfig (members from its callers).
package com.bytedance.sdk.openadsdk.render.api.proto.callback;

public class WindowConfig {
    public WindowConfig() {
    }
    public WindowConfig(Object bridge) {
    }
    public void onAdClicked(android.view.View view, int type) {}
    public void onAdShow(android.view.View view, int type) {}
    public void onRenderFail(android.view.View view, String msg, int code) {}
    public void onRenderSuccess(android.view.View view, float width, float height) {}
}
