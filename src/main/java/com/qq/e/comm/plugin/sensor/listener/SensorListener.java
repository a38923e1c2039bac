/*
 * Detects a shake from acceleration samples: each sample's magnitude, in multiples of 9.8, is
 * compared against a threshold given in hundredths. onSensorChanged throttles events to one per 16
 * ms, reports progress, counts hits and fires onDetected once enough hits arrive; completion then
 * latches until reset. Hits are counted in one of two ways: in simple mode every sample over the
 * threshold is a hit, while axis-flip mode (enabled when isReady holds) counts a hit only when the
 * configured axes change sign, inside a time window. start registers the listener, stop
 * unregisters it and drops the callback, and pause and resume register or unregister only when
 * AdConfigReader.isEnabled() is true. Every registration and unregistration adjusts
 * SensorErrorLogger.activeCount.
 */
package com.qq.e.comm.plugin.sensor.listener;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config3.AdConfigReader;
import com.qq.e.comm.plugin.config3.SensorErrorLogger;
import com.qq.e.comm.plugin.sensor.InteractionController;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SensorListener implements InteractionController, SensorEventListener {

  private SensorManager sensorManager = null;
  private Sensor sensor = null;
  private SensorCallback callback = null;

  /**
   * Guards against registering twice and against double-counting activeCount.
   */
  private final AtomicBoolean registered = new AtomicBoolean(false);
  private final AtomicBoolean paused = new AtomicBoolean(false);

  // data
  private long lastSampleTime;
  private int hitCount;
  /**
   * Latched once detection fires; only reset clears it.
   */
  private boolean completed; // detection completed
  /**
   * Peak magnitude so far. reset leaves it and lastValues as they are, so a later run only records
   * samples that exceed the old peak.
   */
  private double maxMagnitude;
  private float[] lastValues;

  // body shake detection
  private float baseX;
  /**
   * Each base holds the last seen signed value of its axis, and 0 means not yet set.
   */
  private float baseY;
  private float baseZ;
  private long firstHitTime;

  // config
  private final float threshold;
  private final int requiredHits;
  private boolean logEnabled = false;
  private boolean useHalfZ = true;

  // axis flip detection config
  private int minDelayMs = 0;
  private int windowMs = 0;
  private int[] axisMasks = null;


  public SensorListener(int threshold, int requiredHits) {
    this.baseX = 0;
    this.baseY = 0;
    this.baseZ = 0;
    // Given in hundredths of the 9.8 unit; for example, 150 becomes 1.5.
    this.threshold = threshold / 100f;
    this.requiredHits = requiredHits;
  }

  public void setCallback(SensorCallback callback) {
    this.callback = callback;
  }

  public void setUseHalfZ(boolean useZ) {
    this.useHalfZ = useZ;
  }

  public void setAxisMasks(int[] masks) {
    this.axisMasks = masks;
  }

  public void setWindowMs(int ms) {
    this.windowMs = ms;
  }

  public void setLogEnabled(boolean logEnabled) {
    this.logEnabled = logEnabled;
  }

  public void setMinDelayMs(int ms) {
    this.minDelayMs = ms;
  }

  /**
   * Only called when isReady holds, so axisMasks is non-null and non-empty here.
   */
  private void logAxisChange(float x, float y, float z) {
    String logAxis = decrypt_string.decrypt(new int[]{625, 4, 1, 21, 16, 5, 20, 34, 25, 16, 26, 20, 56, 31, 23, 30, 51, 8, 34, 25, 16, 26, 20, 53, 24, 3, 20, 18, 5, 75, 81, 9, 75}) +
                     x + decrypt_string.decrypt(new int[]{34287, 207, 150, 213}) + y + decrypt_string.decrypt(new int[]{24900, 100, 62, 126}) + z +
                     decrypt_string.decrypt(new int[]{58047, 159, 211, 222, 204, 203, 159, 199, 133}) + baseX +
                     decrypt_string.decrypt(new int[]{55259, 251, 183, 186, 168, 175, 251, 162, 225}) + baseY +
                     decrypt_string.decrypt(new int[]{13149, 125, 49, 60, 46, 41, 125, 39, 103}) + baseZ;
    String logTag = decrypt_string.decrypt(new int[]{63140, 195, 192, 208, 251, 208, 197, 195, 251, 215, 193, 202, 215, 203, 214});
    Logger2.debug(logTag, logAxis);

    // base line axis
    if (0 == baseX) {
      baseX = x;
    }
    if (0 == baseY) {
      baseY = y;
    }
    if (0 == baseZ) {
      baseZ = z;
    }

    boolean isAxisXChanged = false;
    boolean isAxisYChanged = false;
    boolean isAxisZChanged = false;
    // A negative product means the sign flipped. For example, base 3 and x -2 give -6, so X counts
    // as changed and the base becomes -2.
    if (baseX * x < 0) {
      isAxisXChanged = true;
      baseX = x;
    }

    if (baseY * y < 0) {
      isAxisYChanged = true;
      baseY = y;
    }

    if (baseZ * z < 0) {
      isAxisZChanged = true;
      baseZ = z;
    }

    // merge three axis changed
    Logger2.debug(logTag, decrypt_string.decrypt(new int[]{43983, 160, 161, 156, 170, 161, 188, 160, 189, 140, 167, 174, 161, 168, 170, 171, 245, 239, 183, 140, 167, 174, 161, 168, 170, 245}) + (isAxisXChanged ? 1 : 0) +
    decrypt_string.decrypt(new int[]{16699, 27, 66, 120, 83, 90, 85, 92, 94, 1}) + (isAxisYChanged ? 1 : 0) + decrypt_string.decrypt(new int[]{32075, 107, 49, 8, 35, 42, 37, 44, 46, 113}) + (isAxisZChanged ? 1 : 0));
    // Bits: X is 4, Y is 2 and Z is 1. For example, X and Z flipping gives binary 101, which is 5.
    int changedAxisMask = 0x00 | (isAxisXChanged ? (1 << 2) : 0) | (isAxisYChanged ? (1 << 1) : 0) | (isAxisZChanged ? (1 << 0) : 0);
    Logger2.debug(logTag, decrypt_string.decrypt(new int[]{35226, 245, 244, 201, 255, 244, 233, 245, 232, 217, 242, 251, 244, 253, 255, 254, 160, 186, 254, 243, 232, 255, 249, 238, 186, 232, 255, 233, 239, 246, 238, 160})
            + Integer.toBinaryString(changedAxisMask));


    for (int axisMask : axisMasks) {

      Logger2.debug(logTag, decrypt_string.decrypt(new int[]{1134, 1, 0, 61, 11, 0, 29, 1, 28, 45, 6, 15, 0, 9, 11, 10, 84, 78, 61, 6, 15, 5, 11, 42, 7, 28, 11, 13, 26, 13, 1, 3, 12, 7, 0, 11, 84})
              + Integer.toBinaryString(axisMask));
      // A mask matches only if every one of its bits flipped. Mask 6 matches changes 7 (7 & 6 = 6)
      // but not 5 (5 & 6 = 4).
      if ((changedAxisMask & axisMask) != axisMask) {
        continue;
      }

      // The loop breaks after the first matching mask, so each sample adds at most one hit.
      hitCount++;
      long currentHitTime =  System.currentTimeMillis();
      if (1 == hitCount) {
        firstHitTime = currentHitTime;
        reportEvent(1);
        Logger2.debug(logTag, decrypt_string.decrypt(new int[]{44781, 128, 171, 132, 159, 158, 153, 190, 133, 140, 134, 136, 190, 152, 142, 142, 136, 158, 158, 185, 132, 128, 136, 215})
                + firstHitTime);
      } else if (currentHitTime - firstHitTime <= windowMs) {
        // A hit inside the window keeps its increment. Example with windowMs 1000: hits at 0, 400
        // and 1500 ms give counts 1, 2 and then 1, because the third hit falls outside the window
        // and starts a new one.
        break;
      } else {
        // hit next windows
        firstHitTime = currentHitTime;
        hitCount = 1;
        reportEvent(2);
        Logger2.debug(logTag, decrypt_string.decrypt(new int[]{60122, 169, 178, 187, 177, 191, 250, 190, 175, 168, 187, 174, 179, 181, 180, 250, 228, 250, 183, 137, 178, 187, 177, 191, 151, 187, 162, 158, 175, 168, 187, 174, 179, 181, 180, 246, 250, 168, 191, 169, 191, 174, 250, 183, 156, 179, 168, 169, 174, 137, 178, 187, 177,
        191, 137, 175, 185, 185, 191, 169, 169, 142, 179, 183, 191, 250, 174, 181, 250})
                + firstHitTime);
      }
      break;
    }
  }

  // enough hits, and past the min delay since the first hit when more than one is needed
  private boolean isDetectionComplete() {

    // Example with requiredHits 2 and minDelayMs 300: after two hits, completion waits until more
    // than 300 ms have passed since the first hit. It is checked on each later sample, so it can
    // fire without any new hit.
    return (hitCount >= requiredHits && (requiredHits <= 1 ||
            System.currentTimeMillis() - firstHitTime > minDelayMs));
  }

  private boolean hasEnoughHits() {
    return hitCount >= requiredHits;
  }

  @Override
  public void onSensorChanged(SensorEvent sensorEvent) {

    // The callback sees every raw event, even while paused or completed and before throttling.
    if (null != callback) {
      callback.onSensorEvent();
    }

    if (completed || paused.get()) {
      return;
    }

    long now = System.currentTimeMillis();
    if ((now - lastSampleTime) < 16) { // 60Hz
      return;
    }
    lastSampleTime = now;

    float x = sensorEvent.values[0];
    float y = sensorEvent.values[1];
    float z;
    if (useHalfZ) {
      // With a flat device at rest, a raw z of 9.8 becomes 4.9, which by itself gives a magnitude
      // of 0.5.
      z = sensorEvent.values[2] * 0.5f;
    } else {
      z = sensorEvent.values[2];
    }

    double g = 9.8;
    // Worked value: (0, 0, 9.8) without halving gives 1.0.
    double accel = Math.sqrt(
            Math.pow(x, 2) +
            Math.pow(y, 2) +
            Math.pow(z, 2)
    ) / g;

    if (null != callback) {
      // Example with threshold 1.5, requiredHits 3, hitCount 1 and accel 1.5: (1.5 + 1.5) / 4.5 ≈
      // 0.67, and the result is capped at 1.
      float progress = (float) (accel + threshold * hitCount) / (threshold * requiredHits);
      callback.onProgress(Math.min(progress, 1));
    }

    boolean isNeedDetectHitCount = isReady();
    String logTag = decrypt_string.decrypt(new int[]{24013, 170, 169, 185, 146, 185, 172, 170, 146, 190, 168, 163, 190, 162, 191});
    if (accel >= threshold) {
      if (isNeedDetectHitCount) {
        // count hits only when the axes flip sign
        logAxisChange(x, y, z);
      } else {
        // In simple mode, a shake lasting several throttled samples adds one hit per sample.
        Logger2.debug(logTag, decrypt_string.decrypt(new int[]{33196, 122623, 119777, 124395, 119556, 125581, 124124, 150, 140, 137, 223}),
                ++hitCount);
      }
    }

    if (accel > maxMagnitude) {
      maxMagnitude = accel;
      // This keeps a copy of the event's array, since the platform may reuse it for later events.
      lastValues = sensorEvent.values.clone();
    }

    boolean hasCompleted = completed;
    // Without a callback, detection never completes.
    if (!hasCompleted && null != callback) {
      hasCompleted = isNeedDetectHitCount ? isDetectionComplete(): hasEnoughHits();
      if (hasCompleted) {
        hasCompleted = true;
        callback.onDetected(lastValues);
        reportEvent(0);

        Logger2.debug(logTag, decrypt_string.decrypt(new int[]{45039, 75273, 130110, 122710, 130580, 86243, 127164, 130466, 117672, 130375, 115918, 117407, 213, 207, 202, 156}),
                hitCount);
      }
    }
    completed = hasCompleted;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public boolean pause() {

    // Returns false if already paused. When the config check fails, the listener stays registered
    // and the paused flag makes onSensorChanged drop events.
    boolean paused = this.paused.compareAndSet(false, true);
    if (paused && AdConfigReader.isEnabled()) {
      unregisterSensor();
    }
    return paused;
  }

  @Override
  public void reset() {
    lastSampleTime = 0;
    hitCount = 0;
    completed = false;
    baseX = 0;
    baseY = 0;
    baseZ = 0;
    firstHitTime = 0;
  }

  @Override
  public boolean resume() {

    boolean resumed = paused.compareAndSet(true, false);
    if (resumed && AdConfigReader.isEnabled()) {
      registerSensor();
    }
    return resumed;
  }

  @Override
  public void start() {

    // The manager is fetched again on every start. With useHalfZ the raw accelerometer is used,
    // otherwise linear acceleration; if that sensor is missing, nothing is registered.
    sensorManager = (SensorManager) ServiceLocator.getInstance().getContext().getSystemService(
            decrypt_string.decrypt(new int[]{1190, 213, 195, 200, 213, 201, 212}));
    sensor = null;
    if (null != sensorManager) {
      sensor = sensorManager.getDefaultSensor(useHalfZ ? Sensor.TYPE_ACCELEROMETER : Sensor.TYPE_LINEAR_ACCELERATION);
    }

    if (null == sensor) {
      return;
    }

    registerSensor();
  }

  @Override
  public boolean isComplete() {
    return completed;
  }

  @Override
  public void stop() {

    // clean
    unregisterSensor();
    // After stop, registerSensor returns early until start runs again, and the callback no longer
    // receives events or progress.
    sensorManager = null;
    callback = null;
  }

  private void registerSensor() {

    // The flag is set after the null checks, so an early return leaves it unregistered.
    if (null == sensorManager) {
      return;
    }
    if (null == sensor) {
      return;
    }

    if (!registered.compareAndSet(false, true)) {
      return;
    }

    try {
      sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
      // activeCount rises only after registerListener returns; a throw is reported with code 2.
      SensorErrorLogger.activeCount += 1;
    } catch (Throwable e) {
      SensorErrorLogger.reportError(2, e); // listen
    }
  }

  private void unregisterSensor() {

    // Does nothing when not registered. The flag is cleared before the manager check.
    if (!registered.compareAndSet(true, false)) {
      return;
    }
    if (null == sensorManager) {
      return;
    }
    try {
      sensorManager.unregisterListener(this);
      SensorErrorLogger.activeCount -= 1;
    } catch (Throwable th) {
      SensorErrorLogger.reportError(6, th); //unreg
    }
  }

  /**
   * Act values: 1 for the first hit, 2 for a new window and 0 for detection. They are sent only
   * when logEnabled is true.
   */
  private void reportEvent(int act) {

    if (!logEnabled) {
      return;
    }

    EventReporter.report(1300001, null, Integer.valueOf(act), null, null);
  }

  /**
   * Example: logEnabled true, masks {4}, minDelayMs 200 and windowMs 1000 select axis-flip mode;
   * minDelayMs 0 or a missing mask array selects simple mode.
   */
  private boolean isReady() {
    boolean isReady = logEnabled;
    if (!logEnabled) {
      return false;
    }
    isReady = axisMasks != null && axisMasks.length > 0;
    isReady = minDelayMs > 0 && minDelayMs < windowMs && isReady;
    return isReady;
  }
}
