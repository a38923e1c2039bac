// Stand-in for the Pangle SDK's CustomQueueHandler.
package com.bytedance.sdk.component.eventlog.core.dispatch.queue;

public class CustomQueueHandler {
    public CustomQueueHandler(com.bytedance.sdk.component.eventlog.core.store.source.EventSource a0, java.util.Queue<String> a1, com.bytedance.sdk.component.eventlog.api.LoaderContext a2) {
    }

    public CustomQueueHandler() {
    }
}
