// Stand-in for the Pangle ad SDK class RenderBridge (members from its callers).
package com.bytedance.sdk.openadsdk.model.live.render;

public class RenderBridge {
    public RenderBridge() {
    }
    public void dispatch(int type, java.util.HashMap params) {}
}
