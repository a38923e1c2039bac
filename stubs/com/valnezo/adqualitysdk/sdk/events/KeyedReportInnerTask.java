// Stand-in for the ad quality SDK's worker-thread step of a keyed report: it hands on to the next task.
package com.valnezo.adqualitysdk.sdk.events;

public final class KeyedReportInnerTask extends ReportTask {
    private final KeyedReportTask outer;
    private final String key;

    public KeyedReportInnerTask(KeyedReportTask outer, String key) {
        this.outer = outer;
        this.key = key;
    }

    @Override
    public void run() {
        if (outer.next != null) {
            outer.next.run();
        }
    }
}
