/*
 * Retries a feed load by calling load on the retrier's loader with the stored index.
 */
package com.valnezo.adqualitysdk.sdk.events;

/**
 * feed 重试任务
 *
 */
public final class FeedRetryTask extends ReportTask {

    private FeedRetrier owner;
    private int index;

    public FeedRetryTask(FeedRetrier retrier, int i) {
        this.owner = retrier;
        this.index = i;
    }

    @Override
    public final void run() {
        owner.loader.load(index);
    }
}
