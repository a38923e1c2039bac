// Stand-in for the Zk ad engine's ShakeSensor: it feeds accelerometer events to the engine's sensors.
package com.zk.adengine.lk_sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.zk.adengine.lk_sdk.AdController;

import java.util.ArrayList;

public class ShakeSensor implements SensorEventListener {
    private final SensorManager manager;
    private final AdController controller;
    private final ArrayList<BaseSensor> sensors = new ArrayList<>();
    private boolean started;

    public ShakeSensor(Context context, AdController controller) {
        this.manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.controller = controller;
    }

    public void register(String key, String[] values, boolean active) {
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensors.add(new AccelerometerSensor(controller, key, Sensor.TYPE_ACCELEROMETER, sensor, values));
        if (active) {
            start();
        }
    }

    public void start() {
        if (started || manager == null) {
            return;
        }
        for (BaseSensor sensor : sensors) {
            if (sensor.sensor != null) {
                manager.registerListener(this, sensor.sensor, SensorManager.SENSOR_DELAY_GAME);
                started = true;
            }
        }
    }

    public void stop() {
        if (manager != null) {
            manager.unregisterListener(this);
        }
        started = false;
    }

    public void release() {
        stop();
        sensors.clear();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (BaseSensor sensor : sensors) {
            if (sensor.sensorType == event.sensor.getType()) {
                sensor.writeValues(event);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
