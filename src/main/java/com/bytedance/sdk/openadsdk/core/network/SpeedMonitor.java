/*
 * Tracks recent download speed in static volatile fields. SpeedInterceptor times each GET response
 * whose body is larger than 10 KB, stores the speed in KB/s as a formatted string, and records the
 * wall-clock time. getRecentSpeed returns that value only within two hours of the record, and a
 * fixed fallback otherwise.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.os.SystemClock;

import com.bytedance.sdk.component.net.http.Interceptor;
import com.bytedance.sdk.component.net.http.ResponseBody;
import com.bytedance.sdk.component.net.http.Response;
import com.bytedance.sdk.component.net.http.Request2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.IOException;

public class SpeedMonitor {
	/**
	 * Starting at 0 means getRecentSpeed returns the fallback until the first measurement, since
	 * the current time minus 0 is far beyond two hours.
	 */
	private static volatile long lastRecordTime = 0L;
	private static volatile String lastSpeed = "0";

	public static String getLastSpeed() {
		return lastSpeed;
	}

	public static long setLastRecordTime(long newTime) {
		lastRecordTime = newTime;
		return newTime;
	}

	public static String setLastSpeed(String speed) {
		lastSpeed = speed;
		return speed;
	}

	// 两小时内记录的速度有效
	public static String getRecentSpeed() {
		// Two hours is 2 * 60 * 60 * 1000 = 7,200,000 ms, compared against wall-clock time
		// recorded by the interceptor.
		if (System.currentTimeMillis() - lastRecordTime < (2 * 60 * 60 * 1000L)) {
			return lastSpeed;
		}
		return decrypt_string.decrypt(new int[]{45944, 72});
	}

	// 统计大于10KB的GET响应的下载速度
	public static class SpeedInterceptor implements Interceptor {

		@Override
		public Response intercept(Chain chain) throws IOException {
			// Uses the monotonic clock, so duration is not affected by wall-clock changes; the
			// record time below uses currentTimeMillis to match getRecentSpeed.
			long startTime = SystemClock.elapsedRealtime();
			Request2 request = chain.request();
			Response response = chain.proceed(request);
			// Non-GET requests pass through without measurement.
			if ("GET".equalsIgnoreCase(request.method())) {
				ResponseBody responseBody = response.body();
				if (responseBody == null) {
					return response;
				}

				long len = responseBody.contentLength();
				// Duration covers the whole chain.proceed call.
				long duration = SystemClock.elapsedRealtime() - startTime;
				// Requires positive elapsed time, which avoids division by zero, and more than
				// 10240 bytes of content.
				if (duration > 0 && len > 10 * 1024) {
					// For example, 512000 bytes in 250 ms gives 500 KB / 250 ms * 1000 = 2000
					// KB/s.
					double speed = (len / 1024D) / duration * 1000;
					setLastSpeed(String.format(decrypt_string.decrypt(new int[]{5856, 197, 206, 210, 134}), speed));
					setLastRecordTime(System.currentTimeMillis());
					String message = decrypt_string.decrypt(new int[]{16389, 112, 117, 97, 100, 113, 96, 37, 113, 106, 63}) + getLastSpeed();
					LogUtils.info(decrypt_string.decrypt(new int[]{16256, 243, 240, 229, 229, 228}), message);
				}
			}
			return response;
		}
	}
}
