/*
 * Takes one accelerometer sample and one magnetic-field sample per sensing session, turns them
 * into a mean orientation stored as a record, and delivers a JSON summary to a registered callback
 * from a background task. startSensing registers this listener, and onSensorChanged fills
 * single-slot sample lists. When a further event arrives for a sensor whose slot is already full,
 * tryUpload runs: it either abandons the session after more than three events or unregisters and
 * schedules the summary task. That task gathers settings from SoftDecConfig, per-hour counts and
 * orientation histograms from SoftDecStats records, and network data from NetworkStatus. It then
 * clears the samples and resets sensing so startSensing can start another session.
 */
package com.bytedance.sdk.component.panglearmor.stats;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.panglearmor.ArmorContext;
import com.bytedance.sdk.component.utils.AppUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorCollector implements SensorEventListener {

    private static volatile SensorCollector instance;
    private volatile ResultCallback callback;
    private volatile boolean collecting = false;
    /**
     * Each list holds at most one value, because onSensorChanged adds to a list only while it is
     * empty.
     */
    private final List<Float> accelX = new ArrayList<>(1);
    private final List<Float> accelY = new ArrayList<>(1);
    private final List<Float> accelZ = new ArrayList<>(1);
    private final List<Float> gyroX = new ArrayList<>(1);
    private final List<Float> gyroY = new ArrayList<>(1);
    private final List<Float> gyroZ = new ArrayList<>(1);

    /**
     * Bit values 1, 2, 16 and 32. startSensing ORs them into errorFlags to record why registration
     * did not happen.
     */
    private final int flagNone = 0;
    private final int flagNoSensorManager = 1;
    private final int flagNoAccel = 1 << 1;
    private final int flagNoGyro = 1 << 4;
    private final int flagRegisterFailed = 1 << 5;

    private SensorCollector() {
        // ArmorContext must already hold a context before the first getInstance, because it is
        // dereferenced without a check.
        SensorManager sensorManager = (SensorManager) ArmorContext.getContext()
                .getApplicationContext().getSystemService(decrypt_string.decrypt(new int[]{6964,71,81,90,71,91,70}));
        if (sensorManager != null) {
            try {
                accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                // The second sensor is the default magnetic-field sensor. Its readings fill the
                // gyro lists and later serve as the geomagnetic input to getRotationMatrix.
                gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    private Sensor accelerometer = null;
    private Sensor gyroscope = null;
    private long lastUpdateTime = 0;
    private volatile boolean sensing = false;
    private volatile AtomicInteger eventCounter = new AtomicInteger(0);
    private volatile int errorFlags = flagNone;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Counts events of both types together. tryUpload uses this count to decide when to give
        // up on a session.
        eventCounter.incrementAndGet();
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The first accelerometer event stores x, y and z; later ones only attempt an
                // upload. For example, the sequence accel, magnetic, accel makes the third event
                // call tryUpload with both slots filled.
                if (accelX.size() >= 1) {
                    tryUpload();
                } else {
                    accelX.add(event.values[0]);
                    accelY.add(event.values[1]);
                    accelZ.add(event.values[2]);
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                if (gyroX.size() >= 1) {
                    tryUpload();
                } else {
                    gyroX.add(event.values[0]);
                    gyroY.add(event.values[1]);
                    gyroZ.add(event.values[2]);
                }
                break;
        }
    }

    private void unregisterSensors() {
        // Replaces the counter object, which resets the event count for the next session.
        eventCounter = new AtomicInteger(0);

        SensorManager sensorManager = (SensorManager) ArmorContext.getContext()
                .getApplicationContext().getSystemService(decrypt_string.decrypt(new int[]{4433,34,52,63,34,62,35}));
        if (sensorManager != null) {
            if (accelerometer != null) {
                sensorManager.unregisterListener(this, accelerometer);
            }
            if (gyroscope != null) {
                sensorManager.unregisterListener(this, gyroscope);
            }
        }
    }

    private void tryUpload() {
        synchronized (this) {
            // Proceeds only when no upload is in progress and both slots are filled. Otherwise,
            // once more than three events have arrived, the session is dropped. For example, four
            // accelerometer events with no magnetic event bring the count to 4, then unregister,
            // clear and reset sensing.
            if (!(!collecting && accelX.size() >= 1 && gyroX.size() >= 1)) {
                if (eventCounter.get() > 3) {
                    unregisterSensors();
                    clearSamples();
                    sensing = false;
                }
                return;
            }
            // collecting is set before unregistering, so events still in flight return early.
            // startSensing clears it for the next session.
            collecting = true;
            unregisterSensors();
            TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{52085,29,20,7})) {
                @Override
                public void run() {
                    // sendOrientation runs first, so the new record is already stored when the
                    // histograms below read SoftDecStats.
                    float[] orientation = SensorStats.computeMeanOrientation(accelX, accelY, accelZ, gyroX, gyroY, gyroZ);
                    sendOrientation(orientation);

                    long currentTimestamp = System.currentTimeMillis();
                    JSONObject data = new JSONObject();
                    try {
                        // config
                        long maxRecords = SoftDecConfig.getInstance().getMaxRecords();
                        long minCount = SoftDecConfig.getInstance().getMinCount();
                        // A sub-hour window truncates to 0 and is raised to 1. countPerHour
                        // receives this value without an upper limit, while NetworkStatus caps its
                        // own copy at 168.
                        int hourWindow = (int) (SoftDecConfig.getInstance().getWindowMillis() / 1000 / 60 / 60);
                        if (hourWindow <= 0) {
                            hourWindow = 1;
                        }
                        data.put(decrypt_string.decrypt(new int[]{1693,252,231,244,240,232,233,245,194,232,243,244,233}), maxRecords);
                        data.put(decrypt_string.decrypt(new int[]{414,255,240,249,242,251,193,235,240,247,234}), minCount);

                        // stats
                        LinkedList<JSONObject> records = SoftDecStats.getInstance().getRecentRecords(0);
                        data.put(decrypt_string.decrypt(new int[]{29330,243,241,230,251,228,247}), Arrays.toString(SensorStats.countPerHour(records, hourWindow)));

                        NetworkStatus.getInstance().setHourWindow(hourWindow);
                        data.put(decrypt_string.decrypt(new int[]{22234,169,185,168,191,191,180}), Arrays.toString(NetworkStatus.getInstance().getHourlyCurrent()));
                        data.put(decrypt_string.decrypt(new int[]{49459,93,86,71,68,92,65,88}), Arrays.toString(NetworkStatus.getInstance().getHourlyHistory()));

                        data.put(decrypt_string.decrypt(new int[]{40955,136,142,139,139,148,137,143,164,149,158,143}), NetworkStatus.getInstance().updateNetworkType());
                        data.put(decrypt_string.decrypt(new int[]{44470,197,223,219,233,197,194,215,194,195,197}), NetworkStatus.getInstance().getSimState());

                        // maxRecords becomes the bin width for the first angle and minCount the
                        // width for the other two. A width outside 1 to 360 produces an empty
                        // array.
                        int[][] histograms = SensorStats.buildHistograms(records, maxRecords, minCount);
                        data.put(decrypt_string.decrypt(new int[]{26868,149,140}), Arrays.toString(histograms[0]));
                        data.put(decrypt_string.decrypt(new int[]{40079,238,246}), Arrays.toString(histograms[1]));
                        data.put(decrypt_string.decrypt(new int[]{13251,162,185}), Arrays.toString(histograms[2]));

                        records = SoftDecStats.getInstance().getRecentRecords(10800000);
                        histograms = SensorStats.buildHistograms(records, maxRecords, minCount);
                        data.put(decrypt_string.decrypt(new int[]{21571,34,59,112}), Arrays.toString(histograms[0]));
                        data.put(decrypt_string.decrypt(new int[]{11752,137,145,219}), Arrays.toString(histograms[1]));
                        data.put(decrypt_string.decrypt(new int[]{17931,106,113,56}), Arrays.toString(histograms[2]));

                        records = SoftDecStats.getInstance().getRecentRecords(21600000);
                        histograms = SensorStats.buildHistograms(records, maxRecords, minCount);
                        data.put(decrypt_string.decrypt(new int[]{2064,113,104,38}), Arrays.toString(histograms[0]));
                        data.put(decrypt_string.decrypt(new int[]{45639,38,62,113}), Arrays.toString(histograms[1]));
                        data.put(decrypt_string.decrypt(new int[]{51838,31,4,72}), Arrays.toString(histograms[2]));

                        data.put(decrypt_string.decrypt(new int[]{57853,156,147,154,145,152,188,139,154}), Arrays.toString(orientation));
                        data.put(decrypt_string.decrypt(new int[]{39578,238,243,247,255,233,238,251,247,234}), currentTimestamp);
                    } catch (Exception e) {
                        // Any failure while building the summary sends null to the callback
                        // instead of partial data.
                        data = null;
                    }


                    if (callback != null) {
                        callback.onResult(data);
                    }

                    // Clearing the samples and resetting sensing lets startSensing begin a new
                    // session. collecting stays true until then.
                    clearSamples();
                    sensing = false;
                }
            });
        }
    }

    /**
     * Stamps lastUpdateTime, builds a record with that time and the orientation array, and appends
     * it to SoftDecStats. The array is added only on KitKat and above, where JSONArray accepts a
     * primitive array. The result of the following getRecentRecords call is not used. A
     * JSONException escapes the task before the summary is built.
     */
    private void sendOrientation(float[] meanOrientationDegree) {
        lastUpdateTime = System.currentTimeMillis();

        try {
            JSONObject data = new JSONObject();
            data.put(decrypt_string.decrypt(new int[]{17969,69}), this.getLastUpdateTime());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                data.put(decrypt_string.decrypt(new int[]{2627,53,34,47}), new JSONArray(meanOrientationDegree));
            }

            SoftDecStats.getInstance().appendRecord(data, decrypt_string.decrypt(new int[]{47384,107,104,71,121,118,127,116,125}));
            SoftDecStats.getInstance().getRecentRecords(AppUtils.getRecordSpan(ArmorContext.getContext()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void clearSamples() {
        accelX.clear();
        accelY.clear();
        accelZ.clear();
        gyroX.clear();
        gyroY.clear();
        gyroZ.clear();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // can ignore
    }

    /**
     * Returns true only when both listeners register. It returns false when a session is already
     * running, a sensor is missing, there is no SensorManager, or registration fails. errorFlags
     * is reset on each call; in the already-running case it stays at flagNone.
     */
    public boolean startSensing() {
        synchronized (this) {
            LogUtils.log(decrypt_string.decrypt(new int[]{51662,134,143,156,130,129,137}),
                    decrypt_string.decrypt(new int[]{13069,127,104,106,100,126,121,104,127,94,104,99,126,98,127,126,45,104,99,121,104,127,35,35,35}));
            errorFlags = flagNone;
            if (sensing) {
                LogUtils.log(decrypt_string.decrypt(new int[]{48000,200,193,210,204,207,199}),
                        decrypt_string.decrypt(new int[]{26859,152,142,133,152,132,153,152,203,138,153,142,203,153,158,133,133,130,133,140,199,203,133,132,159,203,153,142,140,130,152,159,142,153,203,138,140,138,130,133}));
                return false;
            }
            if (accelerometer == null || gyroscope == null) {
                if (accelerometer == null) {
                    errorFlags |= flagNoAccel;
                }
                if (gyroscope == null) {
                    errorFlags |= flagNoGyro;
                }
                return sensing;
            }
            sensing = false;
            SensorManager sensorManager = (SensorManager) ArmorContext.getContext()
                    .getApplicationContext().getSystemService(decrypt_string.decrypt(new int[]{13367,68,82,89,68,88,69}));
            if (sensorManager != null) {
                try {
                    boolean regAccel = sensorManager.registerListener(this, accelerometer,
                            SensorManager.SENSOR_DELAY_GAME);
                    boolean regGyro = sensorManager.registerListener(this, gyroscope,
                            SensorManager.SENSOR_DELAY_GAME);
                    // If only one of the two registrations succeeded, both are unregistered and
                    // the samples cleared, so no half session is left running.
                    if (regAccel && regGyro) {
                        sensing = true;
                        collecting = false;
                    } else {
                        errorFlags |= flagRegisterFailed;
                        unregisterSensors();
                        clearSamples();
                    }
                } catch (Exception e) {
                    errorFlags |= flagRegisterFailed;
                }
            } else {
                errorFlags |= flagNoSensorManager;
            }

            return sensing;
        }
    }

    public interface ResultCallback {
        void onResult(JSONObject result);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public boolean isSensing() {
        return sensing;
    }

    /**
     * Lazy creation with double-checked locking on the volatile field.
     */
    public static SensorCollector getInstance() {
        if (instance == null) {
            synchronized (SensorCollector.class) {
                if (instance == null) {
                    instance = new SensorCollector();
                }
            }
        }
        return instance;
    }

    /**
     * The callback is invoked on the TaskRunner thread, not on the caller's thread.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
