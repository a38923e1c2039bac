package com.qq.e.comm.plugin.util.timing;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Elapsed play time reaches the ad's threshold once; progress is reported on every tick. */
public class ThresholdTriggerTest {

    static class Recorder implements ThresholdCallback {
        final long threshold;
        final List<Long> progress = new ArrayList<>();
        final List<Long> reached = new ArrayList<>();

        Recorder(long threshold) {
            this.threshold = threshold;
        }

        public void onProgress(long elapsed) { progress.add(elapsed); }
        public long getThreshold() { return threshold; }
        public void onThresholdReached(long elapsed) { reached.add(elapsed); }
    }

    /**
     * Feeds each tick in order to a fresh trigger and returns what the callback saw.
     */
    private static Recorder run(long threshold, long... ticks) {
        Recorder recorder = new Recorder(threshold);
        ThresholdTrigger trigger = new ThresholdTrigger(null);
        trigger.setCallback(recorder);
        for (long t : ticks) {
            trigger.onTime(t);
        }
        return recorder;
    }

    @Test
    public void thresholdIsReportedOnceWhenFirstReached() {
        // Threshold 1000 with ticks 500, 1000 and 1500: reached fires at 1000, so equal counts as
        // reached. It does not fire again at 1500.
        Recorder recorder = run(1000, 500, 1000, 1500);

        assertEquals(List.of(500L, 1000L, 1500L), recorder.progress);
        assertEquals(List.of(1000L), recorder.reached);
    }

    @Test
    public void maxThresholdOnlyReportsProgress() {
        // Even a tick of Long.MAX_VALUE does not reach a Long.MAX_VALUE threshold, so that
        // threshold means the callback never hears reached.
        Recorder recorder = run(Long.MAX_VALUE, 500, Long.MAX_VALUE);

        assertEquals(2, recorder.progress.size());
        assertEquals(0, recorder.reached.size());
    }
}
