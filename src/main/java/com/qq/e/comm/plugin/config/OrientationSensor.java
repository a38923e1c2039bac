/*
 * Takes a single orientation reading in degrees from the accelerometer and magnetometer. start
 * registers one listener for both sensors, at most once per sampleIntervalMs; the listener waits
 * until both sensors have reported, computes the angles into orientation and unregisters itself.
 * The running flag pairs each registration with one unregistration, which keeps
 * SensorErrorLogger.activeCount balanced. getOrientation returns the latest result, or the -999
 * triple until a reading completes.
 */
package com.qq.e.comm.plugin.config;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config3.SensorErrorLogger;
import com.qq.e.comm.plugin.config3.SensorRegistry;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public class OrientationSensor implements OrientationSource {
    /**
     * Null when the service is unavailable; registerSensors then never registers and resets
     * running.
     */
    private final SensorManager sensorManager;
    private final OrientationListener listener = new OrientationListener();
    /**
     * Looked up in the constructor and again in registerSensors while either sensor is still null.
     */
    private Sensor accelerometer;
    private Sensor magnetometer;
    /**
     * Latest sensor arrays, stored by reference; cleared on unregister so each new reading needs
     * fresh values from both sensors.
     */
    private float[] accelValues = null;
    private float[] magnetValues = null;

    // 俯仰、横滚、方位角（度），未取得时为 -999
    private int[] orientation = new int[]{-999, -999, -999};

    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * -1 lets the first start pass the interval check.
     */
    private long lastStartTime = -1;

    public OrientationSensor(Context context) {
        // 获取传感器管理器
        sensorManager = (SensorManager) context.getSystemService(
                com.common.decrypt_string.decrypt(new int[]{52413, 206, 216, 211, 206, 210, 207}));

        // 初始化传感器
        if (sensorManager != null) {
            accelerometer = SensorRegistry.getInstance().getSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = SensorRegistry.getInstance().getSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
    }

    // 两次启动之间的最短间隔（配置值以秒计）
    private static final long sampleIntervalMs = ServiceLocator.getInstance()
            .getConfig().getInt(com.common.decrypt_string.decrypt(new int[]{25962, 25, 1, 25, 14, 24, 27, 25, 30}), 5) * 1000L;

    public class OrientationListener implements SensorEventListener {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // 不使用精度变化回调
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_MAGNETIC_FIELD:
                    magnetValues = event.values;
                    break;
                case Sensor.TYPE_ACCELEROMETER:
                    accelValues = event.values;
                    break;
            }
            // 两种数据都到齐后计算一次方向并停止监听
            if (accelValues != null && magnetValues != null) {
                updateOrientation();
                OrientationSensor.this.stop();
            }
        }
    }

    private void updateOrientation() {
        float[] eulerAngles = new float[3];
        float[] rotationMatrix = new float[9];
        SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues);
        SensorManager.getOrientation(rotationMatrix, eulerAngles);

        // getOrientation fills azimuth, pitch and roll in radians; they are reordered to pitch,
        // roll, azimuth, and the int cast truncates toward zero, so 45.9 degrees becomes 45.
        int[] eulerDegrees = new int[]{
                (int) Math.toDegrees(eulerAngles[1]),
                (int) Math.toDegrees(eulerAngles[2]),
                (int) Math.toDegrees(eulerAngles[0])
        };
        // The field is replaced with a new array, so an array already returned by getOrientation
        // keeps its older values.
        orientation = eulerDegrees;
    }

    private void registerSensors() {
        // Only the caller that flips running from false to true registers; others return at once.
        if (!running.compareAndSet(false, true)) {
            return;
        }
        if (accelerometer == null || magnetometer == null) {
            accelerometer = SensorRegistry.getInstance().getSensor(Sensor.TYPE_ACCELEROMETER);
            magnetometer = SensorRegistry.getInstance().getSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        if (sensorManager != null && accelerometer != null && magnetometer != null) {
            try {
                sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                sensorManager.registerListener(listener, magnetometer, SensorManager.SENSOR_DELAY_GAME);
                // Incremented only after both registrations succeed, matching the decrement in
                // unregisterSensors.
                SensorErrorLogger.activeCount++;
            } catch (Throwable e) {
                SensorErrorLogger.reportError(1, e);
                Logger2.logException(com.common.decrypt_string.decrypt(new int[]{62875, 218, 245, 239, 242, 200, 235, 250, 246}),
                            com.common.decrypt_string.decrypt(new int[]{57992, 251, 237, 230, 251, 231, 250, 197, 233, 230, 233, 239, 237, 250, 166, 250, 237, 239, 225, 251, 252, 237, 250, 196, 225, 251, 252, 237, 230, 237, 250, 168, 238, 233, 225, 228}), e);
            }
        } else {
            // Clears the flag so a later start can try again when the sensors become available.
            running.set(false);
        }
    }

    private void unregisterSensors() {
        // Runs only if a registration is active, so repeated stop calls do not decrement the
        // counter twice.
        if (!running.compareAndSet(true, false)) {
            return;
        }
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(listener);
                SensorErrorLogger.activeCount--;
            }
        } catch (Throwable e) {
            SensorErrorLogger.reportError(5, e);
        }
        accelValues = null;
        magnetValues = null;
    }

    @Override
    public int[] getOrientation() {
        return orientation;
    }

    @Override
    public boolean isRunning() {
        return running.get();
    }

    @Override
    public void start() {
        // lastStartTime is updated even when registration is skipped or fails, so the next attempt
        // waits a full interval.
        if (System.currentTimeMillis() - lastStartTime < sampleIntervalMs) {
            return;
        }
        lastStartTime = System.currentTimeMillis();
        registerSensors();
    }

    @Override
    public void stop() {
        unregisterSensors();
    }
}
