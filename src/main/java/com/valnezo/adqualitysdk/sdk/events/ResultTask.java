/*
 * Calls MessageListener.onMessage with its stored result string when run. FetchTask posts one to
 * the main thread after it caches a non-empty body.
 */
package com.valnezo.adqualitysdk.sdk.events;

/**
 * Delivers a fetched response to its listener.
 */
public final class ResultTask extends BaseTask {
    private MessageListener callback;
    private String result;

    public ResultTask(final MessageListener callback, final String requestId, final String result) {
        super();
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void execute() {
        final MessageListener messageListener = this.callback;
        final String str = this.result;
        messageListener.onMessage(str);
    }
}
