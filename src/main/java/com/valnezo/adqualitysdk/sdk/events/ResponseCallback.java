package com.valnezo.adqualitysdk.sdk.events;

import java.io.UnsupportedEncodingException;

/**
 * Receives a response, optionally together with a string.
 */
public interface ResponseCallback {
    /**
     * Called when only the response object is delivered.
     */
    void onSuccess(CachedEvent response) throws UnsupportedEncodingException;

    /**
     * Variant that also passes a separately supplied string.
     */
    void onSuccess(CachedEvent response, String body) throws UnsupportedEncodingException;
}
