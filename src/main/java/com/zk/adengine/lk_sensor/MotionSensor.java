/*
 * Publishes accelerometer or gyroscope readings to the AdController per axis and, when a fourth
 * key is given, one movement amount under it. For the accelerometer that amount is a tilt angle
 * measured against the first reading. For the gyroscope it is the largest accumulated rotation
 * angle, in degrees, across the three axes. writeValues handles the first three keys and then
 * passes each event to processEvent; reset restarts the baseline and timing but keeps accumulated
 * angles.
 */
package com.zk.adengine.lk_sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.AdController;

public class MotionSensor extends BaseSensor {

    /**
     * Accumulated rotation per axis in degrees, kept across reset.
     */
    private float angleX;
    private float angleY;
    private float angleZ;
    private long lastTimestamp;
    private static int MOTION_WINDOW_MS = 250;
    public boolean hasMoved;

    private boolean initialized = false;
    private float baseX = 0;
    private float baseY = 0;

    public float[] smoothed; // low-pass filtered accelerometer values

    public long startTime = 0;

    /**
     * Without a sensor, the default accelerometer is used and sensorType is switched to match; if
     * there is none, smoothed stays null.
     */
    public MotionSensor(AdController store, String key, int type, Sensor sensor, String[] values, SensorManager manager) {
        super(store, key, type, sensor, values);

        try {
            if (this.sensor == null) {
                // fall back to the default accelerometer
                sensorType = Sensor.TYPE_ACCELEROMETER;
                this.sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (this.sensor == null) return;
            }

            smoothed = new float[3];
        } catch (Throwable e) {
        }
    }

    private void processEvent(final SensorEvent event) {
        try {
            if (sensor == null) return;
            if (sensorType == Sensor.TYPE_ACCELEROMETER) {

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                // The first reading becomes the baseline; after reset, the next reading replaces
                // it.
                if (!initialized) {
                    baseX = x;
                    baseY = y;
                    initialized = true;

                } else {
                    // Calculate change in tilt compared to base position
                    if (keys.length > 3) {
                        // Tilt maps a change of 9.8 to 90 degrees; e.g. baseX 0 and x 4.9 with z
                        // not below zero gives 45.
                        float changeX = Math.abs(baseX - x);
                        float changeY = Math.abs(baseY - y);
                        float tilt = 0;
                        // When z is negative, the x term instead adds 19.6 to the gap between
                        // absolute values; baseX 0 and x 9.8 give |0 - 9.8 + 19.6| = 9.8, a tilt
                        // of 90.
                        if (z < 0) {
                            float gravity_earth = 19.6f;
                            float d1 = Math.abs(Math.abs(baseX) - Math.abs(x) + gravity_earth);
                            tilt = Math.max(d1, changeY) / 9.8f * 90;

                        } else {
                            tilt = Math.max(changeX, changeY) / 9.8f * 90;
                        }
                        store.setValue(keys[3], decrypt_string.decrypt(new int[]{58965}) + tilt);
                    }
                }

            } else if (sensorType == Sensor.TYPE_GYROSCOPE) {

                // The first gyroscope event only records its timestamp, and startTime is set on
                // the next one.
                if (lastTimestamp != 0) {

                    if (startTime == 0) startTime = System.currentTimeMillis();

                    // Timestamps are in nanoseconds; the step is taken between long values so
                    // precision holds on long uptimes.
                    final float dT = event.timestamp - lastTimestamp;
                    // Each step multiplies angular speed by the interval in seconds; e.g.
                    // 20,000,000 ns is 0.02 s, so 1 rad/s adds about 1.15 degrees.
                    final float ns2s = 1.0f / 1000000000.0f;
                    final float dTS = dT * ns2s;


                    final float ax = (float) Math.toDegrees(event.values[0] * dTS);
                    final float ay = (float) Math.toDegrees(event.values[1] * dTS);
                    final float az = (float) Math.toDegrees(event.values[2] * dTS);


                    // Until a step is accepted, any step over 3 degrees within 250 ms of startTime
                    // is dropped. Returning here also skips the timestamp update, so the next
                    // step's interval includes the dropped one.
                    if (!hasMoved) {
                        boolean hasChanged = Math.abs(ax) > 3
                                || Math.abs(ay) > 3
                                || Math.abs(az) > 3;

                        // ignore large rotations right after the start
                        if (hasChanged && System.currentTimeMillis() - startTime <= MOTION_WINDOW_MS) {
                            return;
                        }
                    }

                    angleX += ax;
                    angleY += ay;
                    angleZ += az;

                    // keys[3] gets the largest absolute accumulated angle; e.g. angles 10, -25 and
                    // 5 publish 25.
                    if (keys.length > 3) {

                        float max = Math.max(
                                Math.max(
                                        Math.abs(angleX),
                                        Math.abs(angleY)
                                ),
                                Math.abs(angleZ));

                        store.setValue(keys[3], decrypt_string.decrypt(new int[]{58965}) + max);
                    }

                    hasMoved = true;
                }

                lastTimestamp = event.timestamp;
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void reset() {
        super.reset();

        // angleX, angleY, angleZ and hasMoved are not cleared, so accumulated rotation carries
        // across reset.
        initialized = false;
        startTime = 0;
        lastTimestamp = 0;
    }

    /**
     * The first three axes are written on every event: accelerometer values through a 0.85/0.15
     * low-pass filter, other sensor values multiplied by 10. processEvent runs only when a fourth
     * key exists.
     */
    @Override
    public void writeValues(final SensorEvent event) {
        try {
            for (int i = 0; i < 3; i++) {
                if (keys[i] != null) {
                    // accelerometer values are low-pass filtered, other sensors are scaled
                    if (sensorType == Sensor.TYPE_ACCELEROMETER) {

                        smoothed[i] = smoothed[i] * 0.85f + event.values[i] * (15.0f / 100); //filter

                        store.setValue(keys[i], decrypt_string.decrypt(new int[]{34027}) + smoothed[i]);

                    } else {
                        float smoothedValue = event.values[i];
                        store.setValue(keys[i], decrypt_string.decrypt(new int[]{34027}) + smoothedValue * 10);
                    }
                }

            }

            if (keys.length > 3) processEvent(event);
        } catch (Throwable e) {

        }
    }
}
