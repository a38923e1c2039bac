package com.qq.e.comm.plugin.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** A tilt gesture tracker built on the gyroscope completes once the device turns past the target angle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TiltTrackerTest {

    /**
     * MIN_VALUE stays only if onComplete never ran.
     */
    private int completedAt = Integer.MIN_VALUE;

    @Test
    public void gyroTrackerCompletesPastTargetAngle() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadowOf(manager).addSensor(gyro);

        // Target 30 degrees, every direction enabled, no minimum duration.
        SensorTracker tracker = SensorTracker.SensorTrackerFactory.create(30, 0b111111, 0);
        // With a gyroscope registered, the factory returns the gyro tracker.
        assertTrue(tracker instanceof GyroSensorTracker);
        tracker.setListener(new SensorCallback() {
            @Override
            public void onProgress(int x, int y, int z, int target, float progress) {
            }

            @Override
            public void onComplete(int x, int y, int z, int target, long elapsedTime) {
                completedAt = x;
            }

            @Override
            public void onUpdate() {
            }

            @Override
            public void onReset() {
            }
        });
        tracker.start();
        // start registers the tracker itself as the gyroscope's listener.
        assertTrue(shadowOf(manager).hasListener(tracker, gyro));

        // 1 rad/s about the x axis: 0.25 s gives about 14 degrees, 0.75 s about 43 degrees.
        long t = 1_000_000_000L;
        // This first reading adds no angle: had it counted a full second from zero, 57 degrees
        // would already have completed.
        tracker.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyro).setValues(new float[]{1f, 0f, 0f}).setTimestamp(t).build());
        tracker.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyro).setValues(new float[]{1f, 0f, 0f}).setTimestamp(t + 250_000_000L).build());
        // About 14 degrees so far, short of 30.
        assertFalse(tracker.isComplete());
        tracker.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyro).setValues(new float[]{1f, 0f, 0f}).setTimestamp(t + 750_000_000L).build());

        assertTrue(tracker.isComplete());
        // 0.75 rad is 42.97 degrees, reported as x = 42, so the fraction is dropped rather than
        // rounded.
        assertEquals(42, completedAt);
        tracker.stop();
        // Checked without naming a sensor, so stop left the tracker registered for none.
        assertFalse(shadowOf(manager).hasListener(tracker));
    }
}
