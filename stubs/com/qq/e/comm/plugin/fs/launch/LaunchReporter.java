// Stand-in for the GDT SDK's full-screen launch event reporter.
package com.qq.e.comm.plugin.fs.launch;

import com.qq.e.comm.plugin.storage.EventReporter;

public class LaunchReporter {
    private static final LaunchReporter INSTANCE = new LaunchReporter();

    public static LaunchReporter getInstance() {
        return INSTANCE;
    }

    public void report(String traceId, int eventCode) {
        EventReporter.report(eventCode, traceId);
    }
}
