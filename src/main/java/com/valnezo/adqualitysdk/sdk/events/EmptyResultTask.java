/*
 * Gives the feed callback an empty list; FeedLoadTask posts it from onError so the callback is
 * still called when a load fails.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.ArrayList;

public final class EmptyResultTask extends ReportTask {

    private FeedLoadTask owner;

    public EmptyResultTask(FeedLoadTask loadTask) {
        owner = loadTask;
    }

    @Override
    public final void run() {
        owner.callback.onFeedLoaded(new ArrayList());
    }
}
