// Stand-in for the GDT SDK's event ping (a tracking url sent as an event report).
package com.qq.e.comm.plugin.report;

public class EventReport {
    private final String url;

    public EventReport(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
