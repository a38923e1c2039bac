// Stand-in for the Pangle ad SDK class RenderBridge (members from its callers).
package com.bytedance.sdk.openadsdk.ext.render.bridge;

public class RenderBridge {
    public RenderBridge() {
    }
    public void handle(int type, java.util.Map<String,Object> map) {}
}
