// Stand-in for the GDT SDK's network stat counter (each stat is sent as an event).
package com.qq.ads.comm.plugin.util;

import com.qq.e.comm.plugin.storage.EventReporter;

public class StatReporter {

    public static void report(int eventId) {
        EventReporter.report(eventId);
    }

    public static void report(int eventId, Object... values) {
        EventReporter.report(eventId, values);
    }

    public static void reportWithCode(int eventId, int code) {
        EventReporter.reportWithCode(eventId, code);
    }
}
