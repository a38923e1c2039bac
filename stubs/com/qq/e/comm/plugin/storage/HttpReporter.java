// Stand-in for the GDT SDK's HTTP report counter: hands each count on to the stat event reporter.
package com.qq.e.comm.plugin.storage;

public class HttpReporter {

    public static void report(int eventId, ReportInfo info) {
        EventReporter.report(eventId, info);
    }

    public static void report(int eventId, ReportInfo info, Integer value) {
        EventReporter.report(eventId, info, value);
    }
}
