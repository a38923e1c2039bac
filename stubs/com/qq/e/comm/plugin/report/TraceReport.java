// Stand-in for the GDT SDK's trace ping (a tracking url sent as a trace report).
package com.qq.e.comm.plugin.report;

public class TraceReport extends EventReport {

    public TraceReport(String url) {
        super(url);
    }
}
