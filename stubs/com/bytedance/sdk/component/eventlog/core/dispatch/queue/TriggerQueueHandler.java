// Stand-in for the Pangle SDK's TriggerQueueHandler.
package com.bytedance.sdk.component.eventlog.core.dispatch.queue;

public class TriggerQueueHandler {
    public TriggerQueueHandler(com.bytedance.sdk.component.eventlog.core.store.source.EventSource a0, java.util.Queue<String> a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
    }

    public TriggerQueueHandler() {
    }
}
