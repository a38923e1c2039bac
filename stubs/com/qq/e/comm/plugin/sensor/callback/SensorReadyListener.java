// Stand-in for the GDT SDK's listener told when the orientation sensors are found.
package com.qq.e.comm.plugin.sensor.callback;

import android.hardware.Sensor;

public interface SensorReadyListener {

    void onSensorsReady(Sensor referSensor, Sensor magneticField);
}
