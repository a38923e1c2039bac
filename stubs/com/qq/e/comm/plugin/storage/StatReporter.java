// Stand-in for the GDT SDK's stat event reporter used by the resource cache (hands on to EventReporter).
package com.qq.e.comm.plugin.storage;

public class StatReporter {

    public static void report(int eventId, ReportInfo reportInfo) {
        EventReporter.report(eventId, reportInfo);
    }
}
