/*
 * Turns three device angles in degrees into a tilt gesture. Subclasses fill angles from sensor
 * events and call update, which picks the strongest enabled direction and reports progress to the
 * SensorCallback. It fires completion once the target angle is reached, any minimum duration has
 * passed and, when a threshold is set, a second swing has happened. Time is measured from
 * startTime, which markStartTime sets on start, on reset and whenever the device is back near rest
 * before the first hit. The started and paused flags make repeated start, pause or resume calls
 * act only once, and stop drops the manager and callback.
 */
package com.qq.e.comm.plugin.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config3.AdConfigReader;
import com.qq.e.comm.plugin.storage.EventReporter;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseSensorTracker implements SensorTracker {
    /**
     * Current angles in degrees for axes 0, 1 and 2. Subclasses write them before each update
     * call, and reset zeroes them.
     */
    public int[] angles = new int[3];
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public boolean completed = false;
    private final int targetValue;
    public SensorManager sensorManager;
    private SensorCallback listener;
    /**
     * A positive threshold turns on two-stage mode: first reach targetValue, then reach threshold
     * in another direction. Zero or less means a single stage.
     */
    private int threshold = -1;
    /**
     * Direction index 0-5 recorded at the first hit in two-stage mode and skipped afterwards by
     * pickDominantAxis. It stays -1 until then.
     */
    private int activeAxis = -1;
    private boolean triggered = false;
    private final int minDurationMs;
    private final boolean[] axisEnabled = new boolean[6];

    private long startTime = 0;

    /**
     * @param targetValue   angle the dominant axis has to reach
     * @param sensorsBitmap bits 0-5 enable the positive and negative direction of axis 0, 1 and 2 in turn
     * @param minDurationMs minimum time before completion, ignored when not positive
     */
    public BaseSensorTracker(int targetValue, int sensorsBitmap, int minDurationMs) {
        this.targetValue = targetValue;
        for (int i = 0; i < axisEnabled.length; i++) {
            // Bit i set enables direction i. For example, bitmap 5 (binary 101) enables only the
            // positive directions of axis 0 and axis 1.
            axisEnabled[i] = (sensorsBitmap & (1 << i)) == (1 << i);
        }
        this.minDurationMs = minDurationMs;
    }


    /**
     * @param axis0 angle of axis 0
     * @param axis1 angle of axis 1
     * @param axis2 angle of axis 2
     * @return first=axisValue, second= activeAxis
     */
    private Pair<Integer, Integer> pickDominantAxis(int axis0, int axis1, int axis2) {
        // Even indices are the positive direction of an axis and odd indices the negative one, and
        // the direction already hit is skipped. A direction replaces the current pick only if its
        // magnitude is larger, so ties keep the earlier direction. For example, angles (-20, 15,
        // 0) with all directions enabled give (20, 1); with nothing enabled or positive the result
        // is (0, -1).
        int dominantAxisValue = 0;
        int activeAxis = -1;
        if (axisEnabled[0] && axis0 > 0 && this.activeAxis != 0) {
            dominantAxisValue = axis0;
            activeAxis = 0;
        }
        if (axisEnabled[1] && axis0 < 0 && -axis0 > dominantAxisValue && this.activeAxis != 1) {
            dominantAxisValue = -axis0;
            activeAxis = 1;
        }

        if (axisEnabled[2] && axis1 > dominantAxisValue && this.activeAxis != 2) {
            dominantAxisValue = axis1;
            activeAxis = 2;
        }
        if (axisEnabled[3] && axis1 < 0 && -axis1 > dominantAxisValue && this.activeAxis != 3) {
            dominantAxisValue = -axis1;
            activeAxis = 3;
        }

        if (axisEnabled[4] && axis2 > dominantAxisValue && this.activeAxis != 4) {
            dominantAxisValue = axis2;
            activeAxis = 4;
        }
        if (axisEnabled[5] && axis2 < 0 && -axis2 > dominantAxisValue && this.activeAxis != 5) {
            dominantAxisValue = -axis2;
            activeAxis = 5;
        }
        return new Pair<Integer, Integer>(dominantAxisValue, activeAxis);
    }


    private boolean shouldComplete(boolean isCompleted, long elapsedTime) {
        // Two-stage mode also needs triggered, which update sets only after this check. So the
        // frame that first reaches targetValue can never complete; only a later frame can.
        boolean shouldComplete = isCompleted;
        if (minDurationMs > 0) {
            shouldComplete = shouldComplete && elapsedTime >= minDurationMs;
        }
        if (threshold > 0) {
            shouldComplete = shouldComplete && triggered;
        }
        return shouldComplete;
    }


    private float computeProgress(int axisValue) {
        float progress;
        if (threshold <= 0) {
            // In one stage, target 30 and value 15 give 0.5. Two stages split the bar: the first
            // half follows targetValue and the second follows threshold. With target 30 and
            // threshold 20, value 15 before the hit gives 0.25, and value 10 after it gives 0.75.
            progress = Math.min(axisValue / (float) targetValue, 1f);
        } else {
            if (!triggered) {
                progress = Math.min(axisValue / (float) targetValue, 1f) * 0.5f;
            } else {
                progress = Math.min(axisValue / (float) threshold, 1f) * 0.5f + 0.5f;
            }
        }
        return progress;
    }


    private void markStartTime() {
        startTime = System.currentTimeMillis();

        AdConfigReader.logTrackerMessage(this, decrypt_string.decrypt(new int[]{47527, 213, 194, 212, 194, 211, 135, 211, 208, 206, 212, 211, 135, 211, 206, 202, 194, 157, 135}) + startTime);
    }

    public void update() {
        // Completed or paused trackers ignore angle changes entirely.
        if (completed || paused.get()) {
            return;
        }

        Pair<Integer, Integer> dominantAxis = pickDominantAxis(angles[0], angles[1], angles[2]);
        int maxAxisValue = dominantAxis.first;

        // Below 5 degrees the device counts as at rest and the clock restarts, so elapsed time
        // runs from the last rest moment rather than from start.
        if (maxAxisValue < 5 && !triggered) {
            markStartTime();
        }

        if (listener != null) {
            float progress = computeProgress(maxAxisValue);
            AdConfigReader.logTrackerMessage(this, decrypt_string.decrypt(new int[]{53269, 97, 98, 124, 102, 97, 53, 101, 103, 122, 114, 103, 112, 102, 102, 47, 53}) + progress);
            listener.onProgress(angles[0], angles[1], angles[2], targetValue, progress);
        }

        // After the first hit the bar moves to threshold, and pickDominantAxis already skips the
        // direction that was hit.
        int targetToCompare = targetValue;
        if (triggered) {
            targetToCompare = threshold;
        }
        boolean reached = maxAxisValue >= targetToCompare;
        long elapsedTime = System.currentTimeMillis() - startTime;
        boolean isCompleted = shouldComplete(reached, elapsedTime);
        // onAxisHit runs after shouldComplete, so the triggered flag set here only affects later
        // frames.
        if (reached) {
            onAxisHit(dominantAxis.second);
        }
        // Completion needs a listener, so a stopped tracker never completes. Once set, completed
        // blocks all further updates until reset.
        if (isCompleted && listener != null) {
            completed = true;
            reportEvent(0);
            listener.onComplete(angles[0], angles[1], angles[2], targetValue, elapsedTime);
        }
    }

    private void onAxisHit(int axis) {
        triggered = true;
        // Only the first hit in two-stage mode records the direction and reports event 1; later
        // hits just keep triggered true.
        if (threshold > 0 && activeAxis <= -1) {
            activeAxis = axis;
            reportEvent(1);
        }
    }

    private void reportEvent(int finish) {
        // Events are reported only in two-stage mode: 1 at the first hit and 0 at completion.
        if (threshold <= 0) {
            return;
        }
        EventReporter.report(1310001, null, finish, null, null);
    }

    @Override
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void onSensorsReady(Sensor acc, Sensor mag) {
    }

    @Override
    public void setListener(SensorCallback callback) {
        this.listener = callback;
    }

    public void startSensing() {
        markStartTime();
    }

    /**
     * Maps inputs in (-540, 540] into (-180, 180] with a single shift. For example, 200 becomes
     * -160 and -180 becomes 180.
     */
    public int normalizeAngle(int angle) {
        // (-180, 180]

        if (angle > 180) {
            angle = angle - 360;
        } else if (angle <= -180) {
            angle = angle + 360;
        }
        return angle;
    }
    public abstract void stopSensing();

    @Override
    public boolean isComplete() {
        return completed;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Fires for every event, even while paused or complete, because subclasses call this
        // before their own checks.
        if (listener != null) {
            listener.onUpdate();
        }
    }

    @Override
    public boolean pause() {
        // compareAndSet lets only the call that actually flips the flag go on; it returns false if
        // the tracker is already paused. Listeners are unregistered only while
        // AdConfigReader.isEnabled() is true. Otherwise they stay registered, and subclasses drop
        // events while paused.
        boolean sucess = paused.compareAndSet(false, true);
        if (sucess) {
            if (AdConfigReader.isEnabled()) {
                stopSensing();
            }
        }
        return sucess;
    }

    @Override
    public void reset() {
        // Restarts the clock and clears angles, completion, the hit direction and triggered, so
        // the gesture can be done again.
        markStartTime();
        Arrays.fill(angles, 0);
        completed = false;
        if (listener != null) {
            listener.onReset();
        }
        activeAxis = -1;
        triggered = false;
    }

    @Override
    public boolean resume() {
        // Mirrors pause: only the call that clears the flag restarts sensing, and only while
        // AdConfigReader.isEnabled() is true.
        boolean success = paused.compareAndSet(true, false);
        if (success) {
            if (AdConfigReader.isEnabled()) {
                startSensing();
            }
        }
        return success;
    }

    @Override
    public void start() {
        startSensing();
    }

    @Override
    public void stop() {
        // Unregisters first, then drops the manager and callback. After this, update neither
        // reports progress nor completes.
        stopSensing();
        sensorManager = null;
        listener = null;
    }


}
