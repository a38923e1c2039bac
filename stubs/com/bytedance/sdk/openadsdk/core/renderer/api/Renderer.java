// Stand-in for the Pangle ad SDK class Renderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.renderer.api;

public class Renderer {
    public Renderer() {
    }
    public void setPayload(org.json.JSONObject payload) { this.vPayload = payload; }
    public void setStarted(boolean started) { this.vStarted = started; }
    public void stop() {}
    private org.json.JSONObject vPayload;
    private boolean vStarted;
}
