// Stand-in for the GDT SDK's APK event reporter base (the per-app status records its reports read).
package com.qq.e.comm.plugin.report.event;

import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.util.ApkStatusRecord;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApkEventReporter {

    private static final Map<String, ApkStatusRecord> RECORDS = new ConcurrentHashMap<>();

    /**
     * The record kept for a report URL or package name, created empty on first use; a null key
     * shares the record of the empty key.
     */
    public static ApkStatusRecord getRecord(String key) {
        String k = key == null ? "" : key;
        ApkStatusRecord record = RECORDS.get(k);
        if (record == null) {
            record = new ApkStatusRecord();
            ApkStatusRecord previous = ((ConcurrentHashMap<String, ApkStatusRecord>) RECORDS).putIfAbsent(k, record);
            if (previous != null) {
                record = previous;
            }
        }
        return record;
    }

    /**
     * Sends an APK interaction event for the task's ad, with the given values when there are some.
     */
    public static void report(int eventId, ApkDownloadTask task) {
        EventReporter.report(eventId, ReportInfo.fromAd(task.getAdInfo()));
    }

    public static void report(int eventId, ReportInfo info) {
        EventReporter.report(eventId, info);
    }

    public static void report(int eventId, ApkDownloadTask task, int channel, int scene) {
        EventReporter.report(eventId, ReportInfo.fromAd(task.getAdInfo()), channel, scene);
    }

    public static void report(int eventId, ApkDownloadTask task, long cost) {
        EventReporter.report(eventId, ReportInfo.fromAd(task.getAdInfo()), cost);
    }

    /**
     * Keeps a download's result code on the task's record.
     */
    public static void reportResult(int code, ApkDownloadTask task) {
        getRecord(task.getReportUrl()).code = code;
    }

    public static void reportTaskEvent(int eventId, ApkDownloadTask task, int channel, int scene) {
        report(eventId, task, channel, scene);
    }

    public static void reportTask(int eventId, ApkDownloadTask task, int channel) {
        EventReporter.report(eventId, ReportInfo.fromAd(task.getAdInfo()), channel);
    }

    public static void reportConfirmEvent(int eventId, int channel, ReportInfo info) {
        EventReporter.report(eventId, info, channel);
    }

    public static void reportConfirmAction(int eventId, int channel, int scene, ReportInfo info) {
        EventReporter.report(eventId, info, channel, scene);
    }
}
