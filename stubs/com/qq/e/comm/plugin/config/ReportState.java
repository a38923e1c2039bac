// Stand-in for the GDT SDK's click report state handed to the report codec plugin.
package com.qq.e.comm.plugin.config;

public class ReportState {
    public static final ReportState current = new ReportState();
}
