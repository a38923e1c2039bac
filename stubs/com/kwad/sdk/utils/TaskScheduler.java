// Stand-in for the Kuaishou ad SDK class TaskScheduler (members from its callers).
// @gen
package com.kwad.sdk.utils;

public class TaskScheduler {
    public TaskScheduler() {
    }
    public static com.kwad.sdk.utils.TaskScheduler getInstance() { return null; }
    public void unregisterSensorListener(com.kwad.sdk.core.sensor.RotationDetector.GyroListener p0) {}
    public void unregisterSensorListener(com.kwad.sdk.core.sensor.ScrollMonitor.ShakeListener p0) {}
    public static class TaskCallback {
        public TaskCallback() {
        }
        public void onFailed() {}
    }
}
