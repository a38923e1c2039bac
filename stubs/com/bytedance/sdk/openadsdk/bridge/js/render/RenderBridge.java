// Stand-in for the Pangle ad SDK class RenderBridge (members from its callers).
package com.bytedance.sdk.openadsdk.bridge.js.render;

public class RenderBridge {
    public RenderBridge() {
    }
    public void sendEvent(int type, java.util.Map<String,Object> params) {}
}
