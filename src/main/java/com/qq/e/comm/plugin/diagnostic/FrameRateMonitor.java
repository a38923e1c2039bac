/*
 * Measures how smooth one activity's frames are and reports a single weighted score when the
 * activity is destroyed. The constructor derives the frame interval from the display refresh rate.
 * It chooses the metrics-based monitor on Android N and later and the legacy monitor otherwise.
 * start() starts that monitor and registers a destroy handler that stops it and calls finish().
 * finish() combines the bucket counts into one number and sends it as a load report under the
 * given report id.
 */
package com.qq.e.comm.plugin.diagnostic;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.ActivityCallbacksAdapter;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;

/**
 * Monitors frame rate for an activity.
 * This class also handles activity lifecycle and reports the result.
 */
public class FrameRateMonitor {
    private static final String TAG = "e";
    private final Activity activity;
    private final FrameMonitor monitor;
    private final int reportId;

    public FrameRateMonitor(Activity activity, int reportId) {
        this.activity = activity;
        this.reportId = reportId;
        long frameIntervalNanos;
        // Display.getMode needs API 23; on earlier versions a 60 Hz interval is assumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            android.view.Display display =
                    ((WindowManager) activity.getSystemService(decrypt_string.decrypt(new int[]{35012, 179, 173, 170, 160, 171, 179}))).getDefaultDisplay();
            android.view.Display.Mode mode = display.getMode();
            // Nanoseconds per frame from the refresh rate: 60 Hz gives 1e9 / 60 ≈ 16,666,666 ns,
            // and 120 Hz gives about 8,333,333 ns.
            frameIntervalNanos = (long) (1E9f / mode.getRefreshRate());
        } else {
            frameIntervalNanos = 16666666L; // 16.6ms
        }
        // Window frame-metrics listeners exist only from API 24 (N).
        monitor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? new FrameMetricsMonitor(activity, frameIntervalNanos)
                : new LegacyFrameMonitor(activity, frameIntervalNanos);
    }

    private void registerLifecycleCallbacks() {
        activity.getApplication().registerActivityLifecycleCallbacks(new ActivityCallbacksAdapter() {
            @Override
            public void onActivityDestroyed(Activity a) {
                super.onActivityDestroyed(a);
                if (a != activity) {
                    return;
                }
                // Unregisters before doing anything else, so this handler acts only once for the
                // monitored activity.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                Logger2.logMessage(TAG,
                        decrypt_string.decrypt(new int[]{33582, 65, 64, 111, 77, 90, 71, 88, 71, 90, 87, 106, 75, 93, 90, 92, 65, 87, 75, 74, 2, 14, 72, 94, 93, 14, 93, 90, 65, 94}));
                monitor.stop();
                finish();
            }
        });
    }

    private void finish() {
        FrameMonitor.FrameStats stats = monitor.getStats();
        // Weights the buckets by 0, 1, 1,000, 1,000,000 and 1,000,000,000, so slower buckets
        // dominate and fast frames add nothing; for example, 10 frames in 3–8 and 2 in 9–23 score
        // 10 + 2,000 = 2,010. The score is carried in the report's timestamp field.
        long score = stats.bucket0to2 * 0L
                + stats.bucket3to8 * 1L
                + stats.bucket9to23 * 1000L
                + stats.bucket24to41 * 1000000L
                + stats.bucket42plus * 1000000000L;
        LoadReport report = new LoadReport(reportId);
        report.setTimestamp(score);
        EventReporter.report(report);
        Logger2.logFormatted(TAG,
                decrypt_string.decrypt(new int[]{29185, 71, 81, 82, 33, 68830, 129440, 68818, 71069, 101659, 11, 79, 110, 115, 108, 96, 109, 59, 33, 98, 110, 116, 111, 117, 33, 60, 33, 36, 114, 45, 33, 11, 76, 104, 101, 101, 109, 100, 59, 33, 98, 110, 116, 111, 117, 33, 60, 33, 36, 114, 45, 33, 11, 73, 104, 102, 105, 59, 33, 98, 110, 116, 111, 117, 33, 60, 33, 36, 114, 45, 11, 71, 115, 110, 123, 100, 111, 59, 33, 98, 110, 116, 111, 117, 33, 60, 33, 36, 114, 45, 33, 11, 117, 115, 96, 98, 100, 87, 96, 109, 116, 100, 59, 33, 36, 114, 11}),
                stats.bucket3to8,
                stats.bucket9to23,
                stats.bucket24to41,
                stats.bucket42plus,
                score);
    }

    public void start() {
        // Below Jelly Bean this only logs and returns, so no destroy handler is registered and
        // finish() never sends a report.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            Logger2.logWithoutThrowable(TAG, decrypt_string.decrypt(new int[]{47079, 125108, 124330, 116143, 118987, 129514, 119496, 120038, 199, 129, 151, 148, 199, 122663, 121516}));
            return;
        }
        // The monitor is started before the destroy handler is registered.
        monitor.start();
        registerLifecycleCallbacks();
    }
}
