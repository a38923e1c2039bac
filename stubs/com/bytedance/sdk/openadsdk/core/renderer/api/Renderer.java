// Stand-in for the Pangle ad SDK class Renderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.renderer.api;

public class Renderer {
    public Renderer() {
    }
    public void setPayload(org.json.JSONObject p0) { this.vPayload = p0; }
    public void setStarted(boolean p0) { this.vStarted = p0; }
    public void stop() {}
    private org.json.JSONObject vPayload;
    private boolean vStarted;
}
