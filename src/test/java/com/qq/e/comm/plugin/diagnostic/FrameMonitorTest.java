package com.qq.e.comm.plugin.diagnostic;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Frame durations, in frame intervals, go to the buckets of the frame rate report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameMonitorTest {

    @Test
    public void framesAreCountedByDuration() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // 16666666 ns is one frame at 60 Hz, and the durations below are counted in such
        // intervals.
        FrameMetricsMonitor monitor = new FrameMetricsMonitor(activity, 16666666L);

        // Bucket edges: 0 and 2 fall in 0 to 2, 3 in 3 to 8, 10 in 9 to 23, 41 in 24 to 41, and 42
        // and 100 in 42 and up.
        for (int sum : new int[]{0, 2, 3, 10, 41, 42, 100}) {
            monitor.recordFrameDuration(sum);
        }
        FrameMonitor.FrameStats stats = monitor.getStats();

        assertEquals(2, stats.bucket0to2);
        assertEquals(1, stats.bucket3to8);
        assertEquals(1, stats.bucket9to23);
        assertEquals(1, stats.bucket24to41);
        assertEquals(2, stats.bucket42plus);
    }
}
