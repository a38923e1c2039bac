/*
 * Sends load-timing and load-code reports through EventReporter. Timed reports get their id by
 * adding 2303000 to a base and carry the time elapsed since a caller-supplied start.
 */
package com.qq.e.comm.plugin.adloader;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.Logger2;

public class LoadReporter {
    /**
     * Offsets the base by 2303000 and logs both values; base 999 gives 2303999.
     */
    private static int buildReportId(int base) {
        int reportId = 2303000 + base;
        Logger2.logArgs(decrypt_string.decrypt(new int[]{40893, 218, 216, 211, 216, 207, 220, 201, 216, 157, 212, 217, 145, 157, 220, 217, 211, 244, 217, 157, 152, 217, 145, 157, 207, 216, 206, 200, 209, 201, 135, 157, 152, 217}),
                new Object[]{base, reportId});
        return reportId;
    }


    public static void reportWithElapsed(int reportId, long startTime, ReportInfo reportInfo) {
        LoadReport loadReport = new LoadReport(buildReportId(reportId));
        loadReport.setParams(reportInfo);
        // Despite the setter name, this stores a duration: the current time minus startTime, in
        // milliseconds.
        loadReport.setTimestamp(System.currentTimeMillis() - startTime);
        EventReporter.reportLoad(loadReport);
    }

    public static void reportCode(int loadType, String traceId) {
        // Fixed id 1232001, with loadType as the reported value.
        EventReporter.reportWithValue(1232001, new ReportInfo().setTraceId(traceId), loadType);
    }

    public static void reportElapsed(long startTime, ReportInfo reportInfo) {
        LoadReport loadReport = new LoadReport(buildReportId(999));
        loadReport.setParams(reportInfo);
        loadReport.setTimestamp(System.currentTimeMillis() - startTime);
        EventReporter.reportLoad(loadReport);
    }
}
