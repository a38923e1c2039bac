/*
 * Watches accelerometer readings (sensor type 1) and reports one trigger when the smoothed
 * acceleration magnitude reaches a threshold. start registers a ShakeListener with TaskScheduler.
 * Each event is low-pass filtered in place and its magnitude is taken, with gravity subtracted
 * when that magnitude is within tolerance of 9.81. The first trigger clears enabled, and only
 * enable or start sets it again, so further shaking does not fire until then.
 */
package com.kwad.sdk.core.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskScheduler;

import java.util.Random;

public final class ScrollMonitor {
  private static float gravity = 9.81F;
  private static double tolerance = 0.01D;
  @Nullable
  private ScrollObserver callback;
  private volatile boolean enabled = true;
  @Nullable
  private ShakeListener listener;
  private float threshold;
  private final TaskScheduler.TaskCallback failedCallback = new TaskScheduler.TaskCallback() {
    @Override
    public final void onFailed() {
      if (callback != null) {
        callback.onSensorUnavailable();
      }
    }
  };

  public ScrollMonitor(float threshold) {
    if (threshold <= 0) {
      // A non-positive threshold falls back to 5.0, but setThreshold stores any value without this
      // check.
      this.threshold = 5.0F;
    } else {
      this.threshold = threshold;
    }
  }

  public final synchronized void enable() {
    this.enabled = true;
  }

  public final void start(Context context) {
    if (context == null) {
      Logger2.d(decrypt_string.decrypt(new int[]{25848, 171, 144, 153, 147, 157, 188, 157, 140, 157, 155, 140, 151, 138}), decrypt_string.decrypt(new int[]{52523, 88, 95, 74, 89, 95, 111, 78, 95, 78, 72, 95, 11, 72, 68, 69, 95, 78, 83, 95, 11, 66, 88, 11, 69, 94, 71, 71}));
      return;
    }
    this.enabled = true;
    if (this.listener == null) {
      this.listener = new ShakeListener();
    }
    TaskScheduler.getInstance().registerSensorListener(1, 2, this.listener, this.failedCallback);
  }

  public final synchronized void stop(Context context) {
    if (context == null) {
      return;
    }
    if (this.listener != null) {
      TaskScheduler.getInstance().unregisterSensorListener(this.listener);
      // Dropping the listener also discards its filter state, so after the next start the first
      // reading passes unfiltered.
      this.listener = null;
    }
  }

  public final void setThreshold(float threshold) {
    this.threshold = threshold;
  }

  public final void setCallback(@Nullable ScrollObserver callback) {
    this.callback = callback;
  }

  public final class ShakeListener implements SensorEventListener {
    private final float[] gravityVector = new float[]{0.0F, 0.0F, 9.8F};
    private Random random;
    private boolean sampling = false;
    private final float[] filtered = new float[]{0.0F, 0.0F, 0.0F};

    public ShakeListener() {
      DevelopMangerComponents developmanagercomponents = ComponentManager.get(DevelopMangerComponents.class);
      if (developmanagercomponents != null) {
        this.sampling = false;
      }
    }

    private void sampleGravity() {
      if (this.random == null) {
        this.random = new Random();
      }
      if (this.random.nextInt(100) == 1) {
        this.checkShake(gravityVector);
      }
    }

    private void checkShake(float[] velocity) {
      // lowPassFilter overwrites the caller's array, here sensorEvent.values, with the smoothed
      // values.
      this.lowPassFilter(velocity);

      float x = velocity[0];
      float y = velocity[1];
      float z = velocity[2];

      double shakeThreshold = Math.abs(Math.sqrt((x * x + y * y + z * z)));

      // remove gravity when the device is almost at rest
      if (isNearGravity(velocity)) {
        // Example, as a first reading: (0, 0, 9.815) has magnitude 9.815, within 0.01 of 9.81, so
        // the value becomes 0.005 and does not trigger; (0, 0, 15) stays 15 and triggers at the
        // default threshold of 5.
        shakeThreshold = Math.abs(shakeThreshold - gravity);
      }

      // A value exactly at the threshold counts. With no callback set, the trigger is skipped and
      // enabled stays true.
      if (!enabled || !(shakeThreshold >= threshold) || callback == null) {
        return;
      }

      enabled = false;
      callback.onTriggered(shakeThreshold);
    }

    private static boolean isNearGravity(float[] acceleration) {
      double deviation = Math.abs(Math.sqrt((acceleration[0] * acceleration[0] + acceleration[1] * acceleration[1]
              + acceleration[2] * acceleration[2]))) - gravity;

      return Math.abs(deviation) <= tolerance;
    }

    // blends the new reading with the previous filtered one; the first reading passes unchanged
    private void lowPassFilter(float[] input) {

      float alpha = 0.6f;
      // An all-zero state marks the absence of an earlier reading; a smoothed reading of exactly
      // zero on all axes resets the filter in the same way.
      if (filtered[0] == 0 && filtered[1] == 0 && filtered[2] == 0) {
        alpha = 1.0f;

      }

      float g = 1 - alpha;
      // Example: a previous filtered x of 2.0 and a new x of 7.0 give 0.6 × 7.0 + 0.4 × 2.0 = 5.0.
      input[0] = alpha * input[0] + g * filtered[0];
      input[1] = alpha * input[1] + g * filtered[1];
      input[2] = alpha * input[2] + g * filtered[2];

      System.arraycopy(input, 0, filtered, 0, 3);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
      checkShake(sensorEvent.values);
      if (sampling) {
        sampleGravity();
      }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

  }
}
