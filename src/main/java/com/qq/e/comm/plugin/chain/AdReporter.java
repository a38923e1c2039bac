/*
 * Turns an AdRequest's reportParams into EventReporter events with fixed event codes: elapsed-time
 * reports, a summary event carrying preload and retry counts, a three-way result event and
 * download-state events.
 */
package com.qq.e.comm.plugin.chain;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportEvent;
import com.qq.e.comm.plugin.storage.ReportParams;

public class AdReporter {
    public static void reportElapsed(int eventCode, long startTime, AdRequest request) {
        // A start time of zero or below means none was recorded, so nothing is sent.
        if (startTime <= 0) return;
        long timestamp = System.currentTimeMillis();
        LoadReport report = new LoadReport(eventCode);
        report.setParams(request.reportParams);
        // The timestamp slot carries a duration in milliseconds, not a wall-clock time.
        report.setTimestamp(timestamp - startTime);
        EventReporter.report(report);
    }

    public static void reportAdInfo(AdRequest request) {
        ReportEvent event = new ReportEvent(4000000);
        event.setParams(request.reportParams);
        // preloadCount and retryCount travel in the page-size and page-index slots.
        event.setPageSize(request.preloadCount);
        event.setPageIndex(request.retryCount);
        ReportParams params = new ReportParams();
        params.put(decrypt_string.decrypt(new int[]{51951, 134, 157}), request.loadState);
        event.setInfo(params);
        EventReporter.report(event);
    }

    public static void reportResult(Boolean result, int taskId, AdRequest request) {
        int reportCode;
        // null, true and false map to three different codes; only true also reports the task id,
        // and null is tested first so the later comparison never unboxes null.
        if (result == null) {
            reportCode = 4000001;
        } else if (result == true) {
            EventReporter.reportSuccess(4000002, request.reportParams, taskId);
            return;
        } else {
            reportCode = 4000003;
        }
        EventReporter.reportEvent(reportCode, request.reportParams);
    }

    public static void reportDownloadState(boolean success, int bytes, AdRequest request) {
        if (success) {
            EventReporter.reportSuccess(1101002, request.reportParams, bytes);
        } else {
            EventReporter.reportEvent(1101001, request.reportParams);
            AdInfo3 adData = request.adData;
            // The download-mode event is sent only on the failure path, and only for an ad that is
            // both show-enabled and exposed.
            if (adData != null && adData.isEnabledShow() && adData.isExposed()) {
                EventReporter.reportEventWithValue(1101008, request.reportParams, adData.getDownloadMode());
            }
        }
    }
}
