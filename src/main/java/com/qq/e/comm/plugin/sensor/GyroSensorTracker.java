/*
 * Fills the shared angle array by integrating gyroscope angular velocity over the time between
 * events, converting the summed radians to degrees and calling update after each event.
 * Registration is guarded by the started flag and counted in SensorErrorLogger.activeCount. reset
 * clears the integrated angles and time base so the next gesture starts from zero.
 */
package com.qq.e.comm.plugin.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config3.SensorErrorLogger;
import com.qq.ads.comm.plugin.util.Logger2;

public class GyroSensorTracker extends BaseSensorTracker {

    private final Sensor gyroscope;
    /**
     * Rotation in radians summed since the last reset, one value per gyroscope axis.
     */
    private double angleX = 0;
    private double angleY = 0;
    private double angleZ = 0;

    /**
     * Sensor timestamp in nanoseconds of the previous event. A value of 0 means no event has been
     * seen since reset.
     */
    private long lastTimestamp = 0;


    public GyroSensorTracker(SensorManager manager, Sensor gyroscope, int targetValue, int sensorsBitmap, int minDurationMs) {
        super(targetValue, sensorsBitmap, minDurationMs);
        sensorManager = manager;
        this.gyroscope = gyroscope;
    }

    @Override
    public void startSensing() {
        // The clock restarts on every call, even when the tracker is already registered and
        // returns on the next line.
        super.startSensing();
        if (!started.compareAndSet(false, true)) {
            return;
        }

        try {
            if (sensorManager != null) {
                sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_UI);
                // Counts registered trackers; stopSensing decrements it when it unregisters.
                SensorErrorLogger.activeCount++;
            }
        } catch (Throwable e) {
            SensorErrorLogger.reportError(4, e);
            Logger2.log(decrypt_string.decrypt(new int[]{10721, 134, 133, 149, 190, 149, 128, 134, 190, 146, 132, 143, 146, 142, 147})
                    , decrypt_string.decrypt(new int[]{16110, 157, 139, 128, 157, 129, 156, 163, 143, 128, 143, 137, 139, 156, 192, 156, 139, 137, 135,
                    157, 154, 139, 156, 162, 135, 157, 154, 139, 128, 139, 156, 206, 136, 143, 135, 130}), e);
        }
    }

    @Override
    public void stopSensing() {
        if (!started.compareAndSet(true, false)) {
            // Nothing to do when not started
            return;
        }
        if (sensorManager != null) {
            try {
                sensorManager.unregisterListener(this);
                SensorErrorLogger.activeCount--;
            } catch (Throwable e) {
                SensorErrorLogger.reportError(8, e);
            }
        }

    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        super.onSensorChanged(event);
        if (completed || paused.get()) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // Integrate the angular velocity over the time between events
            if (lastTimestamp != 0) {
                // Converts nanoseconds to seconds. For example, 1 rad/s over 20 ms adds 0.02 rad,
                // about 1.15 degrees.
                final float dT = (event.timestamp - lastTimestamp) * 1e-9f;
                lastTimestamp = event.timestamp;
                angleX += event.values[0] * dT;
                angleY += event.values[1] * dT;
                angleZ += event.values[2] * dT;
                // The casts truncate toward zero, and % 360 keeps the sign, so each value lies in
                // (-360, 360) before normalizeAngle folds it into (-180, 180].
                int x = (int) Math.toDegrees(angleX);
                int y = (int) Math.toDegrees(angleY);
                int z = (int) Math.toDegrees(angleZ);

                angles[0] = normalizeAngle(x % 360);
                angles[1] = normalizeAngle(y % 360);
                angles[2] = normalizeAngle(z % 360);

                update();
            } else {
                // The first event only sets the time base, because there is no interval to
                // integrate yet.
                lastTimestamp = event.timestamp;
            }
        }

    }


    @Override
    public void reset() {
        super.reset();
        // Clearing lastTimestamp makes the next event a fresh time base.
        angleX = 0;
        angleY = 0;
        angleZ = 0;
        lastTimestamp = 0;
    }
}
