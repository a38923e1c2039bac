/*
 * Counts how long each frame of one activity takes, on Android N and later, by listening for
 * per-frame metrics on the activity's window. start() adds this object as the window's listener
 * through a main-looper handler. Each callback turns the frame's total duration into a whole
 * number of frame intervals and passes it to the base class's bucket counter. onPause() removes
 * the listener, and the base class's resume handling calls start() again to add it back.
 */
package com.qq.e.comm.plugin.diagnostic;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.FrameMetrics;
import android.view.Window;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

/**
 * An implementation of {@link FrameMonitor} that uses {@link android.view.Window.OnFrameMetricsAvailableListener}.
 * See more details in {@link FrameMonitorBase}.
 */
public class FrameMetricsMonitor extends FrameMonitorBase implements Window.OnFrameMetricsAvailableListener {
    private static final String TAG = FrameMetricsMonitor.class.getSimpleName();
    /**
     * Passed to addOnFrameMetricsAvailableListener so that metric callbacks are delivered on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FrameMetricsMonitor(Activity activity, long frameIntervalNanos) {
        super(activity, frameIntervalNanos);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void onPause() {
        try {
            // Removing a listener that was never added throws IllegalArgumentException, for
            // example when a pause arrives before start(); the exception is caught and only
            // logged.
            activity.getWindow().removeOnFrameMetricsAvailableListener(FrameMetricsMonitor.this);
        } catch (IllegalArgumentException e) {
            Logger2.logWithoutThrowable(getTag(), decrypt_string.decrypt(new int[]{40095, 237, 250, 242, 240, 233, 250, 208, 241, 217, 237, 254, 242, 250, 210, 250, 235, 237, 246, 252, 236, 222, 233, 254, 246, 243, 254, 253, 243, 250, 211, 246, 236, 235, 250, 241, 250, 237, 191, 249, 254, 246, 243}));
        }
    }

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        // Copies the metrics because the object passed to the callback is only valid while the
        // callback runs.
        frameMetrics = new FrameMetrics(frameMetrics);
        boolean isFirstFrame = frameMetrics.getMetric(FrameMetrics.FIRST_DRAW_FRAME) == 1;
        if (isFirstFrame) {
            // The first drawn frame is not counted.
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{36660, 91, 90, 114, 70, 85, 89, 81, 121, 81, 64, 70, 93, 87, 71, 117, 66, 85, 93, 88, 85, 86, 88, 81, 24, 20, 93, 83, 90, 91, 70, 81, 20, 82, 93, 70, 71, 64, 114, 70, 85, 89, 81}));
            return;
        }
        // Divides the total frame time by the frame interval and truncates the result: with a
        // 16,666,666 ns interval, a 50 ms frame gives 50,000,000 / 16,666,666 ≈ 3.0, so it counts
        // as 3 and lands in bucket3to8.
        int sum = (int) ((float) frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION) / frameIntervalNanos);
        recordFrameDuration(sum);
    }

    @Override
    public void start() {
        super.start();
        activity.getWindow().addOnFrameMetricsAvailableListener(this, handler);
    }
}
