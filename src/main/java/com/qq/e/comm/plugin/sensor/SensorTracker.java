/*
 * Declares the tracker contract (threshold, callback and late delivery of sensors) and holds a
 * factory that picks a tracker from the sensors available. The factory prefers the gyroscope, then
 * gravity with magnetometer, then accelerometer with magnetometer. Otherwise it builds a
 * sensorless rotation tracker registered with SensorRegistry so it can receive sensors later. It
 * reports its choice as type 1 to 4.
 */
package com.qq.e.comm.plugin.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.sensor.InteractionController;
import com.qq.e.comm.plugin.config3.SensorRegistry;
import com.qq.e.comm.plugin.sensor.callback.SensorReadyListener;
import com.qq.e.comm.plugin.storage.EventReporter;

public interface SensorTracker extends InteractionController, SensorEventListener, SensorReadyListener {
    /**
     * A positive value requires a second swing to this angle in another direction after the first
     * hit.
     */
    void setThreshold(int threshold);

    /**
     * Supplies the acceleration and magnetic sensors when they become available after
     * construction.
     */
    void onSensorsReady(Sensor acc, Sensor mag);

    void setListener(SensorCallback callback);

    class SensorTrackerFactory {
        public static SensorTracker create(int targetValue, int sensorsBitmap, int minDurationMs) {
            // Without a SensorManager no tracker is built, and null is returned to the caller.
            SensorManager manager = (SensorManager) ServiceLocator.getInstance().getAppContext().getSystemService(decrypt_string.decrypt(new int[]{49275, 8, 30, 21, 8, 20, 9}));
            if (manager == null) {
                return null;
            }
            int trackerType;

            Sensor gyroSensor = SensorRegistry.getInstance().getSensor(Sensor.TYPE_GYROSCOPE);
            Sensor gravitySensor = SensorRegistry.getInstance().getSensor(Sensor.TYPE_GRAVITY);
            Sensor accelerometerSensor = SensorRegistry.getInstance().getSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor magneticSensor = SensorRegistry.getInstance().getSensor(Sensor.TYPE_MAGNETIC_FIELD);

            BaseSensorTracker tracker;
            // The branch order sets priority: a gyroscope wins even when the other sensors also
            // exist.
            if (gyroSensor != null) {
                tracker = new GyroSensorTracker(manager, gyroSensor, targetValue, sensorsBitmap, minDurationMs);
                trackerType = 1;
            } else if (gravitySensor != null && magneticSensor != null) {
                tracker = new RotationSensorTracker(manager, gravitySensor, magneticSensor, targetValue, sensorsBitmap, minDurationMs);
                trackerType = 2;
            } else if (accelerometerSensor != null && magneticSensor != null) {
                tracker = new RotationSensorTracker(manager, accelerometerSensor, magneticSensor, targetValue, sensorsBitmap, minDurationMs);
                trackerType = 3;
            }else {
                // With no usable sensors the tracker is built without any and registered with the
                // registry so it can receive them later through onSensorsReady.
                tracker = new RotationSensorTracker(manager, null, null, targetValue, sensorsBitmap, minDurationMs);
                SensorRegistry.getInstance().addListener(tracker);
                trackerType = 4;
            }
            // Reports which branch was chosen, from 1 for gyroscope through 4 for no usable
            // sensors.
            EventReporter.report(9130011, null, trackerType);
            return tracker;
        }
    }


}
