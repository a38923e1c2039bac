/*
 * Turns accelerometer events into low-pass filtered axis values written to the controller, and
 * counts sudden jolts in a counter also kept in the controller. writeValues skips the first event,
 * separates each axis reading from a slow average to measure jolts, and compares them with a
 * threshold and a cooldown. The controller can override both on every event.
 */
package com.zk.adengine.lk_sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.AdController;

public class AccelerometerSensor extends BaseSensor {

	/**
	 * Slow average with weight 0.8 on the old value; the raw reading minus this average goes into
	 * delta as the jolt size.
	 */
	private float[] smoothed = new float[3];
	public float[] filtered; // low-pass filtered values

	// smoothing factor (0 = no filter, 1 = stuck forever)
	private static float FILTER_ALPHA = 0.8f;

	private float[] delta = new float[3];
	private float motionThreshold = 17f;
	private boolean triggered;
	private long lastTriggerTime;
	private float cooldownMillis = 1e3F;
	private float lastTimestamp;

	public long startTime = 0;

	public AccelerometerSensor(AdController store, String key, int type, Sensor sensor, String[] values) {
		super(store, key, type, sensor, values);
		try {
			if (this.sensor == null) return;
			filtered = new float[3];
		}catch (Throwable e){
		}
	}
    
    @Override
    public void reset() {
    	// Clearing startTime restarts the 500 ms guard; the filters and lastTimestamp keep their
    	// values.
    	super.reset();
    	
    	startTime = 0;
    }

	@Override
	public void writeValues(SensorEvent event) {

		try {
			// The first event only records its timestamp; startTime is set on the second.
			if (lastTimestamp != 0) {
				if (startTime == 0) {
					startTime = System.currentTimeMillis();
				}

				for (int i = 0; i < 3; i++) {
					if (keys[i] != null) {
						// With smoothed at 0, a reading of 10 gives smoothed 2 and delta 8. The
						// published value uses weight 0.85 instead, so the same reading moves
						// filtered from 0 to 1.5.
						smoothed[i] = smoothed[i] * FILTER_ALPHA + event.values[i] * (1f - FILTER_ALPHA);

						delta[i] = event.values[i] - smoothed[i];

						float alpha = 0.85f;
						filtered[i] = filtered[i] * alpha + event.values[i] * (0.15f);

						store.setValue(keys[i], decrypt_string.decrypt(new int[]{36527}) + filtered[i]);
					}

				}

				// count a trigger when the motion delta exceeds the threshold outside the cooldown
				String value;
				value = store.getValue(decrypt_string.decrypt(new int[]{11478, 165, 190, 183, 189, 179, 137, 164, 183, 184, 177, 179}));
				if (!TextUtils.isEmpty(value)) {
					motionThreshold = Float.parseFloat(value);
				}

				value = store.getValue(decrypt_string.decrypt(new int[]{47753, 250, 225, 232, 226, 236, 214, 254, 232, 224, 253}));
				if (!TextUtils.isEmpty(value)) {
					cooldownMillis = Float.parseFloat(value);

				}

				// A jolt is any axis delta above the threshold. While triggered, further jolts are
				// not counted; the flag clears on a calm event more than cooldownMillis after the
				// last count. The 500 ms guard after startTime ignores the large deltas the
				// zero-started average produces at first.
				boolean hasChanged = Math.abs(delta[0]) > motionThreshold
						|| Math.abs(delta[1]) > motionThreshold
						|| Math.abs(delta[2]) > motionThreshold;

				if (!hasChanged) {
					if (Math.abs(SystemClock.uptimeMillis() - lastTriggerTime) > cooldownMillis) {
						triggered = false;
					}
				} else {
					if (!triggered && System.currentTimeMillis() - startTime > 500) {
						//count trigger event
						String countText = store.getValue(decrypt_string.decrypt(new int[]{49443, 80, 75, 66, 72, 70}));
						// An empty counter falls back to a decoded default before parsing, and the
						// incremented value is stored back as a string.
						if (countText == null || countText.isEmpty()) {
							countText = decrypt_string.decrypt(new int[]{52584, 88});
						}
						int val = Integer.parseInt(countText);
						val++;

						store.setValue(decrypt_string.decrypt(new int[]{49443, 80, 75, 66, 72, 70}), decrypt_string.decrypt(new int[]{36527}) + val);

						triggered = true;
						lastTriggerTime = SystemClock.uptimeMillis();
					}
				}

			}

			lastTimestamp = event.timestamp;
		} catch (Throwable e) {
		}
    }
}
