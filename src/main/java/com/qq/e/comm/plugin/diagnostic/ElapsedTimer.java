/*
 * Reports, once per tag, the milliseconds since the last reset as a LoadReport of the given
 * category. The constructor's type argument is not kept.
 */
package com.qq.e.comm.plugin.diagnostic;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;

public class ElapsedTimer {

    private static final String TAG = "k";

    private final Map<String, Long> timings = new LinkedHashMap<String, Long>();

    private long startTime;

    public ElapsedTimer(int type) {
    }

    public void reset() {
        timings.clear();
        startTime = System.currentTimeMillis();
    }

    public void record(String tag, int category, ReportInfo info) {
        recordElapsed(tag, category, info);
    }

    public void recordElapsed(String tag, int category, ReportInfo info) {
        // A repeated tag is only logged until reset clears the map. For example, after a reset at
        // 1000 ms, recording a tag at 1250 reports 250, and recording it again reports nothing.
        if (timings.containsKey(tag)) {
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{54009, 139, 156, 154, 150, 157, 144, 151, 158, 173, 144, 148, 156, 173, 152, 158, 213, 217, 220, 138, 217, 145, 152, 138, 217, 139, 156, 154, 150, 139, 157, 156, 157}), new Object[]{tag});
        } else {
            // startTime stays 0 until reset runs, so earlier calls neither store nor report
            // anything.
            if (startTime <= 0) {
                return;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            timings.put(tag, elapsed);
            LoadReport report = new LoadReport(category);
            report.setCost(elapsed).setReportInfo(info);
            EventReporter.report(report);
        }
    }
}
