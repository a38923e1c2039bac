/*
 * Forwards a response and a text message to the listener's ResponseCallback through the
 * two-argument onSuccess. UploadResponseHandler posts it through EventQueue.runOnMainThread.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.io.UnsupportedEncodingException;

public final class SendFailureTask extends BaseTask {

    public SendFailureTask(UploadResponseHandler handler, CachedEvent cachedEvent, String text) {
        outer = handler;
        response = cachedEvent;
        message = text;
    }

    @Override
    public final void execute()
            throws UnsupportedEncodingException {
        outer.outer.handler.onSuccess(response, message);
    }

    private UploadResponseHandler outer;

    private String message;

    private CachedEvent response;
}
