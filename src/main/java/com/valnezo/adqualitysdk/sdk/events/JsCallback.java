/*
 * Declares show, click, load, error and close callbacks that take a JSON payload, a target and a
 * host; load, error and close add overloads with an extra argument.
 */
package com.valnezo.adqualitysdk.sdk.events;

import org.json.JSONObject;

public interface JsCallback<K, T> {
    void onShow(JSONObject json, K target, T host);

    void onClick(JSONObject json, K target, T host);

    void onLoad(JSONObject json, K target, T host);

    void onLoad(JSONObject json, K target, Object extra, T host);

    void onError(JSONObject json, K target, T host);

    void onError(JSONObject json, K target, Object extra, T host);

    void onClose(JSONObject json, K target, T host);

    void onClose(JSONObject json, K target, Object extra, T host);
}
