// Stand-in for the GDT SDK's DNS cache event reporter.
package com.qq.e.comm.plugin.dns;

import com.qq.e.comm.plugin.storage.EventReporter;

public class ReportHelper {
    public static void report(int event, int code, Object extra) {
        EventReporter.report(event, code, extra);
    }

    public static void reportUrl(int code, int event, Object extra) {
        EventReporter.report(event, code, extra);
    }
}
