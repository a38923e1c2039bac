// Stand-in for the GDT dynamic-layout build reporter: events go to the SDK's stat reporter.
package com.qq.e.dl.util;

import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;

public class DLReporter {

    public static class Event {
        public String source;
        public final long createdAt = System.currentTimeMillis();
    }

    public static Event newEvent() {
        return new Event();
    }

    public static void report(int code, Event event, ReportInfo info) {
        EventReporter.report(code, event.source, System.currentTimeMillis() - event.createdAt, info);
    }
}
