// Stand-in for the GDT SDK's callback of a shake gesture detector.
package com.qq.e.comm.plugin.sensor.listener;

public interface SensorCallback {

    void onSensorEvent();

    void onProgress(float progress);

    void onDetected(float[] values);
}
