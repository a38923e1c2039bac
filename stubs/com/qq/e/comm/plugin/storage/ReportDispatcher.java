// Stand-in for the GDT SDK's stored-report dispatcher (holds the level its upload tasks set).
package com.qq.e.comm.plugin.storage;

public class ReportDispatcher {
    public enum ReportLevel {
        FAILED
    }

    private volatile ReportLevel level;

    public void setLevel(ReportLevel level) {
        this.level = level;
    }
}
