// Stand-in for the Pangle SDK's ReportQueueHandler.
package com.bytedance.sdk.component.eventlog.core.dispatch.queue;

public class ReportQueueHandler {
    public ReportQueueHandler(com.bytedance.sdk.component.eventlog.core.store.source.EventSource a0, java.util.Queue<String> a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
    }

    public ReportQueueHandler() {
    }
}
