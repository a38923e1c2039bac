/*
 * Runs a two-phase fling on the main thread, ticking about every 16 ms. The first phase tracks the
 * fraction of totalDistance left after a kinematic slide. Once that slide overshoots, the second
 * phase walks step by step between successive boundary values. Each tick reports totalDistance
 * times the fraction, and onFinished fires on the tick that schedules no further message.
 */
package com.zk.adengine.lk_sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class FlingAnimator {
	private float position;
	private float speed;
	private float deceleration;
	private float distance;
	private float values[];
	private int index;
	private Handler handler;

	public FlingAnimator() {
	}

	public void start(final float startSpeed, final float acc, final float totalDistance, final FlingListener listener, float[] values) {
		if (handler != null) {
			// Cancels any earlier run's pending tick so only one animation advances at a time.
			handler.removeMessages(0);
		}
		if (values != null) {
			this.values = values.clone();
		}
		if (this.values == null) {
			this.values = defaultValues;
		}
		// Tick state is reset here, so every start begins from the first pair of values.
		index = 1;
		distance = 0;
		position = 0;
		// The second-phase step starts at 0.036 per tick and shrinks by 0.0006 per tick, floored
		// at 0.01 so the walk keeps moving.
		speed = 36 * 1.0f / 1000;
		deceleration = 6 * 1.0f / 10000;

		final float initSpeed = startSpeed;
		final float acceleration = acc;
		final long start = SystemClock.uptimeMillis();
		Handler mHandler = new Handler(Looper.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				float time = (SystemClock.uptimeMillis() - start) / 1000.0f;
				// Example: speed 2 and acceleration -1 give 1.5 moved after 1 s, so with
				// totalDistance 3 the fraction left is 0.5.
				float distanceMoved = initSpeed * time + acceleration * time * time / 2;
				float remainDistance = totalDistance - distanceMoved;
				float percent = remainDistance / totalDistance;
				// A negative fraction means the slide has passed its end, and from then on the
				// fraction comes from the stepping position.
				if (percent < 0) {
					position = position - speed;
					speed = speed - deceleration;
					if (speed < 0.01f) {
						speed = 0.01f;
					}
					percent = position;
				}
				if (percent > 0) {
					sendEmptyMessageDelayed(0, 16);
				} else {
					boolean isMax = values[index] >= values[index - 1];
					if (isMax) {
						// Example: values {0, 0.2} with position -0.036 give 0.036. Once this
						// reaches 0.2 it is clamped, index passes the end and no tick follows.
						percent = values[index - 1] - percent - distance;
						if (percent >= values[index]) {
							percent = values[index];
							distance += (Math.abs(values[index]) + Math.abs(values[index - 1]));
							index ++;
						}
						if (index < values.length) {
							sendEmptyMessageDelayed(0, 16);
						}
					} else {
						percent = values[index - 1] + percent + distance;
						if (percent <= values[index]) {
							percent = values[index];
							distance += (Math.abs(values[index]) + Math.abs(values[index - 1]));
							index ++;
						}
						if (index < values.length) {
							sendEmptyMessageDelayed(0, 16);
						}
					}
				}
				listener.onProgress(totalDistance * percent);
				if (!hasMessages(0)) {
					listener.onFinished();
				}
			}

		};
		handler = mHandler;
		mHandler.sendEmptyMessageDelayed(0, 16);
	}

	public static interface FlingListener {

		void onProgress(float progress);
		
		void onFinished();

	}
	
	private static float defaultValues[] = {0,0};
}
