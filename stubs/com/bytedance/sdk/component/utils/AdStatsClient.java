// Stand-in for the Pangle ad SDK class AdStatsClient (members from its callers).
package com.bytedance.sdk.component.utils;

public class AdStatsClient {
    public AdStatsClient() {
    }
    public AdStatsClient(android.content.Context p0, int p1, Object p2) {
    }
    public void setDynamicConfig(org.json.JSONObject p0) { this.vDynamicConfig = p0; }
    public void setInitialValue(float p0) { this.vInitialValue = p0; }
    public void setInterval(int p0) { this.vInterval = p0; }
    public void setIntervalTime(int p0) { this.vIntervalTime = p0; }
    public void setRotateAngle(float p0) { this.vRotateAngle = p0; }
    public void setRotateAxis(Object p0) { this.vRotateAxis = p0; }
    public void setRotateMode(Object p0) { this.vRotateMode = p0; }
    public void setRotateSpeed(float p0) { this.vRotateSpeed = p0; }
    public Object setRotationListener(com.bytedance.sdk.openadsdk.core.ugeno.render.RotationListener p0) { this.vRotationListener = p0; return null; }
    public void setShakeDuration(Object p0) { this.vShakeDuration = p0; }
    public void setStartValue(float p0) { this.vStartValue = p0; }
    public Object setStateListener(com.bytedance.sdk.openadsdk.core.ugeno.render.StateListener p0) { this.vStateListener = p0; return null; }
    public void setTickerConfig(org.json.JSONObject p0) { this.vTickerConfig = p0; }
    public void setTickerData(org.json.JSONObject p0) { this.vTickerData = p0; }
    public Object setTimerListener(com.bytedance.sdk.openadsdk.core.ugeno.action.TimerListener p0) { this.vTimerListener = p0; return null; }
    public Object setTimerListener(TimerListener p0) { this.vTickListener = p0; return null; }
    public void setTriggerCount(Object p0) { this.vTriggerCount = p0; }
    public void setTriggerDelay(Object p0) { this.vTriggerDelay = p0; }
    public Object setStateListener(StateListener p0) { this.vSensorStateListener = p0; return null; }
    public Object setRotationListener(RotationListener p0) { this.vSensorRotationListener = p0; return null; }
    private StateListener vSensorStateListener;
    private RotationListener vSensorRotationListener;
    public void start() {}
    public void stop() {}
    private org.json.JSONObject vDynamicConfig;
    private float vInitialValue;
    private int vInterval;
    private int vIntervalTime;
    private float vRotateAngle;
    private Object vRotateAxis;
    private Object vRotateMode;
    private float vRotateSpeed;
    private com.bytedance.sdk.openadsdk.core.ugeno.render.RotationListener vRotationListener;
    private Object vShakeDuration;
    private float vStartValue;
    private com.bytedance.sdk.openadsdk.core.ugeno.render.StateListener vStateListener;
    private org.json.JSONObject vTickerConfig;
    private org.json.JSONObject vTickerData;
    private com.bytedance.sdk.openadsdk.core.ugeno.action.TimerListener vTimerListener;
    private TimerListener vTickListener;
    private Object vTriggerCount;
    private Object vTriggerDelay;
    public static class RotationListener {
        public RotationListener() {
        }
        public void onRotation(float p0, float p1, float p2) {}
    }
    public static class StateListener {
        public StateListener() {
        }
        public void onStateChanged(int p0) {}
    }
    public static class TimerListener {
        public TimerListener() {
        }
        public void onTick(int p0) {}
    }
}
