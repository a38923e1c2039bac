/*
 * Wraps one pending AsyncStore completion so it can be posted and run later. UploadResponseHandler
 * queues one of these for each pending completion when it gets a 403.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class RetryTask extends BaseTask {

    public RetryTask(AsyncStore.Completion pending) {
        completion = pending;
    }

    @Override
    public final void run() {
        completion.run();
    }

    private AsyncStore.Completion completion;
}
