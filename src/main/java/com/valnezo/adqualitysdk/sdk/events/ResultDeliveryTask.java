/*
 * Passes the records built by FeedLoadTask to its callback; FeedLoadTask queues it with
 * EventQueue.runOnMainThread.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class ResultDeliveryTask extends ReportTask {

    private FeedLoadTask owner;
    private List results;

    public ResultDeliveryTask(FeedLoadTask loadTask, List list) {
        owner = loadTask;
        results = list;
    }

    @Override
    public final void run() {
        owner.callback.onFeedLoaded(results);
    }
}
