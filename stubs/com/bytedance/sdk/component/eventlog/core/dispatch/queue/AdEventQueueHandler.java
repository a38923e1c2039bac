// Stand-in for the Pangle event log's AdEventQueueHandler: a QueueHandler for its store.
package com.bytedance.sdk.component.eventlog.core.dispatch.queue;

import com.bytedance.sdk.component.eventlog.api.LoaderContext;
import com.bytedance.sdk.component.eventlog.core.store.source.EventSource;

import java.util.Queue;

public class AdEventQueueHandler extends QueueHandler {
    public AdEventQueueHandler(EventSource source, Queue<String> topics, LoaderContext context) {
        super(source, topics, context);
    }
}
