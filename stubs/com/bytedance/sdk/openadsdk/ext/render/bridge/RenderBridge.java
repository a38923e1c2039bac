// Stand-in for the Pangle ad SDK class RenderBridge (members from its callers).
package com.bytedance.sdk.openadsdk.ext.render.bridge;

public class RenderBridge {
    public RenderBridge() {
    }
    public void handle(int p0, java.util.Map<String,Object> p1) {}
}
