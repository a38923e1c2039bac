/*
 * When run, hands the resolved event to the callback's one-argument onSuccess. ExecuteTask queues
 * this task on the main thread after a successful resolve.
 */
package com.valnezo.adqualitysdk.sdk.events;

/**
 * Passes a resolved event to the callback.
 */
public final class NotifyTask extends BaseTask {
    private ResponseCallback reporter;
    private CachedEvent response;

    public NotifyTask(ResponseCallback reporter, CachedEvent response) {
        this.reporter = reporter;
        this.response = response;
    }

    @Override
    public final void execute() throws Exception {
        reporter.onSuccess(response);
    }
}
