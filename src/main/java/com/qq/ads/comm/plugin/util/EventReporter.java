/*
 * Builds LoadReport records under three fixed event codes and hands each to the storage-layer
 * EventReporter for sending. Each method stamps the given time, attaches the caller's ReportInfo
 * as params, and adds a small info map of event-specific fields.
 */
package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;

public class EventReporter {

    public static void reportEvent(long time, int traceId, String evenId, ReportInfo params) {
        // Code 2020001 carries the trace id, and its info map holds the current network type value
        // and the caller's event id.
        LoadReport report = new LoadReport(2020001).setTimestamp(time).setTraceId(traceId);
        report.setParams(params);
        int state = ServiceLocator.getInstance().getStats().getNetworkType().getValue();
        report.setInfo(new ReportParams().put(decrypt_string.decrypt(new int[]{36957, 51, 41}), Integer.valueOf(state)).put(decrypt_string.decrypt(new int[]{61323, 253, 254}), evenId));
        // Fully qualified because this class shares its simple name with the storage-layer
        // reporter.
        com.qq.e.comm.plugin.storage.EventReporter.report(report);
    }

    public static void reportEventWithValue(long j, String str, ReportInfo params, int value) {
        // Code 2020009 sets no trace id; its info pairs the given string with the integer value.
        LoadReport loadReport = new LoadReport(2020009).setTimestamp(j);
        loadReport.setParams(params);
        loadReport.setInfo(new ReportParams().put(decrypt_string.decrypt(new int[]{51581, 11, 8}), str).put(decrypt_string.decrypt(new int[]{39940, 114, 97, 118}), Integer.valueOf(value)));
        com.qq.e.comm.plugin.storage.EventReporter.report(loadReport);
    }

    public static void reportStatus(long time, int traceId, String status, ReportInfo info) {
        // Code 2020002 also sets a trace id but records only the status string in its info,
        // without network type.
        LoadReport report = new LoadReport(2020002).setTimestamp(time).setTraceId(traceId);
        report.setParams(info);
        report.setInfo(new ReportParams().put(decrypt_string.decrypt(new int[]{47026, 196, 199}), status));
        com.qq.e.comm.plugin.storage.EventReporter.report(report);
    }
}
