package com.qq.e.comm.plugin.sensor.listener;

import static org.junit.Assert.assertArrayEquals;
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
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The shake detector: readings over the threshold count as hits, and enough hits detect a shake. */
@RunWith(RobolectricTestRunner.class)
// Instrumented so that the detector's System.currentTimeMillis reads the Robolectric clock.
@Config(application = Application.class, instrumentedPackages = "com.qq.e.comm.plugin.sensor.listener")
public class ShakeDetectionTest {

    private final List<float[]> detected = new ArrayList<>();
    private float lastProgress;

    @Test
    public void twoStrongReadingsDetectAShake() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(context, new JSONObject());
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(accelerometer);

        // 1.5 g, two hits.
        SensorListener shake = new SensorListener(150, 2);
        shake.setCallback(new SensorCallback() {
            public void onSensorEvent() { }
            public void onProgress(float progress) { lastProgress = progress; }
            public void onDetected(float[] values) { detected.add(values); }
        });
        shake.start();

        float[] strong = {20f, 0f, 0f};
        send(manager, accelerometer, new float[]{3f, 3f, 3f});
        send(manager, accelerometer, strong);
        assertFalse(shake.isComplete());
        // 20 / 9.8 g over the 3 g needed for two hits.
        assertEquals(20 / 9.8f / 3f, lastProgress, 0.001f);

        send(manager, accelerometer, strong);
        assertTrue(shake.isComplete());
        assertEquals(1, detected.size());
        assertArrayEquals(strong, detected.get(0), 0f);
    }

    @Test
    public void aStartAfterPauseStopAndResumeListensAgain() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(context, new JSONObject());
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(manager).addSensor(accelerometer);
        SensorListener shake = new SensorListener(150, 1);
        SensorCallback callback = new SensorCallback() {
            public void onSensorEvent() { }
            public void onProgress(float progress) { }
            public void onDetected(float[] values) { detected.add(values); }
        };
        shake.setCallback(callback);
        shake.start();
        shake.pause();
        shake.stop();
        shake.resume();

        shake.setCallback(callback);
        shake.start();
        send(manager, accelerometer, new float[]{20f, 0f, 0f});

        assertTrue(shake.isComplete());
        assertEquals(1, detected.size());
    }

    private static void send(SensorManager manager, Sensor sensor, float[] values) {
        // Readings closer than 16 ms apart are dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(20));
        shadowOf(manager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build());
    }
}
