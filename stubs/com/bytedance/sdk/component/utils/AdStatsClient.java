// Stand-in for the Pangle ad SDK class AdStatsClient (members from its callers).
package com.bytedance.sdk.component.utils;

public class AdStatsClient {
    public AdStatsClient() {
    }
    public AdStatsClient(android.content.Context context, int type, Object config) {
    }
    public void setDynamicConfig(org.json.JSONObject dynamicConfig) { this.vDynamicConfig = dynamicConfig; }
    public void setInitialValue(float initialValue) { this.vInitialValue = initialValue; }
    public void setInterval(int interval) { this.vInterval = interval; }
    public void setIntervalTime(int intervalTime) { this.vIntervalTime = intervalTime; }
    public void setRotateAngle(float rotateAngle) { this.vRotateAngle = rotateAngle; }
    public void setRotateAxis(Object rotateAxis) { this.vRotateAxis = rotateAxis; }
    public void setRotateMode(Object rotateMode) { this.vRotateMode = rotateMode; }
    public void setRotateSpeed(float rotateSpeed) { this.vRotateSpeed = rotateSpeed; }
    public Object setRotationListener(com.bytedance.sdk.openadsdk.core.ugeno.render.RotationListener rotationListener) { this.vRotationListener = rotationListener; return null; }
    public void setShakeDuration(Object shakeDuration) { this.vShakeDuration = shakeDuration; }
    public void setStartValue(float startValue) { this.vStartValue = startValue; }
    public Object setStateListener(com.bytedance.sdk.openadsdk.core.ugeno.render.StateListener stateListener) { this.vStateListener = stateListener; return null; }
    public void setTickerConfig(org.json.JSONObject tickerConfig) { this.vTickerConfig = tickerConfig; }
    public void setTickerData(org.json.JSONObject tickerData) { this.vTickerData = tickerData; }
    public Object setTimerListener(com.bytedance.sdk.openadsdk.core.ugeno.action.TimerListener timerListener) { this.vTimerListener = timerListener; return null; }
    public Object setTimerListener(TimerListener timerListener) { this.vTickListener = timerListener; return null; }
    public void setTriggerCount(Object triggerCount) { this.vTriggerCount = triggerCount; }
    public void setTriggerDelay(Object triggerDelay) { this.vTriggerDelay = triggerDelay; }
    public Object setStateListener(StateListener stateListener) { this.vSensorStateListener = stateListener; return null; }
    public Object setRotationListener(RotationListener rotationListener) { this.vSensorRotationListener = rotationListener; return null; }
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
        public void onRotation(float degreeX, float degreeY, float degreeZ) {}
    }
    public static class StateListener {
        public StateListener() {
        }
        public void onStateChanged(int state) {}
    }
    public static class TimerListener {
        public TimerListener() {
        }
        public void onTick(int type) {}
    }
}
