// Stand-in for the Kuaishou ad SDK class TaskScheduler (members from its callers).
package com.kwad.sdk.utils;

public class TaskScheduler {
    private static final com.kwad.sdk.utils.TaskScheduler INSTANCE = new com.kwad.sdk.utils.TaskScheduler();
    public TaskScheduler() {
    }
    public static com.kwad.sdk.utils.TaskScheduler getInstance() { return INSTANCE; }
    public void registerSensorListener(int sensorType, int p1, android.hardware.SensorEventListener listener, com.kwad.sdk.utils.TaskCallback failedCallback) {}
    public void unregisterSensorListener(com.kwad.sdk.core.sensor.RotationDetector.GyroListener listener) {}
    public void unregisterSensorListener(com.kwad.sdk.core.sensor.ScrollMonitor.ShakeListener listener) {}
    public static class TaskCallback extends com.kwad.sdk.utils.TaskCallback {
        public TaskCallback() {
        }
        public void onFailed() {}
    }
}
