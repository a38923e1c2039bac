// Stand-in for the Pangle ad SDK class BaseHandler (members from its callers).
package com.bytedance.sdk.openadsdk.helper;

public class BaseHandler {
    public BaseHandler() {
    }
    public boolean canHandle() { return false; }
    public com.bytedance.sdk.openadsdk.helper.LoadState getStatus() { return null; }
    public boolean isActive() { return false; }
    public void onConfigChanged(org.json.JSONObject p0) {}
    public void onEnd() {}
    public void onInit(org.json.JSONObject p0) {}
    public void onMessage(org.json.JSONObject p0) {}
    public void onPrepare(org.json.JSONObject p0) {}
    public void onRequest(org.json.JSONObject p0) {}
    public void onSend(org.json.JSONObject p0) {}
    public void registerSensor(android.content.Context p0, android.hardware.SensorEventListener p1, int p2, int p3) {}
}
