// Stand-in for the GDT SDK's timed report sessions (a session measures the cost of one step).
package com.qq.e.comm.plugin.dynamic;

import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;

public class ReportManager {

    public static ReportSession startSession() {
        return new ReportSession(System.currentTimeMillis());
    }

    public static ReportSession start() {
        return startSession();
    }

    public static void report(int eventId, ReportSession session, ReportInfo info) {
        EventReporter.report(eventId, info, System.currentTimeMillis() - session.startTime);
    }

    public static class ReportSession {
        final long startTime;

        ReportSession(long startTime) {
            this.startTime = startTime;
        }
    }
}
