// Stand-in for the GDT SDK's timing stats: each measured time goes to the stat event reporter.
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;

public class StatTracker {

    public static void trackDuration(ReportInfo info, long duration) {
        EventReporter.reportWithValue("duration", info, duration);
    }

    public static void trackDurationRange(ReportInfo info, long expected, long actual) {
        EventReporter.reportWithValue("durationRange", info, expected, actual);
    }

    public static void trackElapsedTime(ReportInfo info, long time) {
        EventReporter.reportWithValue("elapsedTime", info, time);
    }

    public static void trackElapsed(ReportInfo info, long time) {
        trackElapsedTime(info, time);
    }

    public static void trackIntervalTime(ReportInfo info, long time) {
        EventReporter.reportWithValue("intervalTime", info, time);
    }

    public static void trackSpentTime(ReportInfo info, long time) {
        EventReporter.reportWithValue("spentTime", info, time);
    }

    public static void trackStart(ReportInfo info, long time) {
        EventReporter.reportWithValue("startTime", info, time);
    }

    public static void trackEnd(ReportInfo info, long time) {
        EventReporter.reportWithValue("endTime", info, time);
    }

    public static void trackPause(ReportInfo info, long time) {
        EventReporter.reportWithValue("pauseTime", info, time);
    }

    public static void trackLatency(ReportInfo info, long time) {
        EventReporter.reportWithValue("latency", info, time);
    }

    public static void trackTimes(ReportInfo info, long start, long end) {
        EventReporter.reportWithValue("times", info, start, end);
    }

    public static void trackCost(ReportInfo info, long time) {
        EventReporter.reportWithValue("cost", info, time);
    }

    public static void trackStartCost(ReportInfo info, long time) {
        EventReporter.reportWithValue("startCost", info, time);
    }

    public static void trackFinishCost(ReportInfo info, long time) {
        EventReporter.reportWithValue("finishCost", info, time);
    }

    public static void trackEventCost(ReportInfo info, int type, long time) {
        EventReporter.reportWithValue("eventCost", info, type, time);
    }
}
