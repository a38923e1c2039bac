/*
 * Maps video player occurrences to fixed event IDs. Counts and status events go to the storage
 * EventReporter; durations and times go to StatTracker. The storage class has the same simple name
 * as this one, so it is always written out in full. Status codes from the player are turned into
 * one or two event IDs by reportStatus.
 */
package com.qq.e.comm.plugin.video;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.StatTracker;

import java.util.HashMap;

public class EventReporter {
    static {
        // The map is created and not stored, so the static initializer leaves no state behind.
        new HashMap<>();
    }

    public static void reportClose(ReportInfo info) {
        com.qq.e.comm.plugin.storage.EventReporter.report(1401002, info);
    }

    public static void reportDuration(ReportInfo info, long j) {
        StatTracker.trackDuration(info, j);
    }

    public static void reportElapsed(ReportInfo info, long j) {
        StatTracker.trackElapsed(info, j);
    }

    public static void reportExposure(ReportInfo info) {
        com.qq.e.comm.plugin.storage.EventReporter.report(1401000, info);
    }

    public static void reportFinish(ReportInfo info) {
        com.qq.e.comm.plugin.storage.EventReporter.report(1210022, info);
    }

    public static void reportLatency(ReportInfo info, long j) {
        StatTracker.trackLatency(info, j);
    }

    public static void reportProgress(ReportInfo info, int i, int i2) {
        // The two ints are sent as boxed values with no named parameters. PlayerListener uses this
        // to send an error code or 101 together with a load type from 1 to 4.
        com.qq.e.comm.plugin.storage.EventReporter.reportWithParams(1401006, info, Integer.valueOf(i), Integer.valueOf(i2), null);
    }

    public static void reportRange(ReportInfo info, int i, long j, long j2) {
        // Three named values are sent under event 1130113: the int and the two longs, in that
        // order.
        ReportParams params = new ReportParams()
                .put(decrypt_string.decrypt(new int[]{3722, 250, 248, 229, 237, 248, 239, 249, 249}), Integer.valueOf(i))
                .put(decrypt_string.decrypt(new int[]{49129, 143, 128, 135, 128, 154, 129, 140, 141}), Long.valueOf(j))
                .put(decrypt_string.decrypt(new int[]{36039, 179, 168, 179, 166, 171}), Long.valueOf(j2));
        com.qq.e.comm.plugin.storage.EventReporter.reportWithParams(1130113, info, null, null, params);
    }

    public static void reportRangeEnd(ReportInfo info, int i, long j, long j2) {
        // Builds the same shape of parameters as reportRange but sends them under event 1130112.
        ReportParams params = new ReportParams()
                .put(decrypt_string.decrypt(new int[]{10319, 63, 61, 32, 40, 61, 42, 60, 60}), Integer.valueOf(i))
                .put(decrypt_string.decrypt(new int[]{15480, 30, 17, 22, 17, 11, 16, 29, 28}), Long.valueOf(j))
                .put(decrypt_string.decrypt(new int[]{332, 56, 35, 56, 45, 32}), Long.valueOf(j2));
        com.qq.e.comm.plugin.storage.EventReporter.reportWithParams(1130112, info, null, null, params);
    }

    public static void reportSize(ReportInfo info, int i) {
        // The size goes through the sampled reporting call rather than a plain report.
        com.qq.e.comm.plugin.storage.EventReporter.reportSampled(1401001, info, Integer.valueOf(i));
    }

    public static void reportState(ReportInfo info, int i) {
        com.qq.e.comm.plugin.storage.EventReporter.reportWithValue(1404000, info, Integer.valueOf(i));
    }

    /**
     * Example trace: status 200 reports only 1210014. Status 203 first reports 1210015 and then
     * 1210017. Any status outside 200 and 202 to 206, such as 201, reports 1210015 and returns
     * from the default branch.
     */
    public static void reportStatus(int status, ReportInfo info) {
        int eventId;
        if (status == 200) {
            eventId = 1210014;
        } else {
            // Every status other than 200 reports this event before the switch.
            com.qq.e.comm.plugin.storage.EventReporter.report(1210015, info);
            switch (status) {
                case 202:
                    eventId = 1210016;
                    break;
                case 203:
                    eventId = 1210017;
                    break;
                case 204:
                    eventId = 1210018;
                    break;
                case 205:
                    eventId = 1210019;
                    break;
                case 206:
                    eventId = 1210020;
                    break;
                default:
                    return;
            }
        }
        com.qq.e.comm.plugin.storage.EventReporter.report(eventId, info);
    }

    public static void reportTimes(ReportInfo info, long j, long j2) {
        StatTracker.trackTimes(info, j, j2);
    }
}
