// Stand-in for the Pangle event log's SecondaryQueueHandler: a QueueHandler for its store.
package com.bytedance.sdk.component.eventlog.core.dispatch.queue;

import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;

import java.util.Queue;

public class SecondaryQueueHandler extends QueueHandler {
    public SecondaryQueueHandler(EventSource source, Queue<String> topics, LoaderContext context) {
        super(source, topics, context);
    }
}
