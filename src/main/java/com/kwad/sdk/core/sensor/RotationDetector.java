/*
 * Integrates gyroscope angular velocity into per-axis rotation angles and fires a one-shot
 * callback once a configured axis turns far enough in an allowed direction. start resets state and
 * registers GyroListener with TaskScheduler. Each sensor event adds rate times elapsed time to
 * currentAngles, records the largest magnitude per axis in maxAngles and then tests the thresholds
 * from rotateInfo. After a trigger, enabled stays false until start runs again, so maxAngles stops
 * updating and no second callback fires.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.TaskScheduler;

import java.util.Arrays;

public final class RotationDetector {
  /**
   * Holds the signed angle, in degrees, with the largest magnitude seen so far on each axis, so
   * the report also shows direction.
   */
  private double[] maxAngles = new double[]{(double) 0, 0, (double) 0};
  private volatile boolean enabled = true;
  @Nullable
  private RotationCallback listener;
  /**
   * Zero means there was no previous event, so the first event after reset only records its
   * timestamp.
   */
  private long lastTimestamp = 0L;
  // converts sensor timestamp deltas (nanoseconds) to seconds
  private double nanoScale = 9.999999717180685e-10;
  private double[] currentAngles = new double[]{(double) 0, (double) 0, (double) 0};
  private GyroListener gyroListener;
  private final TaskScheduler.TaskCallback failedCallback = new TaskScheduler.TaskCallback() {
    @Override
    public final void onFailed() {
      if (listener != null) {
        listener.onSensorUnavailable();
      }
    }
  };
  private AdMatrixInfo.RotateInfo rotateInfo;

  public RotationDetector(AdMatrixInfo.RotateInfo rotateInfo) {
    this.rotateInfo = rotateInfo;
  }

  private void reset() {
    Arrays.fill(this.maxAngles, (double) 0);
    Arrays.fill(this.currentAngles, (double) 0);
    this.lastTimestamp = 0L;
  }

  private void updateMaxAngles() {
    if (!this.enabled) {
      return;
    }
    if (Math.abs(this.currentAngles[0]) > Math.abs(this.maxAngles[0])) {
      this.maxAngles[0] = this.currentAngles[0];
    }
    if (Math.abs(this.currentAngles[1]) > Math.abs(this.maxAngles[1])) {
      this.maxAngles[1] = this.currentAngles[1];
    }
    if (Math.abs(this.currentAngles[2]) > Math.abs(this.maxAngles[2])) {
      this.maxAngles[2] = this.currentAngles[2];
    }
  }

  private void checkRotation() {
    AdMatrixInfo.RotateInfo rotateInfo1;
    RotationCallback rotationCallback;
    if (!this.enabled) {
      return;
    }
    rotateInfo1 = this.rotateInfo;
    if (rotateInfo1 == null) {
      return;
    }

    rotationCallback = this.listener;
    if (rotationCallback == null) {
      return;
    }
    // Returns unless at least one axis passes. Example: x.rotateDegree 30 with direction 2 fails
    // for currentAngles[0] = -35 but passes for +35.
    if (!this.isBeyondRotation(0, this.rotateInfo.x.rotateDegree, this.rotateInfo.x.direction) && !this.isBeyondRotation(1, this.rotateInfo.y.rotateDegree, this.rotateInfo.y.direction) && !this.isBeyondRotation(2, this.rotateInfo.z.rotateDegree, this.rotateInfo.z.direction)) {
      return;
    }
    // enabled is cleared before the callback so the callback fires at most once per start.
    this.enabled = false;
    this.listener.onRotate(this.formatMaxAngles());
  }

  private String formatMaxAngles() {
    // The report lists the three maxAngles values in x, y, z order between fixed text pieces.
    return new StringBuilder(decrypt_string.decrypt(new int[]{7851, 208, 137, 211, 137, 145, 139})).append(this.maxAngles[0]).append(decrypt_string.decrypt(new int[]{46150, 106, 100, 63, 100, 124})).append(this.maxAngles[1]).append(decrypt_string.decrypt(new int[]{20217, 213, 219, 131, 219, 195})).append(this.maxAngles[2]).append(decrypt_string.decrypt(new int[]{10567, 58})).toString();
  }

  public final void start(Context context) {
    if (context == null) {
      return;
    }
    reset();
    this.enabled = true;
    if (this.gyroListener == null) {
      this.gyroListener = new GyroListener();
    }
    TaskScheduler.getInstance().registerSensorListener(Sensor.TYPE_GYROSCOPE, 2, this.gyroListener, this.failedCallback);
  }

  public final synchronized void stop(Context context) {
    if (context == null) {
      return;
    }
    if (this.gyroListener != null) {
      TaskScheduler.getInstance().unregisterSensorListener(this.gyroListener);
      // Nulling the field lets the next start create and register a fresh GyroListener.
      gyroListener = null;
    }
  }

  public final void setRotateInfo(AdMatrixInfo.RotateInfo rotateInfo) {
    this.rotateInfo = rotateInfo;
  }

  public final void setListener(@Nullable RotationCallback rotationCallback) {
    this.listener = rotationCallback;
  }

  // direction 1 rejects positive rotation, direction 2 rejects negative rotation
  private boolean isBeyondRotation(int axis, double degree, int direction) {
    // A non-positive or NaN threshold disables the axis.
    if (!(degree > 0)) {
      return false;
    }
    // The magnitude has to reach the threshold; an equal value counts.
    if (Math.abs(this.currentAngles[axis]) < degree) {
      return false;
    }
    if (this.currentAngles[axis] > 0 && direction == 1) {
      return false;
    }
    if (this.currentAngles[axis] < 0 && direction == 2) {
      return false;
    }
    return true;
  }

  public final class GyroListener implements SensorEventListener {
    private GyroListener() {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
      float f = sensorEvent.values[0];
      float f2 = sensorEvent.values[1];
      float f3 = sensorEvent.values[2];
      if (lastTimestamp != 0L) {
        // Example: events 20,000,000 ns apart with an x rate of 1.5 rad/s add 1.5 × 0.02 = 0.03
        // rad, about 1.72 degrees, to currentAngles[0].
        double d = (sensorEvent.timestamp - lastTimestamp) * nanoScale;
        double[] dArr = currentAngles;
        dArr[0] = dArr[0] + Math.toDegrees(f * d);
        double[] dArr2 = currentAngles;
        dArr2[1] = dArr2[1] + Math.toDegrees(f2 * d);
        double[] dArr3 = currentAngles;
        dArr3[2] = dArr3[2] + Math.toDegrees(f3 * d);
        updateMaxAngles();
        checkRotation();
      }
      // The timestamp is updated on every event, including the first, so each interval is measured
      // from the previous event.
      lastTimestamp = sensorEvent.timestamp;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

  }
}
