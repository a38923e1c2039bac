/*
 * Implements every callback of the raw JsCallback type with an empty body, so JsonTrackerBase can
 * forward events without a null check when no delegate is set. All arguments are ignored, null
 * ones included.
 */
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class NoOpTracker implements JsCallback {
    @Override
    public final void onShow(JSONObject extras, Object aObject, Object bObject) {
    }

    @Override
    public final void onClick(JSONObject extras, Object aObject, Object bObject) {
    }

    @Override
    public final void onLoad(JSONObject extras, Object aObject, Object bObject) {
    }

    /**
     * The overloads that take an error object also do nothing, so with no delegate the error is
     * dropped once it has been logged.
     */
    @Override
    public final void onLoad(JSONObject extras, Object aObject, Object error, Object bObject) {
    }

    @Override
    public final void onError(JSONObject extras, Object aObject, Object bObject) {
    }

    @Override
    public final void onError(JSONObject extras, Object aObject, Object error, Object bObject) {
    }

    @Override
    public final void onClose(JSONObject extras, Object aObject, Object bObject) {
    }

    @Override
    public final void onClose(JSONObject extras, Object aObject, Object error, Object bObject) {
    }
}
