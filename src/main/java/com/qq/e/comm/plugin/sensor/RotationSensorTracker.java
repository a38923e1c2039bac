/*
 * Fills the shared angle array from accelerometer or gravity readings combined with the
 * magnetometer. Each acceleration event builds a rotation matrix from the latest magnetic values
 * and extracts pitch, roll and azimuth. The first full sample becomes a baseline, and later
 * samples report their change from it before calling update. When the tracker is built without
 * both sensors, a start request is held in pendingStart and carried out in onSensorsReady, which
 * also reports how long it waited.
 */
package com.qq.e.comm.plugin.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config3.SensorErrorLogger;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.Arrays;

public class RotationSensorTracker extends BaseSensorTracker {

    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * Latest readings from the acceleration sensor. The third value tells whether the screen faces
     * up or down.
     */
    private float[] lastValues;
    /**
     * Latest magnetometer readings. Acceleration events compute nothing until the first one
     * arrives.
     */
    private float[] geomagneticValues;
    private boolean initialized = false;
    /**
     * Pitch, roll and azimuth in degrees from the first full sample, used as the zero point.
     */
    public int[] baseAngles = new int[3];
    private final float[] orientation = new float[3];
    private final float[] rotationMatrix = new float[9];

    private boolean pendingStart = false;
    /**
     * Type of the acceleration sensor in use, gravity or accelerometer, used to route incoming
     * events.
     */
    private int sensorType;
    /**
     * elapsedRealtime in milliseconds at the moment a start was deferred.
     */
    private long lastUpdate;


    public RotationSensorTracker(SensorManager manager, Sensor acc, Sensor mag, int targetValue, int sensorsBitmap, int minDurationMs) {
        super(targetValue, sensorsBitmap, minDurationMs);
        sensorManager = manager;

        // Both sensors must be present; otherwise registration is deferred until onSensorsReady
        // supplies them.
        if (acc != null && mag != null) {
            sensorType = acc.getType();
            accelerometer = acc;
            magnetometer = mag;
        }
    }

    @Override
    public void onSensorsReady(Sensor acc, Sensor mag) {
        Logger2.log(decrypt_string.decrypt(new int[]{9242, 74, 118, 111, 125, 115, 116, 86, 117, 125, 125, 127, 104, 52, 78, 91, 93, 69, 73, 95, 84, 73, 85, 72})
                , decrypt_string.decrypt(new int[]{38423, 120, 121, 68, 114, 121, 100, 120, 101, 69, 114, 118, 115, 110}));

        if (acc != null && mag != null) {
            sensorType = acc.getType();
            accelerometer = acc;
            magnetometer = mag;

            if (pendingStart) {
                startSensing();
                // 上报sensor的暂时延时启动
                int index = (int) ((SystemClock.elapsedRealtime() - lastUpdate) / 500L);
                EventReporter.report(9130020, null, Math.min(index, 20));
            }
        }
    }

    @Override
    public void startSensing() {
        // Without both sensors, start is remembered and timed so onSensorsReady can finish it later.
        if (magnetometer == null || accelerometer == null) {
            pendingStart = true;
            lastUpdate = SystemClock.elapsedRealtime();
            return;
        }
        // The clock restarts even if the tracker is already registered.
        super.startSensing();
        if (!started.compareAndSet(false, true)) {
            return;
        }

        try {
            if (sensorManager != null) {
                sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
                sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
                // The counter rises once for the pair of listeners, matching the single decrement
                // in stopSensing.
                SensorErrorLogger.activeCount++;
            }
        } catch (Throwable e) {
            SensorErrorLogger.reportError(3, e);
            Logger2.log(decrypt_string.decrypt(new int[]{43418, 253, 254, 238, 197, 238, 251, 253, 197, 233, 255, 244, 233, 245, 232})
                    , decrypt_string.decrypt(new int[]{56880, 67, 85, 94, 67, 95, 66, 125, 81, 94, 81, 87, 85, 66, 30, 66, 85, 87, 89, 67, 68, 85, 66,
                    124, 89, 67, 68, 85, 94, 85, 66, 16, 86, 81, 89, 92}), e);

        }
    }

    @Override
    public void stopSensing() {

        // Without sensors nothing was registered, so stopping only cancels a deferred start.
        if (magnetometer == null || accelerometer == null) {
            pendingStart = false;
            return;
        }
        if (!started.compareAndSet(true, false)) {
            // Nothing to do when not started
            return;
        }
        if (sensorManager != null) {
            try {
                sensorManager.unregisterListener(this);
                SensorErrorLogger.activeCount--;
            } catch (Throwable e) {
                SensorErrorLogger.reportError(7, e);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        super.onSensorChanged(event);
        if (completed || paused.get()) {
            return;
        }
        if (sensorType == event.sensor.getType()) {
            lastValues = event.values;
            // getRotationMatrix needs both readings. Until magnetic data arrives, the acceleration
            // reading is kept but nothing is computed.
            if (geomagneticValues == null) {
                return;
            }

            SensorManager.getRotationMatrix(rotationMatrix, null, lastValues, geomagneticValues);


            // getOrientation yields azimuth, pitch and roll in radians at indices 0, 1 and 2.
            SensorManager.getOrientation(rotationMatrix, orientation);

            int pitchDegrees = (int) Math.toDegrees(orientation[1]);
            // A negative third acceleration value means the screen faces down. Pitch is then
            // mirrored to reach beyond 90 degrees, so 60 becomes 120 and -60 becomes -120.
            if (lastValues[2] < 0) {
                if (pitchDegrees > 0) {
                    pitchDegrees = 180 - pitchDegrees;
                } else {
                    pitchDegrees = -180 - pitchDegrees;
                }

            }
            int rollDegrees = (int) Math.toDegrees(orientation[2]);
            int azimuthDegrees = (int) Math.toDegrees(orientation[0]);
            // The first complete sample only sets the baseline and does not call update.
            if (!initialized) {
                baseAngles[0] = pitchDegrees;
                baseAngles[1] = rollDegrees;
                baseAngles[2] = azimuthDegrees;
                initialized = true;
            } else {
                // Differences are folded into (-180, 180] so crossing the ±180 seam does not jump.
                // For example, azimuth 170 against a base of -170 gives 340, which folds to -20.
                int dx = normalizeAngle(pitchDegrees - baseAngles[0]);
                int dy = normalizeAngle(rollDegrees - baseAngles[1]);
                int dz = normalizeAngle(azimuthDegrees - baseAngles[2]);

                // The pitch and azimuth changes are sign-flipped before update reads them.
                angles[0] = -1 * dx;
                angles[1] = dy;
                angles[2] = -1 * dz;

                update();
            }
        } else if (Sensor.TYPE_MAGNETIC_FIELD == event.sensor.getType()) {
            // Magnetic events only store their values; angles change on the next acceleration
            // event.
            geomagneticValues = event.values;
        }

    }


    @Override
    public void reset() {
        super.reset();
        // The next complete sample becomes the new baseline. Clearing both readings also makes it
        // wait for fresh magnetic data.
        initialized = false;
        Arrays.fill(baseAngles, 0);
        Arrays.fill(orientation, 0f);
        Arrays.fill(rotationMatrix, 0f);
        lastValues = null;
        geomagneticValues = null;
    }
}
