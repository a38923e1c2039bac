// Stand-in for the GDT SDK's DNS error reporter.
package com.qq.e.comm.plugin.dns;

import com.qq.e.comm.plugin.storage.EventReporter;

public class ErrorReporter {
    public static void report(int type, int code, Object extra) {
        EventReporter.reportError(type, code, extra);
    }
}
