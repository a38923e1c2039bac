// Stand-in for the GDT SDK's stat logger: hands each stat on to the stat event reporter.
package com.qq.e.comm.plugin.storage;

public class StatLogger {

    public static void report(int eventId, ReportInfo info, int value1, int value2, ReportParams params) {
        EventReporter.report(eventId, info, value1, value2, params);
    }
}
