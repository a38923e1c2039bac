/*
 * Passes a successful upload response to the listener's ResponseCallback through the one-argument
 * onSuccess. UploadResponseHandler posts it after removing the uploaded records from the store.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.io.UnsupportedEncodingException;

public final class UploadSuccessTask extends BaseTask {

    public UploadSuccessTask(UploadResponseHandler handler, CachedEvent cachedEvent) {
        outer = handler;
        response = cachedEvent;
    }

    @Override
    public final void execute()
            throws UnsupportedEncodingException {
        outer.outer.handler.onSuccess(response);
    }

    private UploadResponseHandler outer;

    private CachedEvent response;
}
