// Stand-in for the Pangle ad SDK class BaseHandler (members from its callers).
package com.bytedance.sdk.openadsdk.helper;

public class BaseHandler {
    public BaseHandler() {
    }
    public boolean canHandle() { return false; }
    public com.bytedance.sdk.openadsdk.helper.LoadState getStatus() { return null; }
    public boolean isActive() { return false; }
    public void onConfigChanged(org.json.JSONObject parameters) {}
    public void onEnd() {}
    public void onInit(org.json.JSONObject parameters) {}
    public void onMessage(org.json.JSONObject parameters) {}
    public void onPrepare(org.json.JSONObject parameters) {}
    public void onRequest(org.json.JSONObject parameters) {}
    public void onSend(org.json.JSONObject parameters) {}
    public void registerSensor(android.content.Context context, android.hardware.SensorEventListener listener, int sensorType, int delay) {}
}
